/*
 * Tests for the dock's own rules, using items stored through DatabaseManager before Home starts or
 * placed straight into the dock view. A load drops dock apps whose package is not installed and
 * deletes their stored rows. Reducing the dock's column count moves the app from the lost column
 * to the desktop. A phone dock holds four apps and a large-screen dock holds eight. A two-app
 * folder becomes a plain app when one of its packages is removed. dockApp places an app at column
 * x of row 0, and emptyDock gives the dock one row and the column count from the settings.
 */
package jobs.library;

import static jobs.library.LibraryHome.*;
import static org.junit.Assert.*;

import android.view.View;

import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsHomeScreen;
import com.bo.ios.launcher.ui.view.Dock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The dock's own rules (what it takes, where, and what it drops). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibraryApp.class)
public class DockTest {
    /**
     * The first four labels fill a phone dock and the first eight a large-screen one. Chess is the
     * ninth, refused by the large dock.
     */
    private static final String[] APPS = {"Camera", "Notes", "Maps", "Music", "Mail", "Clock", "Files", "Photos", "Chess"};

    private static Item dockApp(String label, int x) {
        Item item = Item.newAppItem(app(label), false);
        item.setX(x);
        item.setY(0);
        return item;
    }

    private static List<String> packages(Dock dock) {
        List<String> found = new ArrayList<>();
        // Each cell's tag is read as an Item, and packages are listed in cell order.
        for (View view : dock.getAllCells()) found.add(((Item) view.getTag()).getPackageName());
        return found;
    }

    /** The dock as it stands after a load: its column count from the settings, empty. */
    private static Dock emptyDock(Home home) {
        Dock dock = (Dock) home.views.dock;
        dock.setGridSize(LauncherSettings.getInstance().getDockColumnCount(), 1);
        return dock;
    }

    @Test
    public void loadingTheDockDropsAppsThatAreNoLongerInstalled() {
        // The test waits for the app list so that app("Camera") is not null when items are built
        // from it.
        waitFor(() -> app("Camera") != null);
        Item camera = dockApp("Camera", 0);
        camera.setLocation(ItemLocation.Dock);
        DatabaseManager.get().saveItem(camera);
        Item gone = Item.newAppItem(app("Camera"), false);
        // gone copies Camera's item but points its intent at a package that is not installed, so
        // only the package differs.
        gone.setIntent(new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .setClassName("com.example.gone", "com.example.gone.Main"));
        // gone sits at column 1, next to Camera at column 0.
        gone.setX(1);
        gone.setLocation(ItemLocation.Dock);
        DatabaseManager.get().saveItem(gone);

        Dock dock = (Dock) startHome().views.dock;
        assertTrue(packages(dock).contains(pkg("Camera")));
        assertFalse(packages(dock).contains("com.example.gone"));
        // The load also deletes the stored row of the dropped app.
        assertNull(DatabaseManager.get().getItem(gone.getId()));
    }

    @Test
    public void fewerDockColumnsMoveTheAppOfTheLostColumnToTheDesktop() {
        waitFor(() -> app("Music") != null);
        // The apps go in at columns 0 to 3: Camera, Notes, Maps, Music.
        for (int x = 0; x < 4; x++) {
            Item item = dockApp(APPS[x], x);
            item.setLocation(ItemLocation.Dock);
            DatabaseManager.get().saveItem(item);
        }
        // Settings, Home Screen: the dock wheel turned from 4 to 3, then Home again
        SettingsHomeScreen screen = Robolectric.buildActivity(SettingsHomeScreen.class).setup().get();
        // This calls the column picker's private setValueInternal with 3 and true, the same way
        // the settings screen sets the value when the wheel turns.
        ReflectionHelpers.callInstanceMethod(screen.views.npDockColumn, "setValueInternal",
                ClassParameter.from(int.class, 3), ClassParameter.from(boolean.class, true));
        Home home = startHome();
        assertTrue(home.doneLoading);
        // Column 3 is gone, so Music leaves the dock. A Set is used so the order of the cells does
        // not matter.
        assertEquals(Set.of(pkg("Camera"), pkg("Notes"), pkg("Maps")), new HashSet<>(packages((Dock) home.views.dock)));
        // Music's stored item now has the Desktop location.
        assertEquals(ItemLocation.Desktop, DatabaseManager.get().getItem(app("Music").getIntent()).getLocation());
    }

    @Test
    public void phoneDockTakesFourAppsAndRefusesAFifth() {
        Dock dock = emptyDock(startHome());
        // The four apps are accepted at columns 0 to 3.
        for (int x = 0; x < 4; x++) assertTrue(dock.acceptsItem(dockApp(APPS[x], x), 0));
        // Column 4 is past the four columns, and column 3 on the next line is already taken, so
        // both are refused.
        assertFalse(dock.acceptsItem(dockApp("Mail", 4), 0));
        assertFalse(dock.acceptsItem(dockApp("Mail", 3), 0));
        // The refused items were not added as children.
        assertEquals(4, dock.getChildCount());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-mdpi")
    public void largeScreenDockTakesEightApps() {
        // On this sw800dp configuration the settings give the dock eight columns, so columns 0 to
        // 7 take apps and column 8 is refused.
        Dock dock = emptyDock(startHome());
        for (int x = 0; x < 8; x++) assertTrue(dock.acceptsItem(dockApp(APPS[x], x), 0));
        assertFalse(dock.acceptsItem(dockApp("Chess", 8), 0));
        assertEquals(8, dock.getChildCount());
    }

    @Test
    public void dockTakesAFolderThatDissolvesWhenOneOfItsTwoAppsIsUninstalled() {
        Dock dock = emptyDock(startHome());
        Item folder = Item.newFolderItem();
        folder.addChildItem(Item.newAppItem(app("Camera"), false));
        folder.addChildItem(Item.newAppItem(app("Notes"), false));
        folder.setX(2);
        folder.setY(0);
        assertTrue(dock.acceptsItem(folder, 0));
        // The folder keeps its FOLDER kind at (2, 0) in the dock.
        assertEquals(ItemKind.FOLDER, ((Item) dock.getViewAt(new android.graphics.Point(2, 0)).getTag()).getType());

        // Removing Camera's package leaves the folder with one app.
        dock.removeItemsByPackage(pkg("Camera"));
        Item left = (Item) dock.getViewAt(new android.graphics.Point(2, 0)).getTag();
        assertEquals(pkg("Notes"), left.getPackageName());
        assertEquals(ItemLocation.Dock, left.getLocation());
        // The cell at (2, 0) now holds Notes as a plain app that keeps the Dock location, and no
        // other view is left in the dock.
        assertEquals(1, dock.getChildCount());
    }
}
