/*
 * Shows cached weather for one saved location, picked by the long "idDB" fragment argument.
 * onCreate reads that id and registers on the default EventBus. onCreateView builds the view
 * binding once, throwing if a required child view is missing, and sets up a horizontal hourly list
 * and a vertical daily list. It then fills the views through refreshWeather and may start a
 * background TaskRunnable when a location permission check passes. refreshWeather reads location,
 * current, hourly and daily data from CacheManager into the binding. A matching PrefsChangedEvent
 * re-runs it on the main thread until onDestroyView unregisters.
 */
package app.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.manager.CacheManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.PermissionManager;
import com.bo.ios.launcher.manager.WeatherManager;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockNormal;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockPressure;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockPressureCenter;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockUV;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockWind;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import app.callback.StorageSettingsCallback;

import app.adapter.WeatherDailyAdapter;
import app.adapter.WeatherHourlyAdapter;

import tasks.TaskRunner;

import util.ViewFinder;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.PrefsChangedEvent;

import w2.IconStyleViews;

public class WeatherFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    /**
     * Holds the layout root and its child views; it is built by the first onCreateView only and
     * then reused by every later onCreateView on the same fragment instance.
     */
    public IconStyleViews binding;
    /**
     * A new wrapper is made on each onCreateView and returned as the fragment's view, with the
     * reused binding root as its only child.
     */
    public FrameLayout weatherContainer;
    /**
     * -2L means no id has been read yet; refreshWeather returns false while it holds, and
     * onMessageEvent compares incoming event ids against it.
     */
    public long dbId = -2L;
    /**
     * Both adapters are created together with the binding, and refreshWeather replaces their item
     * lists in place.
     */
    public WeatherHourlyAdapter hourlyAdapter;
    public WeatherDailyAdapter dailyAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; Bundle.getLong yields 0 when "idDB" is absent, so
        // a missing key still replaces the -2L marker.
        dbId = getArguments().getLong("idDB");
        // EventBus throws if an already registered subscriber is registered again, and
        // onCreateView also registers, so both calls check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view group from an earlier onCreateView call is emptied so the reused binding root loses its
        // old parent; Android throws on addView of a view that already has one, which the addView
        // below would do.
        if (weatherContainer != null) {
            weatherContainer.removeAllViews();
            weatherContainer = null;
        }
        // A wrapper is created on every call even when the binding is reused, so the old wrapper
        // emptied above is dropped.
        weatherContainer = new FrameLayout(requireContext());
        // The view is inflated and its children are looked up only once per fragment instance;
        // later calls skip straight to registration and refresh.
        if (binding == null) {
            // attachToRoot is false because the root is added to weatherContainer by hand below;
            // the root is later cast to FrameLayout, so the layout's root must be one.
            View view = inflater.inflate(R.layout.fragment_weather, container, false);
            // Always holds the id of the lookup in progress, so when one returns null the throw
            // after the block names exactly that view.
            int id;
            // Leaves this block once every required view is found; otherwise falls through to the throw
            missingId:
            {
                // Views are looked up one by one in this fixed order; the first null leaves the
                // nested ifs and reaches the throw, and later ids are never tried.
                id = R.id.blockCloud;
                WeatherBlockNormal blockCloud = (WeatherBlockNormal) ViewFinder.find(view, id);
                if (blockCloud != null) {
                    id = R.id.blockFeel;
                    WeatherBlockNormal blockFeel = (WeatherBlockNormal) ViewFinder.find(view, id);
                    if (blockFeel != null) {
                        id = R.id.blockHumidity;
                        WeatherBlockNormal blockHumidity = (WeatherBlockNormal) ViewFinder.find(view, id);
                        if (blockHumidity != null) {
                            id = R.id.blockPrecipitation;
                            WeatherBlockNormal blockPrecipitation = (WeatherBlockNormal) ViewFinder.find(view, id);
                            if (blockPrecipitation != null) {
                                id = R.id.blockPressure;
                                WeatherBlockPressure blockPressure = (WeatherBlockPressure) ViewFinder.find(view, id);
                                if (blockPressure != null) {
                                    id = R.id.blockUV;
                                    WeatherBlockUV blockUV = (WeatherBlockUV) ViewFinder.find(view, id);
                                    if (blockUV != null) {
                                        id = R.id.blockVisibility;
                                        WeatherBlockNormal blockVisibility = (WeatherBlockNormal) ViewFinder.find(view, id);
                                        if (blockVisibility != null) {
                                            id = R.id.blockWind;
                                            WeatherBlockWind blockWind = (WeatherBlockWind) ViewFinder.find(view, id);
                                            if (blockWind != null) {
                                                id = R.id.current_tvMaxMin;
                                                TextViewExt currentTvMaxMin = (TextViewExt) ViewFinder.find(view, id);
                                                if (currentTvMaxMin != null) {
                                                    id = R.id.current_tvTemp;
                                                    TextViewExt currentTvTemp = (TextViewExt) ViewFinder.find(view, id);
                                                    if (currentTvTemp != null) {
                                                        id = R.id.current_tvWeatherText;
                                                        TextViewExt currentTvWeatherText = (TextViewExt) ViewFinder.find(view, id);
                                                        if (currentTvWeatherText != null) {
                                                            id = R.id.llBlock;
                                                            LinearLayout llBlock = (LinearLayout) ViewFinder.find(view, id);
                                                            if (llBlock != null) {
                                                                id = R.id.llCurrent;
                                                                LinearLayout llCurrent = (LinearLayout) ViewFinder.find(view, id);
                                                                if (llCurrent != null) {
                                                                    id = R.id.llDaily;
                                                                    LinearLayout llDaily = (LinearLayout) ViewFinder.find(view, id);
                                                                    if (llDaily != null) {
                                                                        id = R.id.llHourly;
                                                                        LinearLayout llHourly = (LinearLayout) ViewFinder.find(view, id);
                                                                        if (llHourly != null) {
                                                                            id = R.id.pb;
                                                                            ProgressBar pb = (ProgressBar) ViewFinder.find(view, id);
                                                                            if (pb != null) {
                                                                                id = R.id.rcDaily;
                                                                                RecyclerView rcDaily = (RecyclerView) ViewFinder.find(view, id);
                                                                                if (rcDaily != null) {
                                                                                    id = R.id.rcHourly;
                                                                                    RecyclerView rcHourly = (RecyclerView) ViewFinder.find(view, id);
                                                                                    if (rcHourly != null) {
                                                                                        id = R.id.tvLocation;
                                                                                        TextViewExt tvLocation = (TextViewExt) ViewFinder.find(view, id);
                                                                                        if (tvLocation != null) {
                                                                                            // Reached only when all nineteen lookups returned
                                                                                            // non-null; the binding keeps the root plus each
                                                                                            // found child for refreshWeather to use.
                                                                                            binding = new IconStyleViews((FrameLayout) view,
                                                                                                    blockCloud, blockFeel, blockHumidity, blockPrecipitation, blockPressure, blockUV, blockVisibility, blockWind,
                                                                                                    currentTvMaxMin, currentTvTemp, currentTvWeatherText,
                                                                                                    llBlock, llCurrent, llDaily, llHourly, pb, rcDaily, rcHourly, tvLocation);

                                                                                            getContext();
                                                                                            // The hourly list scrolls horizontally and is not
                                                                                            // reversed; the layout manager takes the
                                                                                            // RecyclerView's own context.
                                                                                            rcHourly.setLayoutManager(new LinearLayoutManager(rcHourly.getContext(), LinearLayoutManager.HORIZONTAL, false));
                                                                                            ((RecyclerView) binding.rcHourly).setHasFixedSize(true);
                                                                                            // The adapter must exist before refreshWeather runs
                                                                                            // later in this method, because that method writes
                                                                                            // straight into its items list.
                                                                                            hourlyAdapter = new WeatherHourlyAdapter();
                                                                                            ((RecyclerView) binding.rcHourly).setAdapter(hourlyAdapter);

                                                                                            RecyclerView rcd = (RecyclerView) binding.rcDaily;
                                                                                            getContext();
                                                                                            // The daily list is vertical and not reversed;
                                                                                            // setHasFixedSize on both lists means RecyclerView
                                                                                            // does not re-measure itself when adapter contents
                                                                                            // change.
                                                                                            rcd.setLayoutManager(new LinearLayoutManager(rcd.getContext(), LinearLayoutManager.VERTICAL, false));
                                                                                            ((RecyclerView) binding.rcDaily).setHasFixedSize(true);
                                                                                            dailyAdapter = new WeatherDailyAdapter();
                                                                                            ((RecyclerView) binding.rcDaily).setAdapter(dailyAdapter);

                                                                                            // Exits the labeled block on success, skipping the
                                                                                            // throw that follows it.
                                                                                            break missingId;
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

                // getResourceName gives the full "package:type/entry" form, so the exception
                // message identifies the missing view unambiguously.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // onDestroyView unregisters, and a fragment can get a new view without onCreate running
        // again, so registration is repeated here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // isDone is true only when current conditions were found in the cache and shown; it is
        // passed on to the task below.
        boolean isDone = refreshWeather();
        // The background task is started only when PermissionManager.locationWeatherCheck passes
        // for this context.
        if (PermissionManager.locationWeatherCheck(getContext()))
            TaskRunner.execute(new TaskRunnable(0, this, isDone));
        // The root has no parent at this point: on the first call it is fresh from inflate, and on
        // later calls the previous wrapper was emptied above.
        weatherContainer.addView((FrameLayout) binding.root);
        return weatherContainer;
    }

    @Override
    public final void onDestroyView() {
        // Stops PrefsChangedEvent delivery so refreshWeather is no longer called through this
        // subscriber after onDestroyView.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Returns true only when current conditions were found and written; called from onCreateView
     * and from onMessageEvent.
     */
    public final boolean refreshWeather() {
        // Returns false without touching any view when getContext() is null, the binding is not built yet
        // or no location id was set.
        if (getContext() == null || binding == null || dbId == -2L) return false;
        // The stored record for dbId is dereferenced directly to get its key, so a record must
        // exist for that id; the key then selects the cached location.
        WeatherManager.WeatherLocation currentLocation = CacheManager.weatherLocation(
                DatabaseManager.get().weatherLocationDB(dbId).getKey());
        // With no cached location, returns false before any visibility change, so the views keep
        // whatever they showed before.
        if (currentLocation == null) return false;
        ((TextViewExt) binding.tvLocation).setText(currentLocation.LocalizedName);

        // Current conditions, and the hourly and daily lists below, are all looked up by the
        // cached location's Key, not by dbId.
        WeatherManager.WeatherCurrent current = CacheManager.weatherCurrent(currentLocation.Key);
        if (current != null) {
            ((LinearLayout) binding.llCurrent).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.llBlock).setVisibility(View.VISIBLE);
            ((TextViewExt) binding.currentTvTemp).setText(current.getTemperature() + getString(R.string.wgc_weather_o_symbol));
            ((TextViewExt) binding.currentTvWeatherText).setText(current.WeatherText);
            ((TextViewExt) binding.currentTvMaxMin).setText(getString(R.string.wgc_weather_max_min)
                    .replace("xxxxxx", "" + current.TemperatureSummary.Past24HourRange.getMaximum())
                    .replace("yyyyyy", "" + current.TemperatureSummary.Past24HourRange.getMinimum())
            );
            WeatherBlockUV uvBlock = (WeatherBlockUV) binding.blockUV;
            int uvIndex = current.UVIndex;
            String uvIndexText = current.UVIndexText;
            ((TextViewExt) uvBlock.binding.tvIndex).setText("" + uvIndex);
            ((TextViewExt) uvBlock.binding.tvIndexText).setText(uvIndexText);
            // Posted to the UV block's message queue, so the callback runs after the index text
            // above is set rather than inside this method.
            uvBlock.post(new StorageSettingsCallback(uvBlock, uvIndex, 6));
            ((WeatherBlockNormal) binding.blockPrecipitation).setContent(current.PrecipitationSummary.getPast24Hours());
            ((WeatherBlockNormal) binding.blockPrecipitation).setStatus(getString(R.string.weather_prec_status));

            ((WeatherBlockWind) binding.blockWind).setContent(current.Wind);
            ((WeatherBlockNormal) binding.blockHumidity).setContent(current.IndoorRelativeHumidity + " %");
            ((WeatherBlockNormal) binding.blockHumidity).setStatus(getString(R.string.weather_humidity_msg)
                    .replace("xxxxxx", "" + current.getDewPoint()));
            ((WeatherBlockNormal) binding.blockFeel).setContent(current.getRealFeelTemperature());
            ((WeatherBlockNormal) binding.blockFeel).setStatus(current.getRealFeelTemperaturePhrase());

            WeatherBlockPressure pressureBlock = (WeatherBlockPressure) binding.blockPressure;
            WeatherManager.Value pressure = current.Pressure;
            // PressureTendency is read before the pressure null check, so it is dereferenced even
            // when no pressure value is present.
            String tendencyCode = current.PressureTendency.Code;
            // When pressure is null the pressure block is left untouched and keeps any earlier
            // content.
            if (pressure != null) {
                ((TextViewExt) pressureBlock.binding.D).setText(pressure.Metric.getValueInt() + "\nhPa");
                ((WeatherBlockPressureCenter) pressureBlock.binding.C).setPressure(pressure);
                // "F" selects the down arrow, "R" the up arrow, and any other code the steady
                // icon.
                if (tendencyCode.equals("F")) {
                    ((ImageView) pressureBlock.binding.A).setImageResource(R.drawable.weather_pressure_iv_down);
                } else if (tendencyCode.equals("R")) {
                    ((ImageView) pressureBlock.binding.A).setImageResource(R.drawable.weather_pressure_iv_up);
                } else {
                    ((ImageView) pressureBlock.binding.A).setImageResource(R.drawable.weather_pressure_iv_steady);
                }
            }

            ((WeatherBlockNormal) binding.blockVisibility).setContent(current.getVisibility());
            ((WeatherBlockNormal) binding.blockCloud).setContent(current.CloudCover + "%");

            // The cached list goes through WeatherManager.processHourly before the check; the
            // hourly section is hidden when the list is null or empty.
            ArrayList<WeatherManager.WeatherHourly> hourly = CacheManager.weatherHourly(currentLocation.Key);
            WeatherManager.processHourly(hourly);
            if (hourly != null && hourly.size() > 0) {
                ((LinearLayout) binding.llHourly).setVisibility(View.VISIBLE);
                // Clearing then adding all replaces the adapter's contents; notifyDataSetChanged
                // then rebinds every row.
                hourlyAdapter.items.clear();
                hourlyAdapter.items.addAll(hourly);
                hourlyAdapter.notifyDataSetChanged();
            } else ((LinearLayout) binding.llHourly).setVisibility(View.GONE);

            ArrayList<WeatherManager.WeatherDaily> daily = CacheManager.weatherDaily(currentLocation.Key);
            // Same flow as the hourly list: processDaily runs first, and the daily section is
            // shown only with at least one item.
            WeatherManager.processDaily(daily);
            if (daily != null && daily.size() > 0) {
                ((LinearLayout) binding.llDaily).setVisibility(View.VISIBLE);
                dailyAdapter.items.clear();
                dailyAdapter.items.addAll(daily);
                dailyAdapter.notifyDataSetChanged();

            } else ((LinearLayout) binding.llDaily).setVisibility(View.GONE);

            ((ProgressBar) binding.pb).setVisibility(View.GONE);
            return true;
        }
        ((LinearLayout) binding.llCurrent).setVisibility(View.GONE);
        ((LinearLayout) binding.llBlock).setVisibility(View.GONE);
        return false;
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which refreshWeather needs because it writes to
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrefsChangedEvent event) {
        // Only the "action_update_weather" action for this fragment's location id triggers a
        // refresh; any other action or id is ignored.
        if (event.action.equals("action_update_weather"))
            if (event.id == dbId)
                refreshWeather();
    }

}
