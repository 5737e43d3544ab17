/*
 * Robolectric tests that drive a screen through a user action and check a visible effect. In the
 * first, the calculator's settings button starts SettingsActivity and that screen's back arrow
 * finishes it. In the second, an app stored under "Games" shows up on the category screen once its
 * progress spinner is gone. In the third, the wallpaper detail's lock panel appears on "set" and
 * is hidden again after a tap on its dim layer. waitFor polls for work done off the main thread,
 * alternating real sleeps with main-looper idles.
 */
package jobs.lambda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.bo.ios.launcher.ui.activity.settings.SettingsALChild;
import com.bo.ios.launcher.ui.activity.settings.SettingsWallpapersDetail;
import com.darkempire78.opencalculator.SettingsActivity;
import com.future.ios.launcher.R;

import example.DeviceApps;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** R8 lambda groups, each kind reached through the class that creates it and judged by what it does. */
@RunWith(RobolectricTestRunner.class)
public class LambdaGroupsTest {
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 400 rounds of 25 ms, about 10 s of real time, and stops as soon as
        // the condition holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked one more time, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void calculatorSettingsOpenFromTheirButtonAndTheBackArrowClosesThem() {
        CalculatorActivityExt calculator = Robolectric.buildActivity(CalculatorActivityExt.class).setup().get();
        calculator.binding.settingsButton.performClick();
        // The shadow records the intent of startActivity without launching anything, so the test
        // builds the next screen from that intent itself.
        Intent started = shadowOf(calculator).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // ClickActionListener kind 28
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        settings.findViewById(R.id.settingsBack).performClick();
        // isFinishing turns true once the back arrow's handler has called finish.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void categoryScreenLoadsItsAppsInTheBackgroundAndHidesTheSpinner() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        DeviceApps.install(context, "com.example.chess", "Chess", true);
        // The app must be known to AppManager before it is stored under a category, so the test
        // waits for the package to show up in the full list.
        waitFor(() -> AppManager.get().getAllApps().stream().anyMatch(a -> a.getPackageName().equals("com.example.chess")));
        // This stores the package under the "Games" category that the screen below is opened for.
        DatabaseManager.get().alSaveApp("com.example.chess", "Games");
        // ActionRunnable kind 7 collects the category's apps, DispatchRunnable kind 10 shows them.
        SettingsALChild games = Robolectric.buildActivity(SettingsALChild.class,
                new Intent(context, SettingsALChild.class).putExtra("nameDefault", "Games")).setup().get();
        // The spinner turning GONE marks the end of the background load, and only then is the
        // adapter checked.
        waitFor(() -> games.binding.progress.getVisibility() == View.GONE);
        // Only one package is stored under Games in this run, so exactly one row is expected.
        assertEquals(1, games.appAdapter.items.size());
        assertEquals("com.example.chess", ((App) games.appAdapter.items.get(0)).getPackageName());
    }

    @Test
    public void wallpaperTargetPanelHidesItsDimLayerWhenItHasSlidOut() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SettingsWallpapersDetail.class)
                .putExtra("name", "Sea").putExtra("wallpaper", "http://localhost:1/sea.png").putExtra("thumb", "http://localhost:1/t.png");
        SettingsWallpapersDetail detail = Robolectric.buildActivity(SettingsWallpapersDetail.class, intent).setup().get();
        detail.findViewById(R.id.ivSet).performClick();
        // Two seconds of looper time let the opening animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, detail.binding.chooseLock.getVisibility());
        // A tap on the dim layer slides the panel out (WallpaperAnimatorListener kind 1), then the
        // layer fades and AnimationEndActionListener kind 9 hides it.
        detail.binding.chooseLock.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // GONE is only reached after both the slide-out and the fade have ended within the 2 s run
        // above.
        assertEquals(View.GONE, detail.binding.chooseLock.getVisibility());
    }
}
