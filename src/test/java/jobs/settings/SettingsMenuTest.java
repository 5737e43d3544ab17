/*
 * Drives the settings menu from start to finish: Home loads, its "Launcher Settings" desktop icon
 * starts SettingsActivity, and each menu row starts its own screen. Further tests check that the
 * haptic switch persists through LauncherSettings, that reset finishes the menu only after the
 * positive button, and that a backup result finishes it only when RESULT_OK. waitFor, settle and
 * icon are static so that SettingsTransformersTest can reuse them. Loading and start-up work run
 * off the main thread, so the helpers combine Robolectric looper idling with real sleeps.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.*;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;

import app.home.view.CellLayout;
import app.launcher.model.LauncherSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings menu, reached from the launcher's own "Launcher Settings" icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsMenuTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The condition is never true, so this always runs all 20 tries: 400 ms of looper time and
     * about 1 s of real time.
     */
    static void settle() throws InterruptedException {
        waitFor(() -> false, 20);
    }

    /** Lets background work post its results until the condition holds, at most tries * 50 ms. */
    static void waitFor(BooleanSupplier condition, int tries) throws InterruptedException {
        // The loop stops either when the condition holds or when tries run out, and it never fails
        // by itself; the caller's next assertion reports a timeout. With 200 tries, that is up to
        // 10 s of real sleeping.
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            // Each idleFor advances the paused main looper clock by 20 ms, so delayed posts such
            // as animations run, while the real sleep gives background threads time to post their
            // results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
    }

    /** The icon on Home's first page that shows this label. */
    public static View icon(Home home, String label) {
        // Before Home has finished loading its desktop there are no cells to search, so the caller
        // simply keeps waiting.
        if (!home.doneLoading) return null;
        // Only the first desktop page is searched, and a match needs an Item tag whose label
        // equals the text exactly.
        for (View cell : ((CellLayout) ((Desktop) home.views.desktop).pages.get(0)).getAllCells()) {
            if (cell.getTag() instanceof Item && label.equals(((Item) cell.getTag()).getLabel())) return cell;
        }
        return null;
    }

    @Test
    public void launcherSettingsIconOpensMenuWhoseRowsOpenEachScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        Home home = Robolectric.buildActivity(Home.class, main).setup().get();
        String label = context.getString(R.string.launcher_settings);
        waitFor(() -> icon(home, label) != null, 200);
        // A tap on the desktop icon, after which Home shrinks a little before it starts the app
        icon(home, label).performClick();
        // The shrink runs on posted or delayed work, so the activity start only shows up after the
        // looper has been advanced.
        settle();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        SettingsActivity menu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int[] rows = {R.id.rlGeneral, R.id.rlHomeScreen, R.id.rlSearch, R.id.rlAL, R.id.rlIconStyle, R.id.rlDisplay,
                R.id.rlTransformers, R.id.rlWallpapers, R.id.rlHideApp, R.id.rlLanguage, R.id.rlBackup};
        Class<?>[] screens = {SettingsGeneral.class, SettingsHomeScreen.class, SettingsSearch.class, SettingsAL.class,
                SettingsIconStyle.class, SettingsDisplay.class, SettingsTransformers.class, SettingsWallpapers.class,
                SettingsHideApp.class, SettingsLanguage.class, SettingsBackup.class};
        // rows and screens are paired by index, so each click must start exactly the screen in the
        // same position; getNextStartedActivity removes the intent it returns, so each assertion
        // sees only the start caused by its own click.
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.binding.rlPolicy.performClick();
        // The policy row is only checked for a VIEW intent, not for the address it opens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void hapticSwitchStoresItsPreference() {
        SettingsActivity menu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The switch starts on, which matches the TRUE default the next assertion passes when
        // nothing is stored.
        assertTrue(menu.binding.swHapticFeedback.isChecked());
        menu.binding.swHapticFeedback.performClick();
        // Because the fallback is TRUE, reading false proves the click actually wrote false rather
        // than leaving the key unset.
        assertFalse(LauncherSettings.getInstance().get(R.string.pref_key__haptic_feedback, Boolean.TRUE));
        // A fresh SettingsActivity shows the stored value, which shows the switch is initialised
        // from the preference and not only toggled on screen.
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().binding.swHapticFeedback.isChecked());
    }

    @Test
    public void resetRowClosesSettingsOnlyAfterConfirmation() {
        SettingsActivity menu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        menu.binding.rlReset.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining and then idling must leave the menu open; only the second dialog's positive
        // button below may finish it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());
        menu.binding.rlReset.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backupResultClosesTheMenu() {
        SettingsActivity menu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        menu.binding.rlBackup.performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // The same start intent is answered twice; a cancelled result must be ignored and only
        // RESULT_OK finishes the menu.
        shadowOf(menu).receiveResult(started, android.app.Activity.RESULT_CANCELED, null);
        assertFalse(menu.isFinishing());
        shadowOf(menu).receiveResult(started, android.app.Activity.RESULT_OK, null);
        assertTrue(menu.isFinishing());
    }
}
