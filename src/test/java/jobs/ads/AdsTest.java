/*
 * Drives the ad paths on a device where no ad ever fills. It uses Robolectric activities and
 * drains the main looper so that failed loads can report. The tests check three things. An
 * app-open request hides the screen's ad slot and ends with nothing loaded or shown. Banners empty
 * themselves, and a rewarded unlock stays locked until a reward callback is invoked directly. A
 * ServiceRequest keeps every field through a Parcel write and read.
 */
package jobs.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.activity.CallbackRunnable;

import app.ads.AppOpenManager;
import app.ads.RewardedAdManager;
import app.launcher.model.LauncherSettings;
import app.library.AppLibraryHolder;
import app.reward.RewardListener;
import app.task.GenericHandler;

import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.future.ios.launcher.R;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.home.base.ads.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import service.ServiceRequest;

/** Jobs 42 and 43: ads never fill, so every screen carries on without them and rewarded unlocks stay locked. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs the messages already due on the main looper. Load callbacks posted there take effect
     * only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appOpenRequestEndsInItsFailurePathWithNoAdShown() {
        // setup() brings the calculator to resumed with its binding inflated, so adContainer
        // exists.
        CalculatorActivityExt calculator = Robolectric.buildActivity(CalculatorActivityExt.class).setup().get();
        AppOpenManager manager = AppOpenManager.getInstance();
        // The slot is made visible first, so the GONE check proves the failure path hid it rather
        // than it starting hidden.
        calculator.binding.adContainer.setVisibility(View.VISIBLE);
        // No ad is ready: the screen is told at once (its ad slot hides) and a load starts.
        manager.showAd(calculator, new GenericHandler(14, calculator));
        assertEquals(View.GONE, calculator.binding.adContainer.getVisibility());
        // isLoading is true straight after showAd, before the looper runs. The failed load clears
        // it on idle.
        assertTrue(manager.isLoading);
        idle();
        assertFalse(manager.isLoading);
        assertNull(manager.ad);
        assertFalse(manager.isShowing);
    }

    @Test
    public void bannerIsEmptiedWhenItsAdFailsAndRewardedUnlockStaysLocked() {
        SettingsIconStyle screen = Robolectric.buildActivity(SettingsIconStyle.class).setup().get();
        // The screen's own banner is checked only after idle, once its failed load has been
        // delivered.
        idle();
        assertEquals(0, ((Banner) screen.findViewById(R.id.banner)).getChildCount());
        // A Banner built by hand shows the before and after: one child at once, none after the
        // looper runs the failure.
        Banner banner = new Banner(screen, null);
        assertEquals(1, banner.getChildCount());
        idle();
        assertEquals(0, banner.getChildCount());
        assertFalse(RewardedAdManager.getInstance().isLoading);
        assertFalse(RewardedAdManager.getInstance().isAdAvailable());

        // The extended icons stay locked: no ad, so the tap only explains why.
        screen.findViewById(R.id.llApplyAll).performClick();
        idle();
        // The toast is compared with the resource string rather than literal text.
        assertEquals(screen.getString(R.string.ad_not_yet), ShadowToast.getTextOfLatestToast());
        // The default false is returned when the preference has never been written, so locked
        // means never set.
        assertFalse(LauncherSettings.getInstance().get(R.string.pref_key__ads_icon_extended, false));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvAdTag).getVisibility());

        // Only an earned reward (here the test's own call) unlocks them for good.
        new RewardListener(RewardedAdManager.getInstance(), new AppLibraryHolder(19, new CallbackRunnable(19, screen)), 17).onUserEarnedReward();
        assertTrue(LauncherSettings.getInstance().get(R.string.pref_key__ads_icon_extended, false));
    }

    @Test
    public void serviceRequestRoundTripsThroughItsTypedParcelCreator() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Distinct values such as 6, 12451000, 2 and 29 let each assertion catch a field read back
        // from the wrong slot.
        ServiceRequest request = new ServiceRequest(6, 12451000, 2, "com.example", null,
                new Scope[]{new Scope("email")}, extras, new Account("a@b.c", "com.google"),
                new Feature[]{new Feature("ads", 3, 7L)}, new Feature[0], true, 29, true, "token");
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Rewinding to 0 is required. After writing, the position sits at the end, and the creator
        // would read from there.
        parcel.setDataPosition(0);
        ServiceRequest read = ServiceRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(6, read.clientVersion);
        assertEquals(12451000, read.calledPackageVersion);
        assertEquals(2, read.versionCode);
        assertEquals("com.example", read.packageName);
        // assertArrayEquals compares the Scope elements one by one, not the array references.
        assertArrayEquals(request.scopes, read.scopes);
        assertEquals("v", read.data.getString("k"));
        assertEquals(request.account, read.account);
        assertEquals("ads", read.clientSupportedFeatures[0].getName());
        assertEquals(7L, read.clientSupportedFeatures[0].getVersion());
        // An empty feature array comes back as an empty array.
        assertEquals(0, read.serverSupportedFeatures.length);
        assertTrue(read.favoredForDevice);
        assertEquals(29, read.minApiLevel);
        assertTrue(read.idTokenRequested);
        assertEquals("token", read.idToken);
    }
}
