/*
 * Builds the home screen settings page. onCreate binds the layout, then loads the row, desktop
 * column and dock column counts, the four switch states and the icon size from LauncherSettings
 * into the pickers, switches, slider and label. It then sets up scroll handling. initListeners
 * attaches a change listener to each of those controls, and applyTheme recolors the three number
 * pickers when dark mode is on. Both of these methods read the views field, so they depend on
 * onCreate's binding having completed.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.cardview.widget.CardView;

import refs.ActivityRef;

import app.launcher.model.LauncherSettings;
import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.PrefToggleListener;
import app.settings.handlers.SliderChangeListener;
import app.task.GenericHandler;

import util.ViewFinder;

import app.library.AppLibraryHolder;

import com.bo.ios.launcher.ui.view.widget.DemoHomeScreen;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;
import com.shawnlin.numberpicker.NumberPicker;
import com.xw.repo.BubbleSeekBar;

import androidx.core.content.ContextCompat;

import databinding.HomeScreenBinding;

import scroll.ScrollUtils;

public class SettingsHomeScreen extends BaseSettingsActivity {

    public HomeScreenBinding views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_settings_home_screen, null, false);

        // Bind the layout's views; the first missing one is reported below.
        int id;
        // Five lookups (the banner, both cards, llContent and statusView) are only checked for
        // presence and are not passed to the binding. A null from any of the seventeen lookups
        // breaks to the throw naming that view.
        missingId:
        {
            id = R.id.actionbar;
            SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, id);
            if (actionbar == null) break missingId;
            id = R.id.banner;
            if ((Banner) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.cv0;
            if ((CardView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.cv1;
            if ((CardView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.dhs;
            DemoHomeScreen dhs = (DemoHomeScreen) ViewFinder.findChildViewById(view, id);
            if (dhs == null) break missingId;
            id = R.id.llContent;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.npDesktopColumn;
            NumberPicker npDesktopColumn = (NumberPicker) ViewFinder.findChildViewById(view, id);
            if (npDesktopColumn == null) break missingId;
            id = R.id.npDockColumn;
            NumberPicker npDockColumn = (NumberPicker) ViewFinder.findChildViewById(view, id);
            if (npDockColumn == null) break missingId;
            id = R.id.npRow;
            NumberPicker npRow = (NumberPicker) ViewFinder.findChildViewById(view, id);
            if (npRow == null) break missingId;
            id = R.id.sbIconSize;
            BubbleSeekBar sbIconSize = (BubbleSeekBar) ViewFinder.findChildViewById(view, id);
            if (sbIconSize == null) break missingId;
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollView == null) break missingId;
            id = R.id.statusView;
            if ((StatusView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = R.id.swDrop;
            Switch swDrop = (Switch) ViewFinder.findChildViewById(view, id);
            if (swDrop == null) break missingId;
            id = R.id.swRemove;
            Switch swRemove = (Switch) ViewFinder.findChildViewById(view, id);
            if (swRemove == null) break missingId;
            id = R.id.swRestart;
            Switch swRestart = (Switch) ViewFinder.findChildViewById(view, id);
            if (swRestart == null) break missingId;
            id = R.id.swShowLabel;
            Switch swShowLabel = (Switch) ViewFinder.findChildViewById(view, id);
            if (swShowLabel == null) break missingId;
            id = R.id.tvIconSize;
            TextViewExt tvIconSize = (TextViewExt) ViewFinder.findChildViewById(view, id);
            if (tvIconSize == null) break missingId;

            // The top-level element must be a RelativeLayout, or this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            views = new HomeScreenBinding(root, actionbar, dhs, npDesktopColumn, npDockColumn, npRow, sbIconSize,
                    scrollView, swDrop, swRemove, swRestart, swShowLabel, tvIconSize);
            setContentView(root);

            // Each control starts at its stored value. swRestart and swDrop read their keys
            // through the generic get with Boolean.FALSE as the second argument, while the label
            // and remove switches use dedicated getters.
            views.npRow.setValue(LauncherSettings.getInstance().getDesktopRowCount());
            views.npDesktopColumn.setValue(LauncherSettings.getInstance().getHomeColumnCount());
            views.npDockColumn.setValue(LauncherSettings.getInstance().getDockColumnCount());
            views.swShowLabel.setChecked(LauncherSettings.getInstance().isDesktopLabelShown());
            views.swRestart.setChecked(LauncherSettings.getInstance().get(R.string.pref_key__auto_arrange_restart, Boolean.FALSE).booleanValue());
            views.swRemove.setChecked(LauncherSettings.getInstance().isAutoArrangeRemove());
            views.swDrop.setChecked(LauncherSettings.getInstance().get(R.string.pref_key__auto_arrange_drop, Boolean.FALSE).booleanValue());
            // The label and the slider both use getIconSizePercent. A stored 90 shows "<title>
            // 90%" and puts the slider at 90.
            views.tvIconSize.setText(getString(R.string.settings_home_screen_icon_size) + " " + LauncherSettings.getInstance().getIconSizePercent() + "%");
            views.sbIconSize.setProgress(LauncherSettings.getInstance().getIconSizePercent());
            ScrollUtils.setupScrollView(views.scrollView);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Each picker gets a different listener type, built with a numeric code and this activity. The
     * four switches each get a PrefToggleListener with codes 0 to 3, in the order label, restart,
     * remove, drop. The icon slider uses SliderChangeListener with code 1, while the display
     * screen's blur slider uses code 0.
     */
    @Override
    public final void initListeners() {
        views.actionbar.setSettingsChildActionbarListener(new ActivityTask(this, 6));
        views.npRow.setOnValueChangedListener(new ActivityRef(20, this));
        views.npDesktopColumn.setOnValueChangedListener(new GenericHandler(16, this));
        views.npDockColumn.setOnValueChangedListener(new AppLibraryHolder(18, this));
        views.swShowLabel.setOnCheckedChangeListener(new PrefToggleListener(0));
        views.swRestart.setOnCheckedChangeListener(new PrefToggleListener(1));
        views.swRemove.setOnCheckedChangeListener(new PrefToggleListener(2));
        views.swDrop.setOnCheckedChangeListener(new PrefToggleListener(3));
        views.sbIconSize.setOnProgressChangedListener(new SliderChangeListener(this, 1));
    }

    @Override
    public final void applyTheme() {
        // The base theme is applied first, and the picker colors below are set after it.
        super.applyTheme();
        // Only dark mode changes the pickers: both selected and unselected text are set to
        // Dark_TextColor. In light mode the pickers keep the colors they already have.
        if (LauncherSettings.getInstance().isDarkMode()) {
            int tc = ContextCompat.getColor(this, R.color.Dark_TextColor);
            views.npRow.setSelectedTextColor(tc);
            views.npRow.setTextColor(tc);
            views.npDesktopColumn.setSelectedTextColor(tc);
            views.npDesktopColumn.setTextColor(tc);
            views.npDockColumn.setSelectedTextColor(tc);
            views.npDockColumn.setTextColor(tc);
        }
    }
}
