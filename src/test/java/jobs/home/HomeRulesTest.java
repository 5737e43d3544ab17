/*
 * Checks the rules beneath the home-screen jobs, using the HomeScreen helpers on the HomeApp
 * device with Notes and Maps. Tests build Items directly from AppManager's app list and place them
 * with desktop calls. Others drive drags by sending touch events to Home's ItemOptionView. After
 * settling, they check page counts, cells, stored Items, started intents, dialogs and a written
 * icon file. The touch helper turns a view's centre into the root's coordinates, which every drag
 * depends on.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.home.view.CellLayout;
import app.launcher.model.ItemKind;
import app.launcher.model.ItemLocation;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;
import app.launcher.model.PopupAction;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.view.ItemOptionView;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.future.ios.launcher.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import tasks.TaskRunner;

/** The rules that jobs 5-12 rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = HomeApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRulesTest extends HomeScreen {

    /** A new stored item of an installed app, not yet on any page. */
    Item newItem(String packageName) {
        return Item.newAppItem(AppManager.get().findApp(packageName), false);
    }

    @Test
    public void deleteAppAsksTheUninstaller() throws Exception {
        ComponentName uninstaller = new ComponentName("com.android.packageinstaller", "UninstallerActivity");
        // An uninstaller activity with an ACTION_DELETE filter on the package scheme is
        // registered, so the delete intent resolves.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(uninstaller);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DELETE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(uninstaller, filter);
        longPress("Maps");
        tapRow(PopupAction.Remove);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The delete option is found by its text inside the dialog's view tree.
        text(dialog, context.getString(R.string.home_dialog_delete_app)).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        // The app is named by a package-scheme Uri of its package name.
        assertEquals("package:com.example.maps", started.getDataString());
    }

    @Test
    public void folderWithOneChildLeftDissolvesIntoIt() throws Exception {
        Item folder = Item.newFolderItem();
        folder.setLabel("Pair");
        Item notes = newItem("com.example.notes");
        Item maps = newItem("com.example.maps");
        folder.addChildItem(notes);
        folder.addChildItem(maps);
        // The folder holds both apps. Removing one leaves a single child, which must replace the
        // folder.
        desktop.addItem(folder);
        home.removeItem(notes);
        settle(500);
        assertNull(icon("Pair"));
        assertNull(DatabaseManager.get().getItem(folder.getId()));
        // The cell is looked up at the folder's old x and y on page 0, so the remaining app must
        // sit in exactly that spot.
        View left = ((CellLayout) desktop.pages.get(0)).getViewAt(new Point(folder.getX(), folder.getY()));
        assertEquals(maps, left.getTag());
        assertEquals(ItemLocation.Desktop, maps.getLocation());
    }

    @Test
    public void pageTransformerFollowsTheSetting() {
        // The setting stores the transformer's typeId. resetPageTransform re-reads it, and the
        // field must then hold that very transformer object.
        LauncherSettings.getInstance().put(R.string.pref_key__desktop_transformer, PageTransformerType.CubeOutTransformer.typeId);
        desktop.resetPageTransform(false);
        assertSame(PageTransformerType.CubeOutTransformer.transformer, ReflectionHelpers.getField(desktop, "mPageTransformer"));
        // Random picks one of the others, never itself
        assertNotEquals(PageTransformerType.Random, PageTransformerType.Random.pickTransformer());
    }

    @Test
    public void pageLeftEmptyIsRemoved() throws Exception {
        Item item = newItem("com.example.notes");
        // placeItemFrom returns the page it used. Asking for page 1 on a one-page desktop makes a
        // second page.
        assertEquals(1, desktop.placeItemFrom(item, 1));
        assertEquals(2, desktop.pages.size());
        // Removing that page's only item drops the page once its posted work has settled.
        home.removeItem(item);
        settle(1000);
        assertEquals(1, desktop.pages.size());
    }

    @Test
    public void pageEmptiedByDraggingGoesOnDone() throws Exception {
        Item notes = newItem("com.example.notes");
        Item maps = newItem("com.example.maps");
        // Notes goes on page 1 and Maps on page 2. Dragging Notes away leaves page 1 empty while
        // editing.
        desktop.placeItemFrom(notes, 1);
        desktop.placeItemFrom(maps, 2);
        desktop.setCurrentItem(1);
        settle(500);
        ((View) desktop.pages.get(1)).performLongClick();
        settle(500);
        // The only icon of page 1 dragged into the dock
        View icon = ((CellLayout) desktop.pages.get(1)).getAllCells().get(0);
        ItemOptionView root = (ItemOptionView) home.views.itemOptionView;
        // The down is sent before the long click so the drag starts at the icon's centre. The move
        // and up at the dock's centre drop it there.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, icon));
        icon.performLongClick();
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, (View) home.views.dock));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, (View) home.views.dock));
        settle(500);
        home.findViewById(R.id.editTvDone).performClick();
        settle(1000);
        // On Done the empty page goes, leaving 2 of the 3 pages, and Maps is stored on page 1
        // instead of 2.
        assertEquals(2, desktop.pages.size());
        assertEquals(1, DatabaseManager.get().getItem(maps.getId()).getPage());
    }

    @Test
    public void homeKeyAfterThirtySecondsAwayClosesLayersButKeepsThePage() throws Exception {
        desktop.addPage(true);
        // with an icon, so leaving edit mode keeps the page
        desktop.placeItemFrom(newItem("com.example.maps"), 1);
        home.enterEditMode();
        // Stopping records lastStopTimestamp. The test then shifts it back 31 s, past the thirty
        // seconds in its name.
        controller.pause().stop();
        // stopped 31 s ago
        home.lastStopTimestamp -= 31_000;
        // A HOME intent delivered as a new intent ends edit mode but leaves the pager on page 1.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        settle(500);
        assertFalse(home.editMode);
        assertEquals(1, desktop.getCurrentItem());
    }

    @Test
    public void deniedWallpaperPermissionOffersARetry() throws Exception {
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        // Both media permissions are denied for request 12340. The dialog's positive button must
        // ask again with the same code.
        home.onRequestPermissionsResult(12340, media, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.home_permission_deny_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        assertEquals(12340, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void droppingAnIconOnAnotherMakesAFolder() throws Exception {
        home.enterEditMode();
        settle(300);
        View maps = icon("Maps");
        Item notes = (Item) icon("Notes").getTag();
        ItemOptionView root = (ItemOptionView) home.views.itemOptionView;
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, maps));
        maps.performLongClick();
        // The move and up land on Notes' centre, dropping Maps onto it.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, icon("Notes")));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, icon("Notes")));
        settle(1000);
        assertNull(icon("Maps"));
        assertNull(icon("Notes"));
        // The loop scans page 0 for a FOLDER cell. If there is none, folder stays null and the
        // last line fails.
        Item folder = null;
        for (View cell : ((CellLayout) desktop.pages.get(0)).getAllCells()) {
            if (((Item) cell.getTag()).getType() == ItemKind.FOLDER) folder = (Item) cell.getTag();
        }
        // The order is fixed: the icon dropped on comes first, and the dragged one second.
        assertEquals(List.of(notes, maps.getTag()), folder.getChildItems());
    }

    /** A touch at the middle of the view, in the coordinates of Home's root. */
    MotionEvent touch(int action, View view) {
        // Both screen positions are subtracted to put the view's centre in the root's coordinates.
        // For example, a 100 by 120 view at (100, 400) under a root at (0, 48) gives (150, 412).
        int[] at = new int[2];
        int[] root = new int[2];
        view.getLocationOnScreen(at);
        ((View) home.views.itemOptionView).getLocationOnScreen(root);
        return MotionEvent.obtain(0, 0, action, at[0] - root[0] + view.getWidth() / 2f, at[1] - root[1] + view.getHeight() / 2f, 0);
    }

    @Test
    public void photoTakenInTheEditorBecomesTheIcon() throws Exception {
        longPress("Notes");
        tapRow(PopupAction.Edit);
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo is handed straight to onActivityResult with request code 1238 and the bitmap
        // as the data extra.
        home.onActivityResult(1238, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        OverlayHome overlay = (OverlayHome) home.views.overlayHome;
        for (int i = 0; i < 40 && overlay.fallbackDrawable == overlay.iconDrawable; i++) settle(50);
        ((View) overlay.binding.doneButton).performClick();
        // The saved file's name joins the package and the activity class.
        File file = new File(context.getFilesDir(), "icons/com.example.notes_com.example.notes.MainActivity.png");
        Bitmap icon = null;
        for (int i = 0; i < 40 && icon == null; i++) {
            settle(50);
            // the icon is written on a background thread; a half-written file decodes to null
            byte[] png = file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // decodeByteArray returns null for an empty array, so a missing file also keeps the
            // loop waiting.
            icon = BitmapFactory.decodeByteArray(png, 0, png.length);
        }
        // The photo is solid red, so pixel (10, 10) stays red whatever scaling the saved icon went
        // through.
        assertEquals(Color.RED, icon.getPixel(10, 10));
    }

    @Test
    public void menuShareSendsTheStoreLinkAndEditHomeEntersEditMode() throws Exception {
        longPress("Notes");
        tapRow(PopupAction.Share);
        // Share starts a chooser, and its EXTRA_INTENT holds the send intent carrying the store
        // link.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", send.getStringExtra(Intent.EXTRA_TEXT));
        // Tapping a row closes the menu and clears the static popup slot, which frees it for the
        // next long press.
        assertNull(TaskRunner.popupWindow);
        longPress("Notes");
        tapRow(PopupAction.EditHome);
        assertTrue(home.editMode);
    }
}
