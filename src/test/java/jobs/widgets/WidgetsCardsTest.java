/*
 * Tests that built-in desktop cards show live data and open their screens. Each test starts a
 * fresh Home through the WidgetsHome helpers, places one card on page 0 and then drives the main
 * looper with run and waitFor. The battery card is fed through sticky battery-changed broadcasts.
 * The clock card's tap is checked for the alarms action, and a card tap is checked to start
 * nothing while Home.ready is set. For the photo card, Pictures is registered under the media
 * store authority and serves one red image, and the card's drawn pixels are sampled until they
 * turn red.
 */
package jobs.widgets;

import static jobs.widgets.WidgetsHome.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.ParcelFileDescriptor;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import app.home.weather.TimeDialogA;
import app.launcher.model.WidgetType;

import battery.BatteryState;

import com.bo.ios.launcher.ui.activity.Home;
import com.future.ios.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The built-in cards on the desktop show live data and open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = WidgetsApp.class)
public class WidgetsCardsTest {
    private Home home;

    @Before
    public void start() {
        // Each test gets its own Home, started the way the system starts a launcher.
        home = startHome();
    }

    /**
     * Builds the battery-changed intent the system broadcasts, carrying the level, scale and
     * status extras.
     */
    private static Intent battery(int level, int scale, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void batteryBroadcastUpdatesTheBatteryCard() {
        TimeDialogA card = (TimeDialogA) placeCard(home, WidgetType.Battery22).contentView;
        // Level 45 of scale 50 should show as 90%, so the card shows level divided by scale as a
        // percentage, not the raw level.
        context().sendStickyBroadcast(battery(45, 50, BatteryManager.BATTERY_STATUS_CHARGING));
        run(100);
        assertEquals("90%", card.tvLevel.getText().toString());
        // The CHARGING status also sets the shared BatteryState.charging flag.
        assertTrue(BatteryState.charging);

        card.performClick();
        // Gives the posted tap handling time to start the settings screen.
        run(500);
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aBroadcastWithoutLevelKeepsTheLastLevel() {
        // Sent before the card exists, so a level of 30 is already present when the card is
        // placed.
        context().sendStickyBroadcast(battery(30, 100, BatteryManager.BATTERY_STATUS_DISCHARGING));
        TimeDialogA card = (TimeDialogA) placeCard(home, WidgetType.Battery22).contentView;
        // A battery-changed intent with no extras at all.
        context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        run(100);
        // The missing level does not reset the display; the card keeps 30%.
        assertEquals("30%", card.tvLevel.getText().toString());
    }

    @Test
    public void clockCardOpensTheAlarmsWithoutAClockApp() {
        placeCard(home, WidgetType.ClockCurrent).contentView.performClick();
        run(500);
        // The test expects the clock card's tap to start the alarms action.
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void cardTapsAreIgnoredWhileAPanelIsBusy() {
        TimeDialogA card = (TimeDialogA) placeCard(home, WidgetType.Battery22).contentView;
        // With Home.ready set, the card's tap must start nothing.
        home.ready = true;
        card.performClick();
        run(500);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoCardShowsAPictureFromThePhone() {
        // Both media-read permissions are granted so the card is allowed to query pictures.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Registering Pictures under the media store authority routes the card's media queries to
        // it.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        ImageView photo = placeCard(home, WidgetType.Photo).contentView.findViewById(R.id.ivPhoto);
        // A one-element array lets the lambda keep the last colour it sampled.
        int[] middle = {0};
        // Loading the picture is asynchronous, so the middle pixel is polled until it turns red.
        waitFor(() -> (middle[0] = middle(photo)) == Color.RED);
        // Asserting the last sample makes a timeout report the colour actually shown.
        assertEquals(Color.RED, middle[0]);
    }

    /** The colour the view shows at its middle. */
    private static int middle(View view) {
        // Before layout the width is 0, and Bitmap.createBitmap throws on a zero size, so 0
        // (transparent) is returned to mean "not drawn yet".
        if (view.getWidth() == 0) return 0;
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Reads the centre pixel of the view's own drawing, which holds real pixels because the
        // test runs in NATIVE graphics mode.
        return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The phone's media store: one red picture. */
    public static class Pictures extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored: every query gets these columns and the
            // same single row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATA});
            // One picture: id 1, name red.png, size 100, date 0 and an empty DATA path.
            cursor.addRow(new Object[]{1, "red.png", 100, 0, ""});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            // The file is written again in the cache directory on each call, replacing any earlier
            // copy.
            File file = new File(getContext().getCacheDir(), "red.png");
            Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument is ignored and the pixels stay pure
                // red.
                red.compress(Bitmap.CompressFormat.PNG, 100, out);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // An I/O failure becomes an AssertionError, which fails the test instead of
                // returning no file.
                throw new AssertionError(e);
            }
        }

        /**
         * Returning true marks the provider as loaded so queries reach it.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Nothing is stored: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
