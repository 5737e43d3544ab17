/*
 * Builds the launcher's top-level settings screen. The activity inflates its layout and confirms
 * that every required child view exists. It packs those views into a SettingsActivityBinding,
 * tints each row icon, and sets the haptic-feedback switch from the stored preference. Each row
 * gets a SettingsMenuListener carrying an integer code, and the haptic switch gets a
 * CheckedChangeListener. Theme colours, the handling of one activity result and a background task
 * on resume are layered over the BaseSettingsActivity lifecycle. The other overrides read the
 * `binding` field that onCreate assigns, so they depend on onCreate having finished without
 * throwing.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.SettingsMenuListener;

import com.bo.ios.launcher.ui.view.widget.RequestDefault;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;

import app.task.GenericHandler;

import util.ViewFinder;

import listeners.CheckedChangeListener;

import app.utils.CommonUtils;

import app.launcher.model.LauncherSettings;

import databinding.SettingsActivityBinding;

/**
 * Main settings menu whose rows each open a section through an integer-coded listener.
 */
public class SettingsActivity extends BaseSettingsActivity {

    /**
     * Holds every view that onCreate looked up. It stays null until onCreate finishes, so later
     * overrides that use it assume a successful onCreate.
     */
    public SettingsActivityBinding binding;

    /**
     * Code passed to the "General" row's SettingsMenuListener, in place of a literal 0.
     */
    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and no attachment, because the resulting view is later handed to
        // setContentView as the root itself.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Each required view is looked up the same way. If a lookup returns null, missingView's
        // exception is thrown, so onCreate stops before `binding` is assigned.
        ImageView alIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.al_ivIcon);
        if (alIvIcon == null) {
            throw missingView(view, R.id.al_ivIcon);
        }
        ImageView backupIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.backup_ivIcon);
        if (backupIvIcon == null) {
            throw missingView(view, R.id.backup_ivIcon);
        }
        // The banner, the three CardViews, rlHapticFeedback and the ScrollView must be present in
        // the layout. They are only checked here, though, and are not passed into the binding.
        if ((Banner) ViewFinder.findChildViewById(view, R.id.banner) == null) {
            throw missingView(view, R.id.banner);
        }
        if ((CardView) ViewFinder.findChildViewById(view, R.id.cv0) == null) {
            throw missingView(view, R.id.cv0);
        }
        if ((CardView) ViewFinder.findChildViewById(view, R.id.cv1) == null) {
            throw missingView(view, R.id.cv1);
        }
        if ((CardView) ViewFinder.findChildViewById(view, R.id.cv2) == null) {
            throw missingView(view, R.id.cv2);
        }
        ImageView defaultIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.default_ivIcon);
        if (defaultIvIcon == null) {
            throw missingView(view, R.id.default_ivIcon);
        }
        ImageView displayIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.display_ivIcon);
        if (displayIvIcon == null) {
            throw missingView(view, R.id.display_ivIcon);
        }
        ImageView generalIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.general_ivIcon);
        if (generalIvIcon == null) {
            throw missingView(view, R.id.general_ivIcon);
        }
        ImageView hapticFeedbackIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.hapticFeedback_ivIcon);
        if (hapticFeedbackIvIcon == null) {
            throw missingView(view, R.id.hapticFeedback_ivIcon);
        }
        ImageView hideAppIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.hideApp_ivIcon);
        if (hideAppIvIcon == null) {
            throw missingView(view, R.id.hideApp_ivIcon);
        }
        ImageView homeScreenIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.homeScreen_ivIcon);
        if (homeScreenIvIcon == null) {
            throw missingView(view, R.id.homeScreen_ivIcon);
        }
        ImageView iconPackIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.iconPack_ivIcon);
        if (iconPackIvIcon == null) {
            throw missingView(view, R.id.iconPack_ivIcon);
        }
        ImageView languageIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.language_ivIcon);
        if (languageIvIcon == null) {
            throw missingView(view, R.id.language_ivIcon);
        }
        LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llContent);
        if (llContent == null) {
            throw missingView(view, R.id.llContent);
        }
        ImageView policyIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.policy_IvIcon);
        if (policyIvIcon == null) {
            throw missingView(view, R.id.policy_IvIcon);
        }
        RequestDefault requestDefault = (RequestDefault) ViewFinder.findChildViewById(view, R.id.requestDefault);
        if (requestDefault == null) {
            throw missingView(view, R.id.requestDefault);
        }
        ImageView resetIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.reset_ivIcon);
        if (resetIvIcon == null) {
            throw missingView(view, R.id.reset_ivIcon);
        }
        RelativeLayout rlAL = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlAL);
        if (rlAL == null) {
            throw missingView(view, R.id.rlAL);
        }
        RelativeLayout rlBackup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlBackup);
        if (rlBackup == null) {
            throw missingView(view, R.id.rlBackup);
        }
        RelativeLayout rlDefault = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlDefault);
        if (rlDefault == null) {
            throw missingView(view, R.id.rlDefault);
        }
        RelativeLayout rlDisplay = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlDisplay);
        if (rlDisplay == null) {
            throw missingView(view, R.id.rlDisplay);
        }
        RelativeLayout rlGeneral = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlGeneral);
        if (rlGeneral == null) {
            throw missingView(view, R.id.rlGeneral);
        }
        if ((RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlHapticFeedback) == null) {
            throw missingView(view, R.id.rlHapticFeedback);
        }
        RelativeLayout rlHideApp = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlHideApp);
        if (rlHideApp == null) {
            throw missingView(view, R.id.rlHideApp);
        }
        RelativeLayout rlHomeScreen = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlHomeScreen);
        if (rlHomeScreen == null) {
            throw missingView(view, R.id.rlHomeScreen);
        }
        RelativeLayout rlIconStyle = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlIconStyle);
        if (rlIconStyle == null) {
            throw missingView(view, R.id.rlIconStyle);
        }
        RelativeLayout rlLanguage = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlLanguage);
        if (rlLanguage == null) {
            throw missingView(view, R.id.rlLanguage);
        }
        RelativeLayout rlPolicy = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlPolicy);
        if (rlPolicy == null) {
            throw missingView(view, R.id.rlPolicy);
        }
        RelativeLayout rlReset = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlReset);
        if (rlReset == null) {
            throw missingView(view, R.id.rlReset);
        }
        RelativeLayout rlSearch = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlSearch);
        if (rlSearch == null) {
            throw missingView(view, R.id.rlSearch);
        }
        RelativeLayout rlSupport = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlSupport);
        if (rlSupport == null) {
            throw missingView(view, R.id.rlSupport);
        }
        RelativeLayout rlTransformers = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlTransformers);
        if (rlTransformers == null) {
            throw missingView(view, R.id.rlTransformers);
        }
        RelativeLayout rlWallpapers = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rlWallpapers);
        if (rlWallpapers == null) {
            throw missingView(view, R.id.rlWallpapers);
        }
        if ((ScrollView) ViewFinder.findChildViewById(view, R.id.scrollView) == null) {
            throw missingView(view, R.id.scrollView);
        }
        ImageView searchIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.search_ivIcon);
        if (searchIvIcon == null) {
            throw missingView(view, R.id.search_ivIcon);
        }
        ImageView supportIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.support_IvIcon);
        if (supportIvIcon == null) {
            throw missingView(view, R.id.support_IvIcon);
        }
        Switch swHapticFeedback = (Switch) ViewFinder.findChildViewById(view, R.id.swHapticFeedback);
        if (swHapticFeedback == null) {
            throw missingView(view, R.id.swHapticFeedback);
        }
        ImageView transformersIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.transformers_ivIcon);
        if (transformersIvIcon == null) {
            throw missingView(view, R.id.transformers_ivIcon);
        }
        ImageView wallpapersIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.wallpapers_ivIcon);
        if (wallpapersIvIcon == null) {
            throw missingView(view, R.id.wallpapers_ivIcon);
        }
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        // The arguments are positional, so their order must match the SettingsActivityBinding
        // constructor exactly. Swapping two views of the same type would compile without error but
        // wire the wrong view.
        binding = new SettingsActivityBinding(root, alIvIcon, backupIvIcon, defaultIvIcon,
                displayIvIcon, generalIvIcon, hapticFeedbackIvIcon, hideAppIvIcon, homeScreenIvIcon,
                iconPackIvIcon, languageIvIcon, llContent, policyIvIcon, requestDefault,
                resetIvIcon, rlAL, rlBackup, rlDefault,
                rlDisplay, rlGeneral, rlHideApp, rlHomeScreen,
                rlIconStyle, rlLanguage, rlPolicy, rlReset,
                rlSearch, rlSupport, rlTransformers, rlWallpapers,
                searchIvIcon, supportIvIcon, swHapticFeedback, transformersIvIcon, wallpapersIvIcon);
        // The lines that follow cast each icon's background to GradientDrawable and recolour it.
        // An icon whose background is any other drawable type would throw ClassCastException here.
        setContentView(root);
        ((GradientDrawable) binding.generalIvIcon.getBackground()).setColor(Color.parseColor("#660000")); // General
        ((GradientDrawable) binding.homeScreenIvIcon.getBackground()).setColor(Color.parseColor("#FF6666"));
        ((GradientDrawable) binding.searchIvIcon.getBackground()).setColor(Color.parseColor("#00FFCC"));
        ((GradientDrawable) binding.alIvIcon.getBackground()).setColor(Color.parseColor("#FFCC00"));
        ((GradientDrawable) binding.iconPackIvIcon.getBackground()).setColor(Color.parseColor("#800080"));
        ((GradientDrawable) binding.displayIvIcon.getBackground()).setColor(Color.parseColor("#3399FF")); // Display Settings
        ((GradientDrawable) binding.transformersIvIcon.getBackground()).setColor(Color.parseColor("#996600"));
        ((GradientDrawable) binding.wallpapersIvIcon.getBackground()).setColor(Color.parseColor("#CC99CC"));
        ((GradientDrawable) binding.hideAppIvIcon.getBackground()).setColor(Color.parseColor("#FFCC99"));
        ((GradientDrawable) binding.languageIvIcon.getBackground()).setColor(Color.parseColor("#0000FF"));
        ((GradientDrawable) binding.hapticFeedbackIvIcon.getBackground()).setColor(Color.parseColor("#006600"));
        ((GradientDrawable) binding.supportIvIcon.getBackground()).setColor(Color.parseColor("#000033"));
        ((GradientDrawable) binding.policyIvIcon.getBackground()).setColor(Color.parseColor("#2c79bd"));
        ((GradientDrawable) binding.defaultIvIcon.getBackground()).setColor(Color.parseColor("#FF99CC"));
        ((GradientDrawable) binding.resetIvIcon.getBackground()).setColor(Color.parseColor("#CC9900"));
        ((GradientDrawable) binding.backupIvIcon.getBackground()).setColor(Color.parseColor("#0033CC"));

        // Reads the haptic-feedback preference with TRUE as the fallback value and unboxes it with
        // booleanValue(). A null result from get would therefore throw a NullPointerException.
        binding.swHapticFeedback.setChecked(LauncherSettings.getInstance()
                .get(R.string.pref_key__haptic_feedback, Boolean.TRUE).booleanValue());
    }

    @Override
    public final View getSlideView() {
        // Supplies the content container, rather than the whole root, as the view the base class
        // asks for.
        return binding.llContent;
    }

    @Override
    public final void initListeners() {
        // Each row gets its own SettingsMenuListener, built with this activity and a distinct
        // code: 0 for General, 6–14 for the display-related rows, and 1–5 for the support and
        // maintenance rows. The code is what tells the shared listener class which row was
        // clicked.
        binding.rlGeneral.setOnClickListener(new SettingsMenuListener(this, initialValue));
        binding.rlHomeScreen.setOnClickListener(new SettingsMenuListener(this, 6));
        binding.rlSearch.setOnClickListener(new SettingsMenuListener(this, 7));
        binding.rlAL.setOnClickListener(new SettingsMenuListener(this, 8));
        binding.rlIconStyle.setOnClickListener(new SettingsMenuListener(this, 9));
        binding.rlDisplay.setOnClickListener(new SettingsMenuListener(this, 10));
        binding.rlTransformers.setOnClickListener(new SettingsMenuListener(this, 11));
        binding.rlWallpapers.setOnClickListener(new SettingsMenuListener(this, 12));
        binding.rlHideApp.setOnClickListener(new SettingsMenuListener(this, 13));
        binding.rlLanguage.setOnClickListener(new SettingsMenuListener(this, 14));
        // The code 4 here goes to CheckedChangeListener, a different class from the
        // SettingsMenuListener that also receives 4 for rlReset, so the two values are not the
        // same switch case.
        binding.swHapticFeedback.setOnCheckedChangeListener(new CheckedChangeListener(4, this));
        binding.rlSupport.setOnClickListener(new SettingsMenuListener(this, 1));
        binding.rlPolicy.setOnClickListener(new SettingsMenuListener(this, 2));
        binding.rlDefault.setOnClickListener(new SettingsMenuListener(this, 3));
        binding.rlReset.setOnClickListener(new SettingsMenuListener(this, 4));
        binding.rlBackup.setOnClickListener(new SettingsMenuListener(this, 5));
    }

    @Override
    public final void applyTheme() {
        // The base theme is applied first, so the colours set below override whatever it set on
        // the request-default widget.
        super.applyTheme();
        // In dark mode the request-default widget gets the card background colour as well as
        // dark-theme text.
        if (LauncherSettings.getInstance().isDarkMode()) {
            int cardColor = getCardBackgroundColor();
            binding.requestDefault.setBackgroundColor(cardColor);
            binding.requestDefault.binding.label.setTextColor(ContextCompat.getColor(this, R.color.Dark_TextColor));
        } else {
            // In light mode only the label colour changes. The widget's background keeps whatever
            // it already had.
            binding.requestDefault.binding.label.setTextColor(ContextCompat.getColor(this, R.color.Light_TextColor));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity closes itself only when request code 1238 returns RESULT_OK. Any other code
        // or result leaves it open.
        if (requestCode == 1238
                && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guards against posting the task when onCreate did not get as far as assigning `binding`.
        if (binding != null) {
            // Posts a GenericHandler built with code 15 and this activity through
            // CommonUtils.postOnBackground on every resume.
            CommonUtils.postOnBackground(this, new GenericHandler(15, this));
        }
    }

    /**
     * Builds the exception thrown for an absent required view, naming it by its resource name such
     * as "package:id/rlAL". getResourceName throws Resources.NotFoundException if the ID itself is
     * unknown.
     */
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
