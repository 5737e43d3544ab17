/*
 * Holds the search settings views that callers use as public final fields, filled once by the
 * constructor with no lookup of its own: the root, action bar, scroll view and six switches.
 */
package settingsviews;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.home.base.ads.Banner;

/**
 * View binding of the search settings screen: one switch per search source.
 */
public final class SettingsSearchBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    public final ScrollView scrollView;
    public final Switch swApp;
    public final Switch swContact;
    public final Switch swDictionary;
    public final Switch swFiles;
    public final Switch swSearch;
    public final Switch swWeb;

    /**
     * The banner, content layout and status view are taken but not kept. The six switches share
     * one type, so arguments passed out of order still compile and bind the wrong switch.
     */
    public SettingsSearchBinding(RelativeLayout root, SettingsActionbar actionbar, Banner banner, LinearLayout llContent, ScrollView scrollView, StatusView statusView, Switch swApp, Switch swContact, Switch swDictionary, Switch swFiles, Switch swSearch, Switch swWeb) {
        this.root = root;
        this.actionbar = actionbar;
        this.scrollView = scrollView;
        this.swApp = swApp;
        this.swContact = swContact;
        this.swDictionary = swDictionary;
        this.swFiles = swFiles;
        this.swSearch = swSearch;
        this.swWeb = swWeb;
    }
}
