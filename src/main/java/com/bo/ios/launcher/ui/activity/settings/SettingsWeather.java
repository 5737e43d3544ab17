/*
 * Weather settings screen. onCreate inflates the layout, checks that every required child view
 * exists, wraps them in a SettingsWeatherBinding, and then paints the current choices from
 * LauncherSettings. Three left/right control pairs each show which of two options is selected.
 * Four update rows show a check mark on the chosen refresh interval. setListeners gives each of
 * those ten controls its own WeatherUnitClickListener, and the update methods re-read
 * LauncherSettings every time they run. binding is assigned only inside onCreate, so setListeners
 * and the update methods need onCreate to have reached that point first.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.WeatherUnitClickListener;

import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;
import com.home.base.view.TextViewExt;

import app.launcher.model.LauncherSettings;

import databinding.SettingsWeatherBinding;

import util.ViewFinder;

import scroll.ScrollUtils;

public class SettingsWeather extends BaseSettingsActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null unless onCreate finds every required view; it is assigned once there and read by
     * every later method.
     */
    public SettingsWeatherBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and is not attached here; the root is handed to
        // setContentView only after all children have been found.
        View view = getLayoutInflater().inflate(R.layout.activity_settings_weather, null, false);
        // Holds the id of the view being looked up, so the error can name the first one that is missing
        int missingId = R.id.actionbar;
        // missingId is set before each lookup, so when a lookup returns null, control drops out of
        // the nesting to the throw with that id still set; for example, if statusView is absent,
        // the exception names R.id.statusView.
        SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChild(view, R.id.actionbar);
        if (actionbar != null) {
            missingId = R.id.banner;
            Banner banner = (Banner) ViewFinder.findChild(view, R.id.banner);
            if (banner != null) {
                missingId = R.id.llContent;
                // llContent is only checked for presence; the view found here is not passed to the
                // binding.
                if ((LinearLayout) ViewFinder.findChild(view, R.id.llContent) != null) {
                    missingId = R.id.scrollView;
                    ScrollView scrollView = (ScrollView) ViewFinder.findChild(view, R.id.scrollView);
                    if (scrollView != null) {
                        missingId = R.id.statusView;
                        StatusView statusView = (StatusView) ViewFinder.findChild(view, R.id.statusView);
                        if (statusView != null) {
                            missingId = R.id.unit_tvC;
                            TextViewExt unitTvC = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvC);
                            if (unitTvC != null) {
                                missingId = R.id.unit_tvF;
                                TextViewExt unitTvF = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvF);
                                if (unitTvF != null) {
                                    missingId = R.id.unit_tvIn;
                                    TextViewExt unitTvIn = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvIn);
                                    if (unitTvIn != null) {
                                        missingId = R.id.unit_tvInHg;
                                        TextViewExt unitTvInHg = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvInHg);
                                        if (unitTvInHg != null) {
                                            missingId = R.id.unit_tvKm;
                                            TextViewExt unitTvKm = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvKm);
                                            if (unitTvKm != null) {
                                                missingId = R.id.unit_tvMb;
                                                TextViewExt unitTvMb = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvMb);
                                                if (unitTvMb != null) {
                                                    missingId = R.id.unit_tvMile;
                                                    TextViewExt unitTvMile = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvMile);
                                                    if (unitTvMile != null) {
                                                        missingId = R.id.unit_tvMm;
                                                        TextViewExt unitTvMm = (TextViewExt) ViewFinder.findChild(view, R.id.unit_tvMm);
                                                        if (unitTvMm != null) {
                                                            missingId = R.id.updateIvCheck1;
                                                            ImageView updateIvCheck1 = (ImageView) ViewFinder.findChild(view, R.id.updateIvCheck1);
                                                            if (updateIvCheck1 != null) {
                                                                missingId = R.id.updateIvCheck2;
                                                                ImageView updateIvCheck2 = (ImageView) ViewFinder.findChild(view, R.id.updateIvCheck2);
                                                                if (updateIvCheck2 != null) {
                                                                    missingId = R.id.updateIvCheck3;
                                                                    ImageView updateIvCheck3 = (ImageView) ViewFinder.findChild(view, R.id.updateIvCheck3);
                                                                    if (updateIvCheck3 != null) {
                                                                        missingId = R.id.updateIvCheck4;
                                                                        ImageView updateIvCheck4 = (ImageView) ViewFinder.findChild(view, R.id.updateIvCheck4);
                                                                        if (updateIvCheck4 != null) {
                                                                            missingId = R.id.updateRl1;
                                                                            RelativeLayout updateRl1 = (RelativeLayout) ViewFinder.findChild(view, R.id.updateRl1);
                                                                            if (updateRl1 != null) {
                                                                                missingId = R.id.updateRl2;
                                                                                RelativeLayout updateRl2 = (RelativeLayout) ViewFinder.findChild(view, R.id.updateRl2);
                                                                                if (updateRl2 != null) {
                                                                                    missingId = R.id.updateRl3;
                                                                                    RelativeLayout updateRl3 = (RelativeLayout) ViewFinder.findChild(view, R.id.updateRl3);
                                                                                    if (updateRl3 != null) {
                                                                                        missingId = R.id.updateRl4;
                                                                                        RelativeLayout updateRl4 = (RelativeLayout) ViewFinder.findChild(view, R.id.updateRl4);
                                                                                        if (updateRl4 != null) {
                                                                                            missingId = R.id.updateTv1;
                                                                                            TextViewExt updateTv1 = (TextViewExt) ViewFinder.findChild(view, R.id.updateTv1);
                                                                                            if (updateTv1 != null) {
                                                                                                missingId = R.id.updateTv2;
                                                                                                TextViewExt updateTv2 = (TextViewExt) ViewFinder.findChild(view, R.id.updateTv2);
                                                                                                if (updateTv2 != null) {
                                                                                                    missingId = R.id.updateTv3;
                                                                                                    TextViewExt updateTv3 = (TextViewExt) ViewFinder.findChild(view, R.id.updateTv3);
                                                                                                    if (updateTv3 != null) {
                                                                                                        // The cast requires the layout's root element to be
                                                                                                        // a RelativeLayout; any other root type throws
                                                                                                        // ClassCastException at this point.
                                                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                                                        // The binding constructor takes the views in this
                                                                                                        // fixed positional order, so adding or reordering a
                                                                                                        // view means changing this call and the lookups
                                                                                                        // above together.
                                                                                                        binding = new SettingsWeatherBinding(root, actionbar, banner, scrollView,
                                                                                                                statusView, unitTvC, unitTvF, unitTvIn, unitTvInHg, unitTvKm,
                                                                                                                unitTvMb, unitTvMile, unitTvMm, updateIvCheck1, updateIvCheck2,
                                                                                                                updateIvCheck3, updateIvCheck4, updateRl1, updateRl2, updateRl3,
                                                                                                                updateRl4, updateTv1, updateTv2, updateTv3);
                                                                                                        setContentView(root);

                                                                                                        // The three paint steps and updateCheckIcons read
                                                                                                        // only LauncherSettings and the views held in
                                                                                                        // binding, so they must run after binding is
                                                                                                        // assigned and not before.
                                                                                                        updateSpeedUnitBackground();
                                                                                                        updateTemperatureUnitBackground();
                                                                                                        updateDistanceUnitBackground();
                                                                                                        updateCheckIcons();
                                                                                                        ScrollUtils.setupScrollView(binding.scrollView);
                                                                                                        // This is the only successful exit; reaching the
                                                                                                        // lines after the nesting means one of the lookups
                                                                                                        // returned null.
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name, so the message
        // identifies the absent view rather than showing a bare number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Back navigation plays the same slide animation pair that finish uses.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * overridePendingTransition is called right after super.finish() because it applies to the
     * transition that was just started.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Each control gets a separate listener instance with its own index, and the ten indices run
     * from 0 to 9. The first six go to the three left/right pairs in left-then-right order, so one
     * listener class can tell all ten controls apart.
     */
    @Override
    public final void setListeners() {
        // Actionbar
        binding.actionbar.setSettingsChildActionbarListener(new ActivityTask(this, 13));
        // Listeners
        binding.speedUnitLeft.setOnClickListener(new WeatherUnitClickListener(this, 0));
        binding.speedUnitRight.setOnClickListener(new WeatherUnitClickListener(this, 1));

        binding.temperatureUnitLeft.setOnClickListener(new WeatherUnitClickListener(this, 2));
        binding.temperatureUnitRight.setOnClickListener(new WeatherUnitClickListener(this, 3));

        binding.distanceUnitLeft.setOnClickListener(new WeatherUnitClickListener(this, 4));
        binding.distanceUnitRight.setOnClickListener(new WeatherUnitClickListener(this, 5));

        // Indices 6 to 9 map to the four update rows in the same order as the four check icons in
        // updateCheckIcons.
        binding.updateRl1.setOnClickListener(new WeatherUnitClickListener(this, 6));
        binding.updateRl2.setOnClickListener(new WeatherUnitClickListener(this, 7));
        binding.updateRl3.setOnClickListener(new WeatherUnitClickListener(this, 8));
        binding.updateRl4.setOnClickListener(new WeatherUnitClickListener(this, 9));
    }

    /**
     * Exactly one half of the pair gets a _select drawable, and the other half gets the plain
     * drawable tinted with the inherited card background colour. The choice follows
     * isWeatherCelsius: true selects the right half, and false selects the left.
     */
    public final void updateSpeedUnitBackground() {
        LauncherSettings ls = LauncherSettings.getInstance();
        if (ls.isWeatherCelsius()) {
            binding.speedUnitLeft.setBackgroundResource(R.drawable.settings_weather_bg_block_child_left);
            // The background is read back after setBackgroundResource so that setColor acts on the
            // drawable just installed. The cast requires the plain drawable resource to inflate as
            // a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) binding.speedUnitLeft.getBackground();
            drawable.setColor(getCardBackgroundColor());
            binding.speedUnitRight.setBackgroundResource(R.drawable.settings_weather_bg_block_child_right_select);
        } else {
            binding.speedUnitLeft.setBackgroundResource(R.drawable.settings_weather_bg_block_child_left_select);
            binding.speedUnitRight.setBackgroundResource(R.drawable.settings_weather_bg_block_child_right);
            GradientDrawable drawable = (GradientDrawable) binding.speedUnitRight.getBackground();
            drawable.setColor(getCardBackgroundColor());
        }
    }

    /**
     * This follows the same pattern as the speed pair but is keyed on isWeatherDistanceUnit: true
     * selects the right half, and false selects the left.
     */
    public final void updateTemperatureUnitBackground() {
        LauncherSettings ls = LauncherSettings.getInstance();
        if (ls.isWeatherDistanceUnit()) {
            binding.temperatureUnitLeft.setBackgroundResource(R.drawable.settings_weather_bg_block_child_left);
            GradientDrawable drawable = (GradientDrawable) binding.temperatureUnitLeft.getBackground();
            drawable.setColor(getCardBackgroundColor());
            binding.temperatureUnitRight.setBackgroundResource(R.drawable.settings_weather_bg_block_child_right_select);
        } else {
            binding.temperatureUnitLeft.setBackgroundResource(R.drawable.settings_weather_bg_block_child_left_select);
            binding.temperatureUnitRight.setBackgroundResource(R.drawable.settings_weather_bg_block_child_right);
            GradientDrawable drawable = (GradientDrawable) binding.temperatureUnitRight.getBackground();
            drawable.setColor(getCardBackgroundColor());
        }
    }

    /**
     * This follows the same pattern again, keyed on isWeatherAltitudeUnit: true selects the right
     * half, and false selects the left.
     */
    public final void updateDistanceUnitBackground() {
        LauncherSettings ls = LauncherSettings.getInstance();
        if (ls.isWeatherAltitudeUnit()) {
            binding.distanceUnitLeft.setBackgroundResource(R.drawable.settings_weather_bg_block_child_left);
            GradientDrawable drawable = (GradientDrawable) binding.distanceUnitLeft.getBackground();
            drawable.setColor(getCardBackgroundColor());
            binding.distanceUnitRight.setBackgroundResource(R.drawable.settings_weather_bg_block_child_right_select);
        } else {
            binding.distanceUnitLeft.setBackgroundResource(R.drawable.settings_weather_bg_block_child_left_select);
            binding.distanceUnitRight.setBackgroundResource(R.drawable.settings_weather_bg_block_child_right);
            GradientDrawable drawable = (GradientDrawable) binding.distanceUnitRight.getBackground();
            drawable.setColor(getCardBackgroundColor());
        }
    }

    /**
     * All four checks are hidden first, so at most one is visible afterwards. INVISIBLE keeps each
     * icon's space, so the rows do not shift. A getWeatherUpdateTime of 1, 2, 4 or 12 shows check
     * 1, 2, 3 or 4 respectively; for example, 4 shows updateIvCheck3. Any other value, including
     * 0, leaves every check hidden.
     */
    public final void updateCheckIcons() {
        binding.updateIvCheck1.setVisibility(View.INVISIBLE);
        binding.updateIvCheck2.setVisibility(View.INVISIBLE);
        binding.updateIvCheck3.setVisibility(View.INVISIBLE);
        binding.updateIvCheck4.setVisibility(View.INVISIBLE);
        int checkPosition = LauncherSettings.getInstance().getWeatherUpdateTime();
        switch (checkPosition) {
            case 1:
                binding.updateIvCheck1.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.updateIvCheck2.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.updateIvCheck3.setVisibility(View.VISIBLE);
                break;
            case 12:
                binding.updateIvCheck4.setVisibility(View.VISIBLE);
                break;
        }
    }
}
