/*
 * Covers choosing an icon pack and the extended icons that stay locked behind the rewarded ad.
 * openPacks builds the packs screen, runs its load with ActionRunnable on this thread, and drains
 * the main looper so the list is filled. The first test follows the icon style screen's start
 * request to the packs screen, picks row 0, and returns RESULT_OK to the style screen to check its
 * label and IconPackManager. The second test taps apply-all without a reward.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.activity.ActionRunnable;
import androidx.test.core.app.ApplicationProvider;

import com.bo.ios.launcher.manager.IconPackManager;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconPacks;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.future.ios.launcher.R;

import app.launcher.model.LauncherSettings;
import example.DeviceApps;
import iconpack.IconPackItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Picking the icon pack; the extended icons stay behind the rewarded ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsIconStyleTest {

    static SettingsIconPacks openPacks() throws InterruptedException {
        SettingsIconPacks packs = Robolectric.buildActivity(SettingsIconPacks.class).setup().get();
        // The load the screen hands to the shared background pool, run here: earlier tests may leave
        // that pool busy with network calls that never answer
        new ActionRunnable(11, packs).run();
        // The idle delivers what the load posted back, so the adapter has its rows before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return packs;
    }

    @Test
    public void choosingDefaultPackShowsItOnTheIconStyleScreen() throws Exception {
        SettingsIconStyle style = Robolectric.buildActivity(SettingsIconStyle.class).setup().get();
        // Before any pick, the label shows app_name.
        assertEquals(style.getString(R.string.app_name), style.binding.tvIconPack.getText().toString());
        style.binding.rlIconPack.performClick();
        Intent request = shadowOf(style).getNextStartedActivity();
        // Only the started intent is checked; the packs screen itself is built separately by
        // openPacks.
        assertEquals(SettingsIconPacks.class.getName(), request.getComponent().getClassName());

        SettingsIconPacks packs = openPacks();
        // Two packs are expected in the list.
        assertEquals(2, packs.adapter.getItemCount());
        SettingsLanguageTest.clickRow(packs.findViewById(R.id.rcView), 0);
        // Row 0 stores the default pack and closes the screen with RESULT_OK.
        assertEquals("", LauncherSettings.getInstance().getIconPackPackage());
        assertTrue(packs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(packs).getResultCode());

        // The result carries no data, so the label's update must come from what the pick stored.
        shadowOf(style).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(style.getString(R.string.settings_icon_pack_default), style.binding.tvIconPack.getText().toString());
        assertEquals(IconPackManager.ICONPACK_SYSTEM, IconPackManager.get().customIconPack());
    }

    @Test
    public void extendedIconsStayLockedWithoutAReward() {
        SettingsIconStyle style = Robolectric.buildActivity(SettingsIconStyle.class).setup().get();
        // Drains work posted during setup before the click.
        shadowOf(Looper.getMainLooper()).idle();
        style.binding.llApplyAll.performClick();
        // Without a reward, the tap shows the ad_not_yet toast and the unlock stays false.
        assertEquals(style.getString(R.string.ad_not_yet), ShadowToast.getTextOfLatestToast());
        assertFalse(LauncherSettings.getInstance().get(R.string.pref_key__ads_icon_extended, false));
    }
}
