/*
 * Builds a weather card cell that inflates its own layout, checks that every required child view
 * exists and wraps them in a WeatherCardBinding held in the public binding field. initViews shows
 * a no-service message when PermissionManager.locationWeatherCheck fails, and otherwise calls
 * refreshWeather. refreshWeather looks up the location for the database entry fetched with -1L
 * through CacheManager, then reads that location's cached current conditions. It either fills the
 * content views or falls back to a no-data message. PrefsChangedEvent messages delivered on the
 * main thread rerun the refresh or hide the center text, and both paths use the binding that only
 * initViews sets.
 */
package app.home.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.model.Item;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.ads.WeatherCardBinding;
import com.home.base.view.TextViewExt;

import app.home.actions.HomeActionClickListener;
import events.PrefsChangedEvent;
import app.launcher.listener.ClickActionListener;
import logging.Logger2;
import app.launcher.model.LauncherSettings;
import util.ViewFinder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WeatherCardView extends CellView {

    public static final int VIEW_TYPE = 0;

    /**
     * Assigned only in initViews, while refreshWeather and onMessageEvent dereference it, so
     * neither may run before initViews has completed.
     */
    public WeatherCardBinding binding;

    @SuppressLint("InflateParams")
    @Override
    public final void initViews() {
        // Lets CellView run its own setup before this card adds its inflated content as a child.
        super.initViews();

        // Inflated with a null parent and attachToRoot false, so the root element's layout params
        // are not applied; the view is attached below with explicit params instead.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.wgc_weather22, null, false);
        // Each lookup in this sequence throws through missingView when its id is absent, so a
        // layout without any of these views fails here rather than later on a null binding field.
        View bgDark = ViewFinder.findChildViewById(root, R.id.bgDark);
        if (bgDark == null) {
            throw missingView(root, R.id.bgDark);
        }
        ConstraintLayout clContent = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.clContent);
        if (clContent == null) {
            throw missingView(root, R.id.clContent);
        }
        FrameLayout flAll = (FrameLayout) ViewFinder.findChildViewById(root, R.id.flAll);
        if (flAll == null) {
            throw missingView(root, R.id.flAll);
        }
        ImageView ivWeatherIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.ivWeatherIcon);
        if (ivWeatherIcon == null) {
            throw missingView(root, R.id.ivWeatherIcon);
        }
        TextViewExt tvCenter = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvCenter);
        if (tvCenter == null) {
            throw missingView(root, R.id.tvCenter);
        }
        TextViewExt tvLocation = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvLocation);
        if (tvLocation == null) {
            throw missingView(root, R.id.tvLocation);
        }
        TextViewExt tvMaxMin = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvMaxMin);
        if (tvMaxMin == null) {
            throw missingView(root, R.id.tvMaxMin);
        }
        TextViewExt tvTemp = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvTemp);
        if (tvTemp == null) {
            throw missingView(root, R.id.tvTemp);
        }
        TextViewExt tvWeatherText = (TextViewExt) ViewFinder.findChildViewById(root, R.id.tvWeatherText);
        if (tvWeatherText == null) {
            throw missingView(root, R.id.tvWeatherText);
        }
        // The root is cast to CardView, so the layout's top-level element must be a CardView or
        // this throws ClassCastException.
        binding = new WeatherCardBinding((CardView) root, bgDark, clContent, flAll, ivWeatherIcon, tvCenter, tvLocation, tvMaxMin,
                tvTemp, tvWeatherText);

        // Both -1 values are MATCH_PARENT, so the card fills the whole cell.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        addView((CardView) binding.root, params);
        // bgDark is only switched on in dark mode; in light mode the visibility declared in the
        // layout is left unchanged.
        if(LauncherSettings.getInstance().isDarkMode()){
            ((View) binding.bgDark).setVisibility(View.VISIBLE);
        }
        if(PermissionManager.locationWeatherCheck(getContext())){
            ((TextViewExt) binding.tvCenter).setVisibility(View.GONE);
            refreshWeather();
        }else {
            ((ConstraintLayout) binding.clContent).setVisibility(View.GONE);
            ((TextViewExt) binding.tvCenter).setText(R.string.wgc_weather_no_service);
            ((TextViewExt) binding.tvCenter).setVisibility(View.VISIBLE);

            // This listener survives only in the no-permission branch, because refreshWeather
            // replaces the click listener every time it runs, including when an event triggers it
            // later.
            setOnClickListener(new HomeActionClickListener(13));
        }
    }

    // Reports an absent child view of the inflated layout by its resource name
    private static NullPointerException missingView(View root, int id) {
        // getResourceName returns the full package:type/entry name, so the message identifies
        // exactly which id is missing.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onRecycle() {

    }

    /**
     * The click listener is swapped first, so even a no-data result leaves ClickActionListener in
     * place rather than the no-service listener.
     */
    public final void refreshWeather(){
        setOnClickListener(new ClickActionListener(22, this));

        boolean success = false;
        // The result of weatherLocationDB(-1L) is dereferenced without a check, so that call must
        // return an entry; a null location from the cache leads straight to the no-data branch.
        WeatherManager.WeatherLocation location = CacheManager.weatherLocation(DatabaseManager.get()
                .weatherLocationDB(-1L).getKey());
        if(location != null){
            // A known location without cached current conditions also ends in the no-data branch.
            WeatherManager.WeatherCurrent current = CacheManager.weatherCurrent(location.Key);
            if(current != null){
                // String.replace swaps every xxxxxx in the max/min template for the 24-hour
                // maximum and every yyyyyy for the minimum, so with a maximum of 31 and a minimum
                // of 24 each token becomes 31 and 24 respectively.
                success = true;

                ((TextViewExt) binding.tvCenter).setVisibility(View.GONE);
                ((ConstraintLayout) binding.clContent).setVisibility(View.VISIBLE);

                ((TextViewExt) binding.tvLocation).setText(location.LocalizedName);
                ((TextViewExt) binding.tvTemp).setText(current.getTemperature() + getContext().getString(R.string.wgc_weather_o_symbol));
                ((ImageView) binding.ivWeatherIcon).setImageResource(WeatherManager.getIcon(current.WeatherIcon));
                ((TextViewExt) binding.tvWeatherText).setText(current.WeatherText);
                ((TextViewExt) binding.tvMaxMin).setText(getContext().getString(R.string.wgc_weather_max_min)
                        .replace("xxxxxx", "" + current.TemperatureSummary.Past24HourRange.getMaximum())
                        .replace("yyyyyy", "" + current.TemperatureSummary.Past24HourRange.getMinimum())
                );

                ((FrameLayout) binding.flAll).setBackgroundResource(WeatherManager.getBackground(current.WeatherIcon, current.IsDayTime));
            }
        }

        // Reached when either cache lookup returned null; hiding clContent keeps values from an
        // earlier successful refresh off the screen.
        if(!success){
            ((TextViewExt) binding.tvCenter).setText(R.string.no_data);
            ((TextViewExt) binding.tvCenter).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.clContent).setVisibility(View.GONE);
        }
    }

    /**
     * EventBus delivers this on the main thread, so the view updates below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrefsChangedEvent event) {
        if (event.key.equals("action_update_weather")) {
            // Only an event carrying -1L, the same value refreshWeather passes to
            // weatherLocationDB, refreshes this card; any other value is only logged.
            if(event.value == -1L){
                refreshWeather();
            }else {
                Logger2.log("không update wgc weather do # current");
            }
        }
        if (event.key.equals("action_loading_weather")) {
            // Only the center text is hidden here; clContent's visibility is left for the next
            // refreshWeather to set.
            if(event.value == -1L){
                ((TextViewExt) binding.tvCenter).setVisibility(View.GONE);
            }
        }
    }

    protected WeatherCardView() {
        // Passes null for both the context and the item to CellView.
        super(null, null);
    }

    public WeatherCardView(Context context, Item widget) {
        super(context, widget);
    }
}
