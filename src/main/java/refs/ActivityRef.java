package refs;

import android.view.ViewGroup;

import app.drop.SearchVisibilityTask;
import app.home.view.RequestDefaultView;
import app.launcher.model.IndexListener;
import app.launcher.model.LauncherSettings;
import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.bo.ios.launcher.ui.view.SearchHome;
import com.bo.ios.launcher.ui.view.widget.RequestDefault;
import com.future.ios.launcher.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Callback shared by several screens; kind picks the behaviour and the type target is cast to.
 * Kinds 18 (EditWgcClockPickCityActivity), 19 (SettingsALChild), 21 (SettingsIconPacks),
 * 23 (SettingsWeatherList), 24 (SearchHome) and 26 (SettingsLanguage) only carry their screen:
 * the row click handlers read target and do the work themselves.
 */
public final class ActivityRef implements IndexListener, NumberPicker.OnValueChangeListener {
    public final int kind;
    public final Object target;

    public ActivityRef(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives the default-home state worked out by CommonUtils.postOnBackground: 0 this launcher
     * is the default, 1 another launcher is, 2 none is chosen.
     */
    @Override
    public final void onPageSelected(int state) {
        switch (kind) {
            case 17: {
                // Home after a refresh: offer the "set as default" card while another home wins
                Home home = (Home) target;
                // The search panel's own card follows the same state, once the panel is made
                ((SearchHome) home.views.searchHome).post(new SearchVisibilityTask(state));
                if (state == 0 || home.isFinishing()) {
                    return;
                }
                ViewGroup content = home.findViewById(android.R.id.content);
                for (int i = 0; i < content.getChildCount(); i++) {
                    if (content.getChildAt(i) instanceof RequestDefaultView) {
                        return;
                    }
                }
                RequestDefaultView view = new RequestDefaultView(home);
                view.mode = state;
                content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return;
            }
            case 25:
                // "Set as default" row: the chooser trick while another launcher is the default,
                // the system home settings otherwise
                CommonUtils.openHomeSettings(((RequestDefault) target).getContext(), state == 1);
                return;
        }
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (kind) {
            case 20: {
                // Desktop rows picker: store the count, redraw the preview and rebuild Home
                SettingsHomeScreen screen = (SettingsHomeScreen) target;
                LauncherSettings.getInstance().put(R.string.pref_key__desktop_row, newVal);
                if (Home.instance != null) {
                    Home.instance.needsRecreate = true;
                }
                screen.views.dhs.invalidate();
                return;
            }
        }
    }
}
