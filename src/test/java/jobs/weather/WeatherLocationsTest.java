/*
 * Robolectric tests of the saved-cities screen. Typing into the search field swaps the list from
 * the saved-cities adapter to the search-result adapter, and tapping a result saves that city and
 * swaps the list back. The add helper drives that round trip. The row helper forces a layout so
 * view holders exist. savedKeys reads the stored order, so the assertions can compare it after
 * adds, drags and swipes. The last test opens the screen from the weather screen's own intent and
 * hands its result back, so the pager can be checked.
 */
package jobs.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.WeatherLocationDB;
import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsWeatherList;
import com.future.ios.launcher.R;

import java.util.ArrayList;
import java.util.List;

import example.Servers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Saved weather cities are added from a city search, reordered and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApp.class)
public class WeatherLocationsTest {
    /**
     * The activity under test; setUp builds a plain one, and the last test replaces it with one
     * built from the weather screen's request.
     */
    private SettingsWeatherList screen;

    @Rule
    public final Servers servers = new Servers();

    @Before
    public void setUp() throws Exception {
        // The user taps, so the window is in touch mode, where a cleared focus stays cleared.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup() runs the activity through create, start and resume, so its binding and adapters
        // exist before any test touches them.
        screen = Robolectric.buildActivity(SettingsWeatherList.class).setup().get();
    }

    /** Types the query into the search field and taps the first result. */
    private void add(String query) throws InterruptedException {
        // Drains queued main-looper work so the field is settled before it takes focus.
        shadowOf(Looper.getMainLooper()).idle();
        // Asserting the focus makes a field that cannot focus fail here, not at a later wait.
        assertTrue(screen.binding.etSearch.requestFocus());
        screen.binding.etSearch.setText(query);
        // A row alone could still be a saved city; requiring searchResultAdapter as well makes
        // sure row 0 is a search result.
        WeatherAppTest.waitFor(() -> row(0) != null && screen.binding.rcView.getAdapter() == screen.searchResultAdapter);
        row(0).performClick();
        // After the tap, waits until the saved list is back and has a row, so the next add or
        // assertion sees saved cities and not search results.
        WeatherAppTest.waitFor(() -> screen.binding.rcView.getAdapter() == screen.adapter && row(0) != null);
    }

    private View row(int position) {
        RecyclerView list = screen.binding.rcView;
        // RecyclerView only binds holders during layout, so an exact 800 by 1600 pass is forced
        // first; without it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null result means no holder is bound at that position yet, which the waits treat as
        // "not ready".
        return holder == null ? null : holder.itemView;
    }

    private List<String> savedKeys() {
        List<String> keys = new ArrayList<>();
        // Keys come in the order weatherLocationsDB returns them, which is the order the drag test
        // checks.
        for (WeatherLocationDB location : DatabaseManager.get().weatherLocationsDB()) keys.add(location.getKey());
        return keys;
    }

    @Test
    public void cityFromSearchIsSavedAndListed() throws Exception {
        add("pari");
        // One tap on one result stores exactly one city, Paris, under key 10004.
        assertEquals(List.of("10004"), savedKeys());
        assertEquals("Paris", ((TextView) row(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("France", ((TextView) row(0).findViewById(R.id.tvDetail)).getText().toString());
    }

    @Test
    public void anUnknownCityShowsTheNoDataTextAndAFoundCityHidesIt() throws Exception {
        // Looked up once before searching, so the same view is polled after each query.
        View noData = screen.findViewById(R.id.tvNoData);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.binding.etSearch.requestFocus());
        screen.binding.etSearch.setText("Atlantis");
        // A name with no match leaves the result list empty and shows the no-data text.
        WeatherAppTest.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noData.getVisibility());
        screen.binding.etSearch.setText("London");
        WeatherAppTest.waitFor(() -> row(0) != null && screen.binding.rcView.getAdapter() == screen.searchResultAdapter);
        assertEquals("London", ((TextView) row(0).findViewById(R.id.tvTitle)).getText().toString());
        // A later query that finds a city hides the text again.
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void dragReordersAndSwipeRemovesSavedCities() throws Exception {
        add("pari");
        add("tok");
        add("lond");
        // Each add appends, so the keys follow the order the cities were added: Paris, Tokyo,
        // London.
        assertEquals(List.of("10004", "10002", "10005"), savedKeys());
        // Reads the field named mCallback from wrapperAdapter by reflection, so onMove and
        // onSwiped can be called directly instead of faking drag and swipe gestures.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(screen.wrapperAdapter, "mCallback");
        RecyclerView list = screen.binding.rcView;
        // Moving row 1 (Tokyo, 10002) onto row 2 (London, 10005) swaps them, and the stored order
        // follows, as the next assertion shows.
        callback.onMove(list, list.getChildViewHolder(row(1)), list.getChildViewHolder(row(2)));
        assertEquals(List.of("10004", "10005", "10002"), savedKeys());
        // Row 1 is now London, so swiping it removes 10005 and leaves 10004 and 10002.
        callback.onSwiped(list.getChildViewHolder(row(1)), ItemTouchHelper.START);
        assertEquals(List.of("10004", "10002"), savedKeys());
    }

    @Test
    public void tappingASavedCityOpensItsWeatherPage() throws Exception {
        // The weather screen is opened on Tokyo first, so one city is already saved before the
        // list opens.
        WeatherActivity weather = (WeatherActivity) WeatherAppTest.openWeatherInTokyo();
        weather.findViewById(R.id.ivList).performClick();
        Intent request = shadowOf(weather).getNextStartedActivity();
        // The list is built from the intent the weather screen started, so its result can be
        // returned to that same request.
        screen = Robolectric.buildActivity(SettingsWeatherList.class, request).setup().get();
        add("pari");
        // Paris lands at row 1 because Tokyo already holds row 0.
        assertEquals("Paris", ((TextView) row(1).findViewById(R.id.tvTitle)).getText().toString());
        row(1).performClick();
        // Tapping a saved city finishes the list with a result instead of staying open.
        assertTrue(screen.isFinishing());
        // The two activities were built separately, so the list's result code and intent are
        // handed to the weather screen by hand.
        shadowOf(weather).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Two pages, Tokyo and Paris, with the pager moved to index 1, the city just tapped.
        assertEquals(2, weather.adapter.getCount());
        assertEquals(1, ((ViewPager) weather.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
