/*
 * Tests for the App Library, which is reached by swiping left past the desktop's last page. The
 * screen is 411×891 dp at xhdpi, which is 822×1782 px. startWithGames starts Home and tags five
 * apps' ApplicationInfo as games. swipeLeft replays a leftward drag, waits for the library either
 * to fill or to stay hidden, and then lays out the window so that taps land on real positions. The
 * tests cover tile taps, where each category's apps come from, the hourly suggestions refresh and
 * the thread that applies it, search, the on/off switch, and hiding a category from settings.
 * startWithGames must run before swipeLeft, because it sets the home field.
 */
package jobs.library;

import static jobs.library.LibraryHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.model.CategoryItem;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsAL;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;
import com.future.ios.launcher.R;

import events.ActionEvent;
import example.Touch;
import holder.SettingsHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The App Library right of the last page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = LibraryApp.class)
public class AppLibraryTest {
    /**
     * These five labels must all end up in Games, which the tests check as a count of 5.
     */
    private static final String[] GAMES = {"Chess", "Golf", "Poker", "Sudoku", "Tetris"};
    private Home home;

    /** Home with the games declaring category GAME in their manifests. */
    private AppLibrary startWithGames() {
        home = startHome();
        // The category is set on the live ApplicationInfo objects after Home starts. This works
        // because the library first sorts apps into categories on the swipe.
        for (String game : GAMES) app(game).getApplicationInfo().category = ApplicationInfo.CATEGORY_GAME;
        return (AppLibrary) home.views.appLibrary;
    }

    /** A leftward swipe on the desktop's last page, then the library's first load. */
    private AppLibrary swipeLeft() {
        Desktop desktop = (Desktop) home.views.desktop;
        // The desktop jumps to the last page without animation, so the drag starts there and goes
        // beyond it.
        desktop.setCurrentItem(desktop.pages.size() - 1, false);
        long t = SystemClock.uptimeMillis();
        // The drag runs from x 700 to 100 at y 800, moving 600 px left over 30 ms. All four events
        // share the down time t.
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700, 800, 0));
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 800, 0));
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 800, 0));
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 800, 0));
        AppLibrary library = (AppLibrary) home.views.appLibrary;
        // Either outcome ends the wait. A hidden library covers the switch-off test, and a filled
        // adapter covers the rest.
        waitFor(() -> library.getVisibility() != View.VISIBLE
                || library.appsAdapter != null && !library.appsAdapter.items.isEmpty());
        layout(home.getWindow().getDecorView());
        return library;
    }

    private static void layout(View root) {
        // 822×1782 px is 411×891 dp at xhdpi's scale of 2. Measuring with EXACTLY gives every view
        // in the window real bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(822, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1782, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 822, 1782);
        idle();
    }

    private static CategoryItem category(AppLibrary library, String name) {
        // Categories are matched by their shown name. The method returns null when the category is
        // absent, which the hidden-category test relies on.
        for (CategoryItem item : library.appsAdapter.items) if (name.equals(item.getName())) return item;
        return null;
    }

    @Test
    public void swipeLeftShowsCategoriesWhoseTileOpensAndWhoseIconLaunches() {
        startWithGames();
        AppLibrary library = swipeLeft();
        assertEquals(View.VISIBLE, library.getVisibility());
        // A translation within half a pixel of 0 means the library has slid all the way in.
        assertEquals(0f, library.getTranslationX(), 0.5f);
        assertEquals(5, category(library, "Games").getList().size());

        ALCategoryFolder games = null;
        for (ALCategoryFolder tile : find(library, ALCategoryFolder.class)) {
            if (tile.categoryItem.getName().equals("Games")) games = tile;
            // Each tile lays its icons out from its own corner, wherever the tile sits in the list
            assertEquals(tile.topLeftIcon.getLeft(), tile.topLeftIcon.getTop());
        }
        // The top-right icon stands for the tile's second app, so a tap launches list item 1.
        tap(games.topRightIcon);
        App second = (App) games.categoryItem.getList().get(1);
        waitFor(() -> opened(second));
        assertTrue(opened(second));

        // With five apps, the bottom-right corner opens the whole category in the folder view
        // instead of launching an app. The folder grid shows all 5.
        tap(games.bottomRightIcon);
        waitFor(() -> library.binding.folderView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, library.binding.folderView.getVisibility());
        assertEquals("Games", library.binding.tvCategoryName.getText().toString());
        assertEquals(5, library.binding.folderGrid.getChildCount());
    }

    private static void tap(View view) {
        // Idling after the touch lets posted launches and animations run.
        Touch.tap(view);
        idle();
    }

    @Test
    public void categoriesComeFromTheStoredOneTheDeclaredOneOrTheSystemFlag() {
        AppLibrary library = startWithGames();
        // A stored category wins for Lens, putting it alone in Photo.
        DatabaseManager.get().alSaveApp(pkg("Lens"), "Photo");
        // The system flag alone sends Diary to Utilities.
        app("Diary").getApplicationInfo().flags |= ApplicationInfo.FLAG_SYSTEM;
        install("Radio");
        // The shadow LauncherApps reports Radio as newly added, and the test then waits until the
        // app lookup knows it.
        shadowOf(context().getSystemService(LauncherApps.class)).notifyPackageAdded(pkg("Radio"));
        waitFor(() -> app("Radio") != null);
        swipeLeft();
        assertEquals(5, category(library, "Games").getList().size());
        assertEquals(Arrays.asList(app("Lens")), category(library, "Photo").getList());
        assertEquals(Arrays.asList(app("Diary")), category(library, "Utilities").getList());
        // An app with no stored category, no declared category and no system flag lands in Other.
        assertTrue(category(library, "Other").getList().contains(app("Inbox")));
        // The app added during the run is the only one in Recently Added.
        assertEquals(Arrays.asList(app("Radio")), category(library, "Recently Added").getList());
        assertEquals(4, category(library, "Suggestions").getList().size());
    }

    @Test
    public void anHourlyRefreshChangesTheShownSuggestionsOnlyOnTheUiThread() throws InterruptedException {
        startWithGames();
        AppLibrary library = swipeLeft();
        CategoryItem suggestions = category(library, "Suggestions");
        List<Object> shown = new ArrayList<>(suggestions.getList());
        // One launch from the Games tile of a game not suggested yet, so the next refresh puts it first
        ALCategoryFolder games = null;
        for (ALCategoryFolder tile : find(library, ALCategoryFolder.class)) {
            if (tile.categoryItem.getName().equals("Games")) games = tile;
        }
        // Only the first three corners launch, so indexes 0 to 2 are valid. The loop below finds
        // the first game in the tile that is not already among the four suggestions.
        View[] icons = {games.topLeftIcon, games.topRightIcon, games.bottomLeftIcon};
        int unsuggested = 0;
        while (shown.contains(games.categoryItem.getList().get(unsuggested))) unsuggested++;
        App game = (App) games.categoryItem.getList().get(unsuggested);
        // The tapped icon has the same index as the game in the tile's list.
        tap(icons[unsuggested]);
        waitFor(() -> opened(game));
        // A resume at a new hour, as Home posts it; its handler runs on EventBus's own threads
        LauncherSettings.getInstance().put(R.string.pref_key__last_time_notify_suggestions, "");
        // Emptying the stored time above is what makes this resume count as a new hour.
        EventBus.getDefault().post(new ActionEvent("action_home_resume"));
        // Until the handler posts its result to the UI thread, or the list it shows changes first
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle() && shown.equals(suggestions.getList()); i++) {
            // Only real time passes here, and the main looper is not idled. A result posted to the
            // UI thread therefore stays queued, and the loop ends on that, on a change to the
            // list, or after 300 rounds.
            Thread.sleep(50);
        }
        // An unchanged list proves the update was not made from the handler's own thread.
        assertEquals(shown, suggestions.getList());
        // waitFor idles the main looper, which runs the posted update, and the shown suggestions
        // then differ.
        waitFor(() -> !shown.equals(suggestions.getList()));
        assertNotEquals(shown, suggestions.getList());
    }

    @Test
    public void searchFiltersAllAppsByLabelAndCancelBringsTheCategoriesBack() {
        startWithGames();
        AppLibrary library = swipeLeft();
        library.binding.searchBarCollapsed.performClick();
        assertSame(library.searchAdapter, library.binding.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, library.binding.searchBar.getVisibility());

        // "CHES" finds Chess, so the match ignores case.
        library.binding.searchInput.setText("CHES");
        waitFor(() -> library.searchAdapter.apps.size() == 1);
        assertEquals(Arrays.asList(app("Chess")), library.searchAdapter.apps);
        library.binding.searchInput.setText("zz");
        waitFor(() -> library.searchAdapter.apps.isEmpty());
        assertTrue(library.searchAdapter.apps.isEmpty());
        // The clear icon in the search bar empties the box
        layout(home.getWindow().getDecorView());
        // The tap needs the bounds from the layout call above.
        tap(library.binding.searchIvDelete);
        assertEquals("", library.binding.searchInput.getText().toString());
        // An empty query lists all apps again, Chess and Camera among them.
        waitFor(() -> library.searchAdapter.apps.size() > 1);
        assertTrue(library.searchAdapter.apps.containsAll(Arrays.asList(app("Chess"), app("Camera"))));

        library.binding.cancelButton.performClick();
        // Cancel swaps the category adapter back in and shows the collapsed search bar again.
        assertSame(library.appsAdapter, library.binding.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, library.binding.searchBarCollapsed.getVisibility());
    }

    @Test
    public void withTheSwitchOffASwipeLeftLeavesTheLibraryClosed() {
        startWithGames();
        // The switch is written after Home starts but before the swipe. The library then stays
        // GONE, and swipeLeft's wait ends on its visibility branch.
        LauncherSettings.getInstance().put(R.string.pref_key__app_library, false);
        assertEquals(View.GONE, swipeLeft().getVisibility());
    }

    @Test
    public void aCategoryHiddenInSettingsLeavesTheOpenLibrary() {
        startWithGames();
        AppLibrary library = swipeLeft();
        assertNotNull(category(library, "Games"));
        SettingsAL settings = Robolectric.buildActivity(SettingsAL.class).setup().get();
        waitFor(() -> !settings.categoryAdapter.getItems().isEmpty());
        int row = 0;
        while (!((CategoryItem) settings.categoryAdapter.getItems().get(row)).getNameDefault().equals("Games")) row++;
        ((SettingsHolder) settings.binding.rcView.findViewHolderForAdapterPosition(row)).binding.visibleIcon.performClick();
        // Leaving settings saves the visibility change, and the open library drops Games without a
        // new swipe.
        settings.onBackPressed();
        waitFor(() -> category(library, "Games") == null);
        assertNull(category(library, "Games"));
    }
}
