/*
 * Holds every view of the main settings screen as a typed final field, set once by the
 * constructor. Most entries come as a pair of a row and its icon, but the pairs are tied only by
 * name. There are sixteen icons and fifteen rows, because the haptic feedback entry has an icon
 * and a Switch instead of a row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import com.bo.ios.launcher.ui.view.widget.RequestDefault;

/**
 * View binding of the main settings screen: one row (rl*) and one tinted icon (*IvIcon) per entry.
 */
public final class SettingsActivityBinding {
    public final RelativeLayout root;
    /**
     * Icons match rows by the word before IvIcon, so alIvIcon goes with rlAL. The only row without
     * a same-named icon is rlIconStyle, and the only icons without a same-named row are
     * iconPackIvIcon and hapticFeedbackIvIcon.
     */
    public final ImageView alIvIcon;
    public final ImageView backupIvIcon;
    public final ImageView defaultIvIcon;
    public final ImageView displayIvIcon;
    public final ImageView generalIvIcon;
    public final ImageView hapticFeedbackIvIcon;
    public final ImageView hideAppIvIcon;
    public final ImageView homeScreenIvIcon;
    public final ImageView iconPackIvIcon;
    public final ImageView languageIvIcon;
    public final LinearLayout llContent;
    public final ImageView policyIvIcon;
    public final RequestDefault requestDefault;
    public final ImageView resetIvIcon;
    public final RelativeLayout rlAL;
    public final RelativeLayout rlBackup;
    public final RelativeLayout rlDefault;
    public final RelativeLayout rlDisplay;
    public final RelativeLayout rlGeneral;
    public final RelativeLayout rlHideApp;
    public final RelativeLayout rlHomeScreen;
    public final RelativeLayout rlIconStyle;
    public final RelativeLayout rlLanguage;
    public final RelativeLayout rlPolicy;
    public final RelativeLayout rlReset;
    public final RelativeLayout rlSearch;
    public final RelativeLayout rlSupport;
    public final RelativeLayout rlTransformers;
    public final RelativeLayout rlWallpapers;
    public final ImageView searchIvIcon;
    public final ImageView supportIvIcon;
    /**
     * The only Switch here. With no rlHapticFeedback row, this and hapticFeedbackIvIcon are the
     * only handles to the haptic feedback entry.
     */
    public final Switch swHapticFeedback;
    public final ImageView transformersIvIcon;
    public final ImageView wallpapersIvIcon;

    /**
     * After root, the parameters follow the alphabetical order of the field names, the same order
     * as the field list, so a new view goes in at its alphabetical place in both. Sixteen
     * ImageViews and fifteen row RelativeLayouts sit side by side with only position telling them
     * apart, so a misplaced one compiles and ties an icon or row to the wrong entry.
     */
    public SettingsActivityBinding(RelativeLayout root, ImageView alIvIcon, ImageView backupIvIcon, ImageView defaultIvIcon, ImageView displayIvIcon, ImageView generalIvIcon, ImageView hapticFeedbackIvIcon, ImageView hideAppIvIcon, ImageView homeScreenIvIcon, ImageView iconPackIvIcon, ImageView languageIvIcon, LinearLayout llContent, ImageView policyIvIcon, RequestDefault requestDefault, ImageView resetIvIcon, RelativeLayout rlAL, RelativeLayout rlBackup, RelativeLayout rlDefault, RelativeLayout rlDisplay, RelativeLayout rlGeneral, RelativeLayout rlHideApp, RelativeLayout rlHomeScreen, RelativeLayout rlIconStyle, RelativeLayout rlLanguage, RelativeLayout rlPolicy, RelativeLayout rlReset, RelativeLayout rlSearch, RelativeLayout rlSupport, RelativeLayout rlTransformers, RelativeLayout rlWallpapers, ImageView searchIvIcon, ImageView supportIvIcon, Switch swHapticFeedback, ImageView transformersIvIcon, ImageView wallpapersIvIcon) {
        // Each assignment copies one argument to its same-named field without checks, so a null
        // argument leaves a null field that fails only when the screen uses it.
        this.root = root;
        this.alIvIcon = alIvIcon;
        this.backupIvIcon = backupIvIcon;
        this.defaultIvIcon = defaultIvIcon;
        this.displayIvIcon = displayIvIcon;
        this.generalIvIcon = generalIvIcon;
        this.hapticFeedbackIvIcon = hapticFeedbackIvIcon;
        this.hideAppIvIcon = hideAppIvIcon;
        this.homeScreenIvIcon = homeScreenIvIcon;
        this.iconPackIvIcon = iconPackIvIcon;
        this.languageIvIcon = languageIvIcon;
        this.llContent = llContent;
        this.policyIvIcon = policyIvIcon;
        this.requestDefault = requestDefault;
        this.resetIvIcon = resetIvIcon;
        this.rlAL = rlAL;
        this.rlBackup = rlBackup;
        this.rlDefault = rlDefault;
        this.rlDisplay = rlDisplay;
        this.rlGeneral = rlGeneral;
        this.rlHideApp = rlHideApp;
        this.rlHomeScreen = rlHomeScreen;
        this.rlIconStyle = rlIconStyle;
        this.rlLanguage = rlLanguage;
        this.rlPolicy = rlPolicy;
        this.rlReset = rlReset;
        this.rlSearch = rlSearch;
        this.rlSupport = rlSupport;
        this.rlTransformers = rlTransformers;
        this.rlWallpapers = rlWallpapers;
        this.searchIvIcon = searchIvIcon;
        this.supportIvIcon = supportIvIcon;
        this.swHapticFeedback = swHapticFeedback;
        this.transformersIvIcon = transformersIvIcon;
        this.wallpapersIvIcon = wallpapersIvIcon;
    }
}
