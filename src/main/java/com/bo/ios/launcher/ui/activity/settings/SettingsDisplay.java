/*
 * Builds the display settings screen. onCreate inflates the layout, binds every required view into
 * a SettingsDisplayBinding, attaches click listeners to the light and dark rows, their checkboxes
 * and the auto switch, sizes the two preview images, and fills the theme checks and the blur label
 * from LauncherSettings. initListeners reads the same views field, so it relies on onCreate having
 * bound it. refreshThemeChecks and refreshBlurValue are public and re-read LauncherSettings on
 * every call, so calling them again brings the views back in line with the stored settings.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.activity.ActionRunnable;

import app.launcher.model.LauncherSettings;
import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.DisplayClickListener;
import app.settings.handlers.SliderChangeListener;

import util.ViewFinder;

import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;
import com.xw.repo.BubbleSeekBar;

import databinding.SettingsDisplayBinding;

import core.AppContext;

import scroll.ScrollUtils;

public class SettingsDisplay extends BaseSettingsActivity {

    public SettingsDisplayBinding views;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_settings_display, null, false);

        // Bind the layout's views; the first missing one is reported below.
        int id;
        // A null lookup breaks out of this labeled block while id still holds that view's ID,
        // which skips the return and lands on the throw below. views is assigned only after all
        // fourteen children are found.
        missingId:
        {
            id = R.id.actionbar;
            SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, id);
            if (actionbar == null) break missingId;
            id = R.id.banner;
            Banner banner = (Banner) ViewFinder.findChildViewById(view, id);
            if (banner == null) break missingId;
            id = R.id.cbDark;
            CheckBox cbDark = (CheckBox) ViewFinder.findChildViewById(view, id);
            if (cbDark == null) break missingId;
            id = R.id.cbLight;
            CheckBox cbLight = (CheckBox) ViewFinder.findChildViewById(view, id);
            if (cbLight == null) break missingId;
            id = R.id.ivBlurPreview;
            ImageView ivBlurPreview = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivBlurPreview == null) break missingId;
            id = R.id.ivWallpaperPreview;
            ImageView ivWallpaperPreview = (ImageView) ViewFinder.findChildViewById(view, id);
            if (ivWallpaperPreview == null) break missingId;
            id = R.id.llContent;
            LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llContent == null) break missingId;
            id = R.id.llDark;
            LinearLayout llDark = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llDark == null) break missingId;
            id = R.id.llLight;
            LinearLayout llLight = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llLight == null) break missingId;
            id = R.id.sbBlurValue;
            BubbleSeekBar sbBlurValue = (BubbleSeekBar) ViewFinder.findChildViewById(view, id);
            if (sbBlurValue == null) break missingId;
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollView == null) break missingId;
            id = R.id.statusView;
            StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, id);
            if (statusView == null) break missingId;
            id = R.id.swAuto;
            Switch swAuto = (Switch) ViewFinder.findChildViewById(view, id);
            if (swAuto == null) break missingId;
            id = R.id.tvBlurValue;
            TextViewExt tvBlurValue = (TextViewExt) ViewFinder.findChildViewById(view, id);
            if (tvBlurValue == null) break missingId;

            // The layout's top-level element must be a RelativeLayout, or this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            views = new SettingsDisplayBinding(root, actionbar, banner, cbDark, cbLight, ivBlurPreview,
                    ivWallpaperPreview, llContent, llDark, llLight, sbBlurValue, scrollView, statusView, swAuto,
                    tvBlurValue);
            // Each of the five clickable views gets its own DisplayClickListener, each carrying a
            // different code from 0 to 4.
            setContentView(root);
            ((LinearLayout) views.llLight).setOnClickListener(new DisplayClickListener(this, 0));
            ((CheckBox) views.cbLight).setOnClickListener(new DisplayClickListener(this, 1));
            ((LinearLayout) views.llDark).setOnClickListener(new DisplayClickListener(this, 2));
            ((CheckBox) views.cbDark).setOnClickListener(new DisplayClickListener(this, 3));
            ((Switch) views.swAuto).setOnClickListener(new DisplayClickListener(this, 4));

            ScrollUtils.setupScrollView((ScrollView) views.scrollView);
            // Without this call, the checkboxes and switch would show the layout's state instead
            // of the stored theme.
            refreshThemeChecks();

            // Previews take a third of the screen width at a 9:16 ratio.
            FrameLayout.LayoutParams params;
            params = (FrameLayout.LayoutParams) ((ImageView) views.ivWallpaperPreview).getLayoutParams();
            params.width = AppContext.instance.getScreenWidth() / 3;
            // Multiplying before dividing keeps precision in integer math. A 1080 px screen gives
            // a width of 360 and a height of 360*16/9 = 640. A 1079 px screen gives 359 and 5744/9
            // = 638.
            params.height = params.width * 16 / 9;
            ((ImageView) views.ivWallpaperPreview).setLayoutParams(params);

            params = (FrameLayout.LayoutParams) ((ImageView) views.ivBlurPreview).getLayoutParams();
            params.width = AppContext.instance.getScreenWidth() / 3;
            params.height = params.width * 16 / 9;
            ((ImageView) views.ivBlurPreview).setLayoutParams(params);

            // Passing true also moves the slider to the stored down-sample value. With false, only
            // the label and the preview are refreshed.
            refreshBlurValue(true);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Dereferences views, so onCreate's binding must have succeeded first.
     */
    @Override
    public final void initListeners() {
        ((SettingsActionbar) views.actionbar).setSettingsChildActionbarListener(new ActivityTask(this, 3));
        ((BubbleSeekBar) views.sbBlurValue).setOnProgressChangedListener(new SliderChangeListener(this, 0));
    }

    /**
     * The label is the title, a space and the down-sample value. When the value is not 4, the
     * default text is appended with its xxxxxx placeholder replaced by 4. A value of 6 gives
     * "<title> 6 <default text with 4>", while 4 gives only "<title> 4". The preview refresh is
     * posted to ivBlurPreview, so it runs later on the UI thread instead of inline.
     */
    public final void refreshBlurValue(boolean updateSlider) {
        if (updateSlider) ((BubbleSeekBar) views.sbBlurValue).setProgress(LauncherSettings.getInstance().getBlurDownSample());

        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.settings_display_blur_value_title)).append(" ");
        sb.append(LauncherSettings.getInstance().getBlurDownSample());
        if (LauncherSettings.getInstance().getBlurDownSample() != 4) {
            sb.append(" ").append(getString(R.string.settings_display_blur_value_title_default).replace("xxxxxx", "4"));
        }
        ((TextViewExt) views.tvBlurValue).setText(sb);
        ((ImageView) views.ivBlurPreview).post(new ActionRunnable(9, this));
    }

    /**
     * The light and dark checkboxes are always set as opposites of isDarkMode. A dark-mode value
     * of 2 turns the auto switch on and disables both checkboxes, so the user can see the current
     * choice but cannot change it.
     */
    public final void refreshThemeChecks() {
        boolean isDarkMode = LauncherSettings.getInstance().isDarkMode();
        ((CheckBox) views.cbLight).setChecked(!isDarkMode);
        ((CheckBox) views.cbDark).setChecked(isDarkMode);
        ((Switch) views.swAuto).setChecked(LauncherSettings.getInstance().getDarkModeValue() == 2);
        ((CheckBox) views.cbDark).setEnabled(LauncherSettings.getInstance().getDarkModeValue() != 2);
        ((CheckBox) views.cbLight).setEnabled(LauncherSettings.getInstance().getDarkModeValue() != 2);
    }
}
