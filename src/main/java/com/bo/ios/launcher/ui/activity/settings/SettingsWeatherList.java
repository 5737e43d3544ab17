/*
 * Weather location list screen with a search box. onCreate checks the required views into a
 * SettingsWeatherListBinding and then builds two adapters: WeatherListAdapter for saved locations,
 * driven by an ItemTouchHelper built from DragCallback, and WeatherLocationListAdapter for search
 * results. refreshList reloads the saved list from DatabaseManager and empties the search results.
 * An EventBus subscriber redraws the saved list when a weather-update preference event arrives.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.appcompat.widget.SearchFocusChangeListener;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.SearchClearClickListener;
import app.settings.handlers.WeatherLocationCallback;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

import app.ui.list.DragCallback;

import adapters.WeatherListAdapter;
import adapters.WeatherLocationListAdapter;

import app.launcher.model.LauncherSettings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.PrefsChangedEvent;

import refs.ActivityRef;

import databinding.SettingsWeatherListBinding;

import util.ViewFinder;

public class SettingsWeatherList extends BaseSettingsActivity {

    public static final int DEFAULT_VALUE = 0;
    public SettingsWeatherListBinding binding;
    public WeatherListAdapter adapter;
    /**
     * This is the ItemTouchHelper that wraps adapter through DragCallback; refreshList attaches it
     * to rcView.
     */
    public ItemTouchHelper wrapperAdapter;
    public WeatherLocationListAdapter searchResultAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_settings_weather_list, null, false);
        // Holds the id of the view being looked up, so the error can name the first one that is missing
        int missingId = R.id.banner;
        // The lookup chain works like the one in SettingsWeather: missingId always holds the id
        // being searched for, so the throw below names the first view that is absent.
        Banner banner = (Banner) ViewFinder.findChild(view, R.id.banner);
        if (banner != null) {
            missingId = R.id.cvSearch;
            CardView cvSearch = (CardView) ViewFinder.findChild(view, R.id.cvSearch);
            if (cvSearch != null) {
                missingId = R.id.etSearch;
                EditTextExt etSearch = (EditTextExt) ViewFinder.findChild(view, R.id.etSearch);
                if (etSearch != null) {
                    missingId = R.id.ivSearch;
                    ImageView ivSearch = (ImageView) ViewFinder.findChild(view, R.id.ivSearch);
                    if (ivSearch != null) {
                        missingId = R.id.nestedScrollView;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChild(view, R.id.nestedScrollView);
                        if (nestedScrollView != null) {
                            missingId = R.id.pb;
                            ProgressBar pb = (ProgressBar) ViewFinder.findChild(view, R.id.pb);
                            if (pb != null) {
                                missingId = R.id.rcView;
                                RecyclerView rcView = (RecyclerView) ViewFinder.findChild(view, R.id.rcView);
                                if (rcView != null) {
                                    missingId = R.id.search_ivClear;
                                    ImageView ivClear = (ImageView) ViewFinder.findChild(view, R.id.search_ivClear);
                                    if (ivClear != null) {
                                        missingId = R.id.search_tvCancel;
                                        TextViewExt tvCancel = (TextViewExt) ViewFinder.findChild(view, R.id.search_tvCancel);
                                        if (tvCancel != null) {
                                            missingId = R.id.tvNoData;
                                            TextViewExt tvNoData = (TextViewExt) ViewFinder.findChild(view, R.id.tvNoData);
                                            if (tvNoData != null) {
                                                // The cast requires the inflated root to be a
                                                // RelativeLayout.
                                                binding = new SettingsWeatherListBinding((RelativeLayout) view, banner,
                                                        cvSearch, etSearch, ivSearch, nestedScrollView, pb, rcView,
                                                        ivClear, tvCancel, tvNoData);
                                                setContentView(binding.getRoot());

                                                adapter = new WeatherListAdapter(this);
                                                adapter.listener = new ActivityRef(23, this);
                                                // DragCallback is given the saved-location adapter,
                                                // so touch gestures handled by this helper act on
                                                // that adapter's items.
                                                wrapperAdapter = new ItemTouchHelper(new DragCallback(adapter, 2));

                                                searchResultAdapter = new WeatherLocationListAdapter();
                                                searchResultAdapter.listener = new WeatherLocationCallback(this);

                                                // The layout manager must be set before refreshList
                                                // assigns the adapter and fills it.
                                                binding.rcView.setLayoutManager(new LinearLayoutManager(binding.rcView.getContext(), RecyclerView.VERTICAL, false));
                                                refreshList();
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
        // This line is reached only when a lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Both search-bar icons switch together between the white and black variants based on
        // isDarkMode.
        if (LauncherSettings.getInstance().isDarkMode()) {
            binding.ivSearch.setImageResource(R.drawable.ic_baseline_search_24_white);
            binding.ivClear.setImageResource(R.drawable.ic_baseline_close_24_white);
        } else {
            binding.ivSearch.setImageResource(R.drawable.ic_baseline_search_24_black);
            binding.ivClear.setImageResource(R.drawable.ic_baseline_close_24_black);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrefsChangedEvent event) {
        // Any other action string is ignored. The null check skips the redraw while adapter is
        // unset.
        if (event.action.equals("action_update_weather")) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void setListeners() {
        // Indices 0 and 1 let SearchClearClickListener tell the clear icon apart from the cancel
        // text.
        binding.ivClear.setOnClickListener(new SearchClearClickListener(this, 0));
        binding.tvCancel.setOnClickListener(new SearchClearClickListener(this, 1));
        binding.etSearch.setOnFocusChangeListener(new SearchFocusChangeListener(this, 1));
        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this, 3));
    }

    public final void refreshList() {
        // ItemTouchHelper returns early when it is attached again to the same RecyclerView, so
        // refreshList can run more than once.
        wrapperAdapter.attachToRecyclerView(binding.rcView);
        // An existing WeatherListAdapter is kept; any other adapter, or none, is replaced with the
        // saved-location adapter.
        if (!(binding.rcView.getAdapter() instanceof WeatherListAdapter)) {
            binding.rcView.setAdapter(adapter);
        }
        // Clearing before addAll makes the list match the database exactly, so repeated refreshes
        // do not duplicate entries.
        adapter.items.clear();
        adapter.items.addAll(DatabaseManager.get().weatherLocationsDB());
        adapter.notifyDataSetChanged();
        // Search results are emptied, so after a refresh only the saved locations hold data.
        searchResultAdapter.items.clear();
        searchResultAdapter.notifyDataSetChanged();
        // The no-data word belongs to a search that found nothing
        binding.tvNoData.setVisibility(View.GONE);
    }
}
