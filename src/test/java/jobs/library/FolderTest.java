/*
 * Robolectric tests of desktop folders: each test starts Home, builds a folder of app items with
 * placeFolder, clicks its cell view and checks the folder panel and the stored items. placeFolder
 * needs the home field set first, and it leaves the page field pointing at the page the folder
 * went on, which viewOf then searches. Saves and the folder's open and close steps run after the
 * click returns, so tests idle the main looper or poll the database with waitFor before asserting.
 */
package jobs.library;

import static jobs.library.LibraryHome.*;
import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.EditText;

import app.home.view.CellLayout;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.FolderView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Folders on the desktop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibraryApp.class)
public class FolderTest {
    /**
     * Set at the start of each test; placeFolder reads its desktop view.
     */
    private Home home;
    /**
     * The desktop page that placeFolder put the latest folder on, searched by viewOf.
     */
    private CellLayout page;

    /** A folder of the given children, dropped on the first free cell of the desktop and stored. */
    private Item placeFolder(String label, Item... children) {
        Item folder = Item.newFolderItem();
        folder.setLabel(label);
        for (Item child : children) folder.addChildItem(child);
        Desktop desktop = (Desktop) home.views.desktop;
        int index = 0;
        Point cell;
        while ((cell = ((CellLayout) desktop.pages.get(index)).findFreeCell(1, 1)) == null) index++;
        page = (CellLayout) desktop.pages.get(index);
        folder.setX(cell.x);
        folder.setY(cell.y);
        // Stops the test at once if the desktop refuses the folder at that page index.
        assertTrue(desktop.acceptsItem(folder, index));
        // Stored so that tests can read it back with getItem(folder.getId()).
        DatabaseManager.get().saveItem(folder);
        return folder;
    }

    /**
     * Matches cells by their tag; null when no cell carries the item, which tests use to assert a
     * folder left the page.
     */
    private static View viewOf(CellLayout layout, Item item) {
        for (View view : layout.getAllCells()) {
            if (item.equals(view.getTag())) return view;
        }
        return null;
    }

    /**
     * The package is com.example.<label>, one of the apps LibraryApp installs before the launcher
     * starts.
     */
    private static Item appItem(String label) {
        return Item.newAppItem(app(label), false);
    }

    @Test
    public void tapOpensFolderRenameIsSavedOnCloseAndAppInsideOpens() {
        home = startHome();
        Item folder = placeFolder("Work", appItem("Notes"), appItem("Maps"));

        // idle then runs the posted open step and its animation.
        viewOf(page, folder).performClick();
        idle();
        FolderView folderView = (FolderView) home.views.folderView;
        assertEquals(View.VISIBLE, folderView.getVisibility());
        assertEquals("Work", ((EditText) folderView.binding.ext).getText().toString());
        // Both children sit on the first folder page.
        assertEquals(2, folderView.getCurrentPage().getChildCount());

        ((EditText) folderView.binding.ext).setText("Travel");
        // Back closes the folder, and the new label is stored in the background, hence the polling
        // until the database shows it.
        home.onBackPressed();
        waitFor(() -> "Travel".equals(DatabaseManager.get().getItem(folder.getId()).getLabel()));
        assertEquals("Travel", DatabaseManager.get().getItem(folder.getId()).getLabel());

        // Reopened, the folder's cells are searched by package name for Maps.
        viewOf(page, folder).performClick();
        idle();
        View maps = null;
        for (View cell : folderView.getCurrentPage().getAllCells()) {
            if (((Item) cell.getTag()).getPackageName().equals(pkg("Maps"))) maps = cell;
        }
        maps.performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(pkg("Maps"), shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        // As from the App Library, the launch is kept among the recents that Suggestions show
        waitFor(() -> opened(app("Maps")));
        assertTrue(opened(app("Maps")));
    }

    @Test
    public void folderLeftWithOneInstalledAppDissolvesIntoItOnOpen() {
        home = startHome();
        // An app item for com.example.gone, which is not in LibraryApp.APPS, so the folder holds
        // only one installed app.
        Item gone = Item.newFolderItem();
        gone.setType(ItemKind.APP);
        gone.setIntent(new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName("com.example.gone", "com.example.gone.Main")));
        Item notes = appItem("Notes");
        Item folder = placeFolder("Two", notes, gone);

        viewOf(page, folder).performClick();
        idle();
        // The folder's view and stored row are gone, and Notes now has its own cell on the page.
        assertNull(viewOf(page, folder));
        assertNull(DatabaseManager.get().getItem(folder.getId()));
        assertNotNull(viewOf(page, notes));
        // Notes takes the cell the folder had, as set by placeFolder.
        assertEquals(new Point(folder.getX(), folder.getY()), new Point(notes.getX(), notes.getY()));
        assertEquals(ItemLocation.Desktop, DatabaseManager.get().getItem(notes.getId()).getLocation());
    }

    @Test
    public void closeDropsEmptyPagesAndStoresTheNewPage() {
        home = startHome();
        Item notes = appItem("Notes");
        Item maps = appItem("Maps");
        Item folder = placeFolder("Gap", notes, maps);
        // Maps moves to page 2, leaving page 1 of the folder empty; the folder is saved again so
        // the stored child carries that page.
        maps.setPage(2);
        DatabaseManager.get().saveItem(folder);

        viewOf(page, folder).performClick();
        idle();
        FolderView folderView = (FolderView) home.views.folderView;
        // Pages 0, 1 and 2, the empty one included.
        assertEquals(3, folderView.pagerAdapter.getCount());
        home.onBackPressed();
        // Closing drops the empty page 1, so Maps goes from page 2 to page 1 and the pager counts
        // 2.
        waitFor(() -> DatabaseManager.get().getItem(maps.getId()).getPage() == 1);
        assertEquals(2, folderView.pagerAdapter.getCount());
        assertEquals(1, DatabaseManager.get().getItem(maps.getId()).getPage());
    }
}
