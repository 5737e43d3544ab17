package app.library;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.CallbackRunnable;

import app.ads.AppOpenUnavailableListener;
import app.ads.SimpleCallback;
import app.home.view.FastScrollListener;
import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.bo.ios.launcher.ui.activity.settings.SettingsIconStyle;
import com.future.ios.launcher.R;
import com.shawnlin.numberpicker.NumberPicker;

import logging.Logger2;

/**
 * Callback shared by several screens; kind picks the behaviour and the type target is cast to.
 * Kinds 17 (SettingsHideApp), 20 (SettingsTransformers), 21 (AppLibrary, the fast-scroll strip)
 * and 22 (SearchHome, file results) only carry their owner: the click and touch handlers read
 * target and do the work themselves.
 */
public final class AppLibraryHolder implements AppOpenUnavailableListener, NumberPicker.OnValueChangeListener,
        SimpleCallback, FastScrollListener {
    public final int kind;
    public final Object target;

    public AppLibraryHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The app-open ad is not shown (or is over): the screen goes on without it.
     */
    @Override
    public final void onUnavailable() {
        switch (kind) {
            case 15:
                // Weather: drop the splash that covered the screen while the ad was pending
                WeatherActivity activity = (WeatherActivity) target;
                ((FrameLayout) activity.binding.flSplash).setVisibility(View.GONE);
                return;
            case 16:
                // Compass: nothing waits on the ad, the compass is already running
                Logger2.log("compass: app open ad unavailable");
                return;
        }
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (kind) {
            case 18: {
                // Dock columns picker: store the count, redraw the preview and rebuild Home
                SettingsHomeScreen screen = (SettingsHomeScreen) target;
                LauncherSettings.getInstance().put(R.string.pref_key__dock_column, newVal);
                if (Home.instance != null) {
                    Home.instance.needsRecreate = true;
                }
                screen.views.dhs.invalidate();
                return;
            }
        }
    }

    /**
     * Called by RewardListener once the user has earned the reward.
     */
    @Override
    public final void onComplete() {
        switch (kind) {
            case 19: {
                // Icon style: the extended icon set is unlocked for good and loaded at once
                SettingsIconStyle activity = (SettingsIconStyle) ((CallbackRunnable) target).target;
                LauncherSettings.getInstance().put(R.string.pref_key__ads_icon_extended, true);
                activity.startIconPackLoad();
                return;
            }
        }
    }
}
