/*
 * Builds a weather card cell that shows current conditions together with six hourly slots. It
 * inflates its layout, checks each required child and wraps them in a WeatherHourlyBinding that
 * holds one WeatherHourlyItemBinding per slot. initViews shows a no-service message when
 * PermissionManager.locationWeatherCheck fails, and otherwise calls refreshWeather. refreshWeather
 * resolves the location for the database entry fetched with -1L through CacheManager, then fills
 * the current-conditions views and the hourly slots separately from their own cached data, showing
 * no-data only when neither is available. PrefsChangedEvent messages on the main thread rerun the
 * refresh or hide the center text, relying on the binding that initViews sets.
 */
package app.home.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.model.Item;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import java.util.ArrayList;

import app.home.actions.HomeActionClickListener;
import binding.WeatherHourlyBinding;
import events.PrefsChangedEvent;
import item.WeatherHourlyItemBinding;
import app.launcher.listener.ClickActionListener;
import logging.Logger2;
import app.launcher.model.LauncherSettings;
import util.ViewFinder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WeatherHourlyCardView extends CellView {

    public static final int VIEW_TYPE = 0;

    /**
     * Assigned only in initViews, while refreshWeather and onMessageEvent dereference it, so
     * initViews must run first.
     */
    public WeatherHourlyBinding binding;

    @SuppressLint("InflateParams")
    @Override
    public final void initViews() {
        // CellView's setup runs before this card adds its inflated content.
        super.initViews();

        // Inflated without a parent, so the root's layout params are ignored and replaced by the
        // explicit match-parent params used when the view is added below.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.wgc_weather42, null, false);
        // Every lookup in this sequence throws through missingView when its id is absent, so a
        // layout missing any view fails at inflation time instead of later on a null binding
        // field.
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
        // llHourly is checked and stored in the binding, but refreshWeather reaches the slots only
        // through the six item bindings.
        LinearLayout llHourly = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llHourly);
        if (llHourly == null) {
            throw missingView(root, R.id.llHourly);
        }
        // Slot containers llHourly0 through llHourly5 are looked up and bound in order, so hourly0
        // is the first slot filled and hourly5 the last.
        View hourlyView0 = ViewFinder.findChildViewById(root, R.id.llHourly0);
        if (hourlyView0 == null) {
            throw missingView(root, R.id.llHourly0);
        }
        // Each hourly slot is bound through WeatherHourlyItemBinding. Its time, icon and temp views are
        // filled in by refreshWeather.
        WeatherHourlyItemBinding hourly0 = WeatherHourlyItemBinding.bind(hourlyView0);
        View hourlyView1 = ViewFinder.findChildViewById(root, R.id.llHourly1);
        if (hourlyView1 == null) {
            throw missingView(root, R.id.llHourly1);
        }
        WeatherHourlyItemBinding hourly1 = WeatherHourlyItemBinding.bind(hourlyView1);
        View hourlyView2 = ViewFinder.findChildViewById(root, R.id.llHourly2);
        if (hourlyView2 == null) {
            throw missingView(root, R.id.llHourly2);
        }
        WeatherHourlyItemBinding hourly2 = WeatherHourlyItemBinding.bind(hourlyView2);
        View hourlyView3 = ViewFinder.findChildViewById(root, R.id.llHourly3);
        if (hourlyView3 == null) {
            throw missingView(root, R.id.llHourly3);
        }
        WeatherHourlyItemBinding hourly3 = WeatherHourlyItemBinding.bind(hourlyView3);
        View hourlyView4 = ViewFinder.findChildViewById(root, R.id.llHourly4);
        if (hourlyView4 == null) {
            throw missingView(root, R.id.llHourly4);
        }
        WeatherHourlyItemBinding hourly4 = WeatherHourlyItemBinding.bind(hourlyView4);
        View hourlyView5 = ViewFinder.findChildViewById(root, R.id.llHourly5);
        if (hourlyView5 == null) {
            throw missingView(root, R.id.llHourly5);
        }
        WeatherHourlyItemBinding hourly5 = WeatherHourlyItemBinding.bind(hourlyView5);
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
        // The root is cast to CardView, so the layout's top-level element must be a CardView.
        binding = new WeatherHourlyBinding((CardView) root, bgDark, clContent, flAll, ivWeatherIcon, llHourly,
                hourly0, hourly1, hourly2, hourly3, hourly4, hourly5, tvCenter, tvLocation, tvMaxMin, tvTemp,
                tvWeatherText);

        // The card fills the whole cell in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView((CardView) binding.root, params);
        // bgDark is only made visible in dark mode; otherwise the visibility set in the layout
        // stays.
        if(LauncherSettings.getInstance().isDarkMode()){
            ((View) binding.bgDark).setVisibility(View.VISIBLE);
        }
        // When the check passes, the center message is hidden and refreshWeather decides between
        // content and no-data; otherwise the content is hidden and a no-service message is shown.
        if(PermissionManager.locationWeatherCheck(getContext())){
            ((TextViewExt) binding.tvCenter).setVisibility(View.GONE);
            refreshWeather();
        }else {
            ((ConstraintLayout) binding.clContent).setVisibility(View.GONE);
            ((TextViewExt) binding.tvCenter).setText(R.string.wgc_weather_no_service);
            ((TextViewExt) binding.tvCenter).setVisibility(View.VISIBLE);

            // Kept only while refreshWeather never runs, since each refresh installs a
            // ClickActionListener over it.
            setOnClickListener(new HomeActionClickListener(14));
        }
    }

    // Reports an absent child view of the inflated layout by its resource name
    private static NullPointerException missingView(View root, int id) {
        // getResourceName gives the full package:type/entry name of the absent view.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onRecycle() {

    }

    public final void refreshWeather(){
        // The listener is replaced before any data check, so it is set even when the card ends up
        // showing no-data.
        setOnClickListener(new ClickActionListener(23, this));

        boolean success = false;
        // The entry returned by weatherLocationDB(-1L) is dereferenced without a check; a null
        // cached location skips both the current and the hourly sections.
        WeatherManager.WeatherLocation location = CacheManager.weatherLocation(DatabaseManager.get()
                .weatherLocationDB(-1L).getKey());
        if(location != null){
            // A null current result does not end the refresh here, because the hourly section
            // below can still mark it successful.
            WeatherManager.WeatherCurrent current = CacheManager.weatherCurrent(location.Key);
            if(current != null){
                // Each xxxxxx in the max/min template becomes the 24-hour maximum and each yyyyyy
                // the minimum, so a range of 31 to 24 fills in 31 and 24.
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

            // The hourly list comes from the cache under the same location key and is handed to
            // WeatherManager.processHourly before the null check and before display.
            ArrayList<WeatherManager.WeatherHourly> hourlies = CacheManager.weatherHourly(location.Key);
            WeatherManager.processHourly(hourlies);
            // Setting success here also covers a null current result; clContent is then shown
            // while the current-condition views keep whatever an earlier refresh put in them.
            if(hourlies != null){
                success = true;

                ((TextViewExt) binding.tvCenter).setVisibility(View.GONE);
                ((ConstraintLayout) binding.clContent).setVisibility(View.VISIBLE);

                // Three parallel lists in slot order, so index i in each refers to the same slot
                // and to entry i of hourlies.
                ArrayList<TextViewExt> times = new ArrayList<>();
                ArrayList<ImageView> icons = new ArrayList<>();
                ArrayList<TextViewExt> temps = new ArrayList<>();
                times.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly0).time);
                times.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly1).time);
                times.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly2).time);
                times.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly3).time);
                times.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly4).time);
                times.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly5).time);
                icons.add((ImageView) ((WeatherHourlyItemBinding) binding.hourly0).icon);
                icons.add((ImageView) ((WeatherHourlyItemBinding) binding.hourly1).icon);
                icons.add((ImageView) ((WeatherHourlyItemBinding) binding.hourly2).icon);
                icons.add((ImageView) ((WeatherHourlyItemBinding) binding.hourly3).icon);
                icons.add((ImageView) ((WeatherHourlyItemBinding) binding.hourly4).icon);
                icons.add((ImageView) ((WeatherHourlyItemBinding) binding.hourly5).icon);
                temps.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly0).temp);
                temps.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly1).temp);
                temps.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly2).temp);
                temps.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly3).temp);
                temps.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly4).temp);
                temps.add((TextViewExt) ((WeatherHourlyItemBinding) binding.hourly5).temp);
                // Runs once per slot, six times; with four hourly entries slots 0 to 3 are filled
                // and slots 4 and 5 cleared, while entries beyond the sixth are never shown.
                for (int i = 0; i < temps.size(); i++) {
                    if(i < hourlies.size()){
                        WeatherManager.WeatherHourly hourly = hourlies.get(i);
                        // The epoch value is scaled by 1000 into the millisecond timestamp passed
                        // to formatDate, and the long literal keeps that product in long
                        // arithmetic; the slot shows it in the kk hour pattern.
                        times.get(i).setText(ViewFinder.formatDate("kk", hourly.EpochDateTime * 1000L));
                        icons.get(i).setImageResource(WeatherManager.getIcon(hourly.WeatherIcon));
                        // Hourly temperatures use a literal degree sign rather than the
                        // wgc_weather_o_symbol resource used for the current temperature.
                        temps.get(i).setText(hourly.getTemperature() + "°");
                    }else {
                        // Unused slots are blanked so values from a longer earlier list do not
                        // linger after a refresh with fewer entries.
                        times.get(i).setText("");
                        icons.get(i).setImageDrawable(null);
                        temps.get(i).setText("");
                    }
                }
            }
        }

        // Reached when the location is missing or when both the current and hourly lookups
        // returned null; hiding clContent keeps stale values out of view.
        if(!success){
            ((TextViewExt) binding.tvCenter).setText(R.string.no_data);
            ((TextViewExt) binding.tvCenter).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.clContent).setVisibility(View.GONE);
        }
    }

    /**
     * EventBus delivers this on the main thread, so the view changes below happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrefsChangedEvent event) {
        if (event.key.equals("action_update_weather")) {
            // Only an event whose value matches the -1L used for the location lookup reruns the
            // refresh; any other value is only logged.
            if(event.value == -1L){
                refreshWeather();
            }else {
                Logger2.log("không update wgc weather do # current");
            }
        }
        if (event.key.equals("action_loading_weather")) {
            // Just hides the center text; clContent is left as it is until the next refresh.
            if(event.value == -1L){
                ((TextViewExt) binding.tvCenter).setVisibility(View.GONE);
            }
        }
    }

    protected WeatherHourlyCardView() {
        // Passes null for both the context and the item to CellView.
        super(null, null);
    }

    public WeatherHourlyCardView(Context context, Item widget) {
        super(context, widget);
    }
}
