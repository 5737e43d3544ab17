/*
 * Tests the wallpaper gallery and detail screens against the local services. The gallery fills its
 * grid from the server, and tapping an item starts the detail screen with its extras; openDetail
 * builds that intent by hand from the launcher.services property. On the detail screen, a choose
 * row stores the image with WallpaperManager for home, lock or both, and then the activity
 * finishes. pixel() reads back what the shadow stored for each screen, and a stopped server leaves
 * the gallery empty.
 */
package jobs.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapers;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.future.ios.launcher.R;

import example.Servers;
import localservices.LocalServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A wallpaper chosen from the online gallery is set as the home screen wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperGalleryTest {
    /**
     * JUnit applies this rule around every test method.
     */
    @Rule
    public final Servers servers = new Servers();

    @Test
    public void chosenWallpaperIsSetForHome() throws Exception {
        SettingsWallpapers gallery = Robolectric.buildActivity(SettingsWallpapers.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.rcView);
        // A view holder at position 1 means the grid has loaded at least two items and laid them
        // out.
        WeatherAppTest.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(12, gallery.adapter.getItemCount());
        // The second item is tapped. The gallery does not open the detail screen itself here; its
        // started intent is captured and then used to build the activity.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals("Ocean", intent.getStringExtra("name"));

        SettingsWallpapersDetail detail = Robolectric.buildActivity(SettingsWallpapersDetail.class, intent).setup().get();
        TextView file = detail.findViewById(R.id.tvFileContent);
        // This waits for both the thumbnail and the file-size text, which are filled in after
        // background work.
        WeatherAppTest.waitFor(() -> detail.thumbnail != null && file.length() > 0);
        assertEquals("Ocean", ((TextView) detail.findViewById(R.id.tvNameContent)).getText().toString());
        assertEquals("360 x 780", ((TextView) detail.findViewById(R.id.tvSizeContent)).getText().toString());
        // The file size is shown with a unit ending in B.
        assertTrue(file.getText().toString().endsWith("B"));
        // ivSet reveals the choice rows, and choose_llHome sets only the home screen.
        detail.findViewById(R.id.ivSet).performClick();
        detail.findViewById(R.id.choose_llHome).performClick();
        WeatherAppTest.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // The second wallpaper of the first group is teal.
        assertEquals(0xFF1F8A8A, pixel(WallpaperManager.FLAG_SYSTEM));
        // No lock bitmap was stored, so pixel returns 0.
        assertEquals(0, pixel(WallpaperManager.FLAG_LOCK));
    }

    /** Opens the detail screen of one wallpaper of the server's Night group and waits for the image. */
    private SettingsWallpapersDetail openDetail(String colour) throws Exception {
        // Both the full image and the thumbnail URLs sit under /launcher/wallpapers/, in the files
        // and thumbs folders.
        String base = System.getProperty("launcher.services") + "/launcher/wallpapers/";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SettingsWallpapersDetail.class)
                .putExtra("name", "Night").putExtra("wallpaper", base + "files/" + colour + ".png")
                .putExtra("thumb", base + "thumbs/" + colour + ".png");
        SettingsWallpapersDetail detail = Robolectric.buildActivity(SettingsWallpapersDetail.class, intent).setup().get();
        // Only the thumbnail is awaited here; the file-size text is not checked.
        WeatherAppTest.waitFor(() -> detail.thumbnail != null);
        return detail;
    }

    /**
     * The bitmap stored for the flag is sampled at (10, 10). When nothing is stored, the method
     * returns 0, the same value as a fully transparent pixel.
     */
    private static int pixel(int which) {
        Bitmap bitmap = shadowOf(WallpaperManager.getInstance(ApplicationProvider.getApplicationContext())).getBitmap(which);
        return bitmap == null ? 0 : bitmap.getPixel(10, 10);
    }

    @Test
    public void bothAndLockScreenRowsSetTheirScreens() throws Exception {
        SettingsWallpapersDetail both = openDetail("black");
        // The both row stores the same image as the home and lock wallpapers.
        both.findViewById(R.id.choose_llBoth).performClick();
        WeatherAppTest.waitFor(both::isFinishing);
        assertEquals(0xFF101010, pixel(WallpaperManager.FLAG_SYSTEM));
        assertEquals(0xFF101010, pixel(WallpaperManager.FLAG_LOCK));

        SettingsWallpapersDetail lock = openDetail("indigo");
        lock.findViewById(R.id.choose_llLock).performClick();
        WeatherAppTest.waitFor(lock::isFinishing);
        assertEquals(0xFF3B2A8C, pixel(WallpaperManager.FLAG_LOCK));
        // The lock-only row leaves the home wallpaper black, as set earlier in this test.
        assertEquals(0xFF101010, pixel(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void unreachableServerShowsNoWallpapers() throws Exception {
        // The server is stopped before the gallery opens, so its request fails.
        LocalServices.stop();
        SettingsWallpapers gallery = Robolectric.buildActivity(SettingsWallpapers.class).setup().get();
        View noData = gallery.findViewById(R.id.tvNoData);
        WeatherAppTest.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        // The progress bar is hidden again once the request fails, and the adapter holds no items.
        assertEquals(View.GONE, gallery.findViewById(R.id.pb).getVisibility());
        assertEquals(0, gallery.adapter.getItemCount());
    }
}
