/*
 * Holds the views of the home screen settings layout as typed final fields, so the settings screen
 * reaches them without looking each one up by id. Its only code is the constructor, which stores
 * every argument in the field of the same name, so the fields never change after binding.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import com.bo.ios.launcher.ui.view.widget.DemoHomeScreen;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.home.base.view.TextViewExt;
import com.shawnlin.numberpicker.NumberPicker;
import com.xw.repo.BubbleSeekBar;

/**
 * View binding of the home screen settings: grid pickers, icon size slider and a live preview.
 */
public final class HomeScreenBinding {
    public final RelativeLayout root;
    public final SettingsActionbar actionbar;
    public final DemoHomeScreen dhs;
    /**
     * The three NumberPickers differ only by field name: desktop columns, dock columns and rows.
     */
    public final NumberPicker npDesktopColumn;
    public final NumberPicker npDockColumn;
    public final NumberPicker npRow;
    public final BubbleSeekBar sbIconSize;
    public final ScrollView scrollView;
    public final Switch swDrop;
    public final Switch swRemove;
    public final Switch swRestart;
    public final Switch swShowLabel;
    public final TextViewExt tvIconSize;

    /**
     * Arguments bind by position alone, and three share NumberPicker and four share Switch, so two
     * of one type passed in swapped order still compile and bind the wrong view.
     */
    public HomeScreenBinding(RelativeLayout root, SettingsActionbar actionbar, DemoHomeScreen dhs, NumberPicker npDesktopColumn, NumberPicker npDockColumn, NumberPicker npRow, BubbleSeekBar sbIconSize, ScrollView scrollView, Switch swDrop, Switch swRemove, Switch swRestart, Switch swShowLabel, TextViewExt tvIconSize) {
        this.root = root;
        this.actionbar = actionbar;
        this.dhs = dhs;
        this.npDesktopColumn = npDesktopColumn;
        this.npDockColumn = npDockColumn;
        this.npRow = npRow;
        this.sbIconSize = sbIconSize;
        this.scrollView = scrollView;
        this.swDrop = swDrop;
        this.swRemove = swRemove;
        this.swRestart = swRestart;
        this.swShowLabel = swShowLabel;
        this.tvIconSize = tvIconSize;
    }
}
