/*
 * Exercises the home screen end to end through the HomeScreen helpers. These find icons by label,
 * long-press, tap menu rows and settle, and they share home, desktop, controller and context
 * across each test. HomeApp clears the static singletons and installs Notes and Maps, so every
 * test starts from a new launcher. Each test acts through clicks, touches, activity results or
 * lifecycle moves. It then settles and checks views, stored Items in DatabaseManager, or pixels
 * drawn from a view. Icons, blurs and decoded pictures arrive later, so several checks poll in
 * short settle loops.
 */
package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.drop.BlurCache;
import app.launcher.model.AppVisibility;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PopupAction;
import app.utils.CommonUtils;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;
import com.future.ios.launcher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;
import tasks.TaskRunner;

/** Jobs 5-12: the home screen driven through its own views and listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = HomeApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest extends HomeScreen {

    @Test
    public void tapOnIconLaunchesTheApp() throws Exception {
        icon("Notes").performClick();
        // The settle gives the click's posted work time to start the activity before the started
        // intent is read.
        settle(1000);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.example.notes.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void longPressShowsTheAppMenu() throws Exception {
        // List equality fails on a missing row, an extra row or a reordering, so both content and
        // order are fixed.
        assertEquals(List.of(PopupAction.Edit, PopupAction.EditHome, PopupAction.AppInfo, PopupAction.Share,
                PopupAction.HideApp, PopupAction.Remove), longPress("Notes"));
        // popupWindow is a static slot that FreshProcess clears before each test, so here it can
        // only be this test's menu.
        assertTrue(TaskRunner.popupWindow.isShowing());
        assertEquals(View.VISIBLE, ((OverlayHome) home.views.overlayHome).getVisibility());
    }

    @Test
    public void editRenamesTheItem() throws Exception {
        longPress("Notes");
        tapRow(PopupAction.Edit);
        OverlayHome overlay = (OverlayHome) home.views.overlayHome;
        // isShown needs the view and all its ancestors to be visible, so this proves the edit form
        // is really on screen.
        assertTrue(((View) overlay.binding.labelInput).isShown());
        ((EditText) overlay.binding.labelInput).setText("");
        ((View) overlay.binding.doneButton).performClick();
        // An empty label is refused with a toast. The same form then takes the second, valid
        // label.
        assertEquals(context.getString(R.string.home_dialog_edit_toast_label_null), ShadowToast.getTextOfLatestToast());
        ((EditText) overlay.binding.labelInput).setText("Diary");
        ((View) overlay.binding.doneButton).performClick();
        settle(1000);
        // The icon is found by its new label. Its tag Item supplies the id for checking that the
        // rename reached the database.
        Item item = (Item) icon("Diary").getTag();
        assertEquals("Diary", DatabaseManager.get().getItem(item.getId()).getLabel());
    }

    @Test
    public void pictureFromTheGalleryBecomesTheIconOnSave() throws Exception {
        // The picture is a real PNG file in the cache dir, so the app decodes it from a file Uri.
        File picture = new File(context.getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        longPress("Notes");
        tapRow(PopupAction.Edit);
        OverlayHome overlay = (OverlayHome) home.views.overlayHome;
        assertTrue(((View) overlay.binding.iconView).isShown());
        ((View) overlay.binding.iconView).performClick();
        // rlFile is the row of the picture source popup that starts the pick whose result is
        // answered below.
        TaskRunner.popupWindow.getContentView().findViewById(R.id.rlFile).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // The pick is answered with RESULT_OK and the file Uri, delivered to Home for the same
        // intent it started.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The loop waits at most 40 × 50 ms, about two seconds, until iconDrawable is no longer
        // the fallback, meaning the decoded picture has arrived.
        for (int i = 0; i < 40 && overlay.fallbackDrawable == overlay.iconDrawable; i++) settle(50);
        ((View) overlay.binding.doneButton).performClick();
        // centre starts at 0 so the loop runs at least once. Each pass redraws the icon and reads
        // its middle pixel until it is pure red or 40 passes end.
        int centre = 0;
        for (int i = 0; i < 40 && centre != Color.RED; i++) {
            settle(50);
            Bitmap shown = CommonUtils.drawableToBitmap(((AppItemViewLite) icon("Notes")).getIcon());
            // A null bitmap counts as 0, so the loop keeps waiting instead of throwing.
            centre = shown == null ? 0 : shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        }
        assertEquals(Color.RED, centre);
    }

    @Test
    public void removeFromHomeKeepsTheAppHidden() throws Exception {
        // The Item is taken from the tag before removal, because the icon view is gone afterwards.
        Item item = (Item) icon("Maps").getTag();
        longPress("Maps");
        tapRow(PopupAction.Remove);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The option is found by its text inside the dialog's own view tree, not Home's.
        text(dialog, context.getString(R.string.home_dialog_remove_home)).performClick();
        settle(1000);
        assertNull(icon("Maps"));
        // Removing from home keeps the stored item and only sets its state to HiddenHome.
        assertEquals(AppVisibility.HiddenHome, DatabaseManager.get().getItem(item.getId()).getState());
    }

    @Test
    public void longPressOnEmptyPageEntersEditModeWithTheBar() throws Exception {
        ((View) desktop.pages.get(0)).performLongClick();
        settle(500);
        // Once the long press has settled, editMode must be on and the edit bar must be in Home's
        // hierarchy.
        assertTrue(home.editMode);
        assertNotNull(home.findViewById(R.id.layout_home_edit_bar));
        // Done leaves edit mode only after its posted work runs, hence the longer settle.
        home.findViewById(R.id.editTvDone).performClick();
        settle(1000);
        assertFalse(home.editMode);
    }

    @Test
    public void backClosesOneLayerAndNeverFinishesHome() throws Exception {
        // Edit mode plus a second page holding an icon give back two layers to close: first edit
        // mode, then the page.
        home.enterEditMode();
        desktop.addPage(true);
        // with an icon, so leaving edit mode keeps the page
        desktop.placeItemFrom(Item.newAppItem(AppManager.get().findApp("com.example.maps"), false), 1);
        settle(300);
        // The first back only leaves edit mode, and the pager stays on page 1.
        home.onBackPressed();
        settle(300);
        assertFalse(home.editMode);
        assertEquals(1, desktop.getCurrentItem());
        // The second back returns to page 0, and Home is still not finishing.
        home.onBackPressed();
        settle(300);
        assertEquals(0, desktop.getCurrentItem());
        assertFalse(home.isFinishing());
    }

    @Test
    public void draggingAcrossTheIndicatorTurnsThePage() throws Exception {
        desktop.addPage(false);
        PagerIndicatorHome indicator = (PagerIndicatorHome) home.views.pagerIndicatorHome;
        // Both events are in the indicator's own coordinates at y 5. A down at the left edge then
        // a move to the last pixel of the width is enough to reach page 1.
        indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, indicator.getWidth() - 1, 5, 0));
        settle(500);
        assertEquals(1, desktop.getCurrentItem());
        assertTrue(indicator.showDots);
    }

    /** The device's wallpaper service: it hands back the wallpaper that was set. */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // A null Resources makes the drawable use the bitmap's own density rather than the
            // display's.
            return new BitmapDrawable(null, getBitmap(WallpaperManager.FLAG_SYSTEM));
        }
    }

    @Test
    @Config(shadows = DeviceWallpaper.class)
    public void dockAndPillShowTheBlurredWallpaperUnderTheirTint() throws Exception {
        // A blue wallpaper and the media and all-files access the user grants
        ShadowEnvironment.addExternalDir("sdcard");
        // The grants go on the application's shadow before the wallpaper changes, so the refresh
        // finds media access.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Blurring a single-colour image leaves that colour, so only the tint changes the sampled
        // pixel.
        Bitmap blue = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        WallpaperManager.getInstance(context).setBitmap(blue);
        // Back to Home after a second, past the refresh's once-a-second limit
        Thread.sleep(1000);
        // Pausing and resuming brings Home back to the front, which starts the wallpaper refresh
        // that builds the blur.
        controller.pause().resume();
        // Polls for about two seconds until blurredBitmap exists, then settles once more so the
        // views redraw with it.
        for (int i = 0; i < 40 && BlurCache.getInstance().blurredBitmap == null; i++) settle(50);
        settle(100);
        for (int id : new int[] {R.id.bvDock, R.id.pagerIndicatorHome}) {
            // The tint #66FFFFFF over blue, not the opaque white fallback
            int pixel = pixelAtTop(home.findViewById(id));
            // White at alpha 0x66 (0.4) over blue gives blue 0.4 × 255 + 0.6 × 255 = 0xFF and red
            // 0.4 × 255 = 0x66, allowing 2 for rounding. Opaque white would give red 0xFF.
            assertEquals(0xFF, Color.blue(pixel));
            assertEquals(0x66, Color.red(pixel), 2);
        }
    }

    /** Light mode, no media access yet, so no blur: the tint shows over the wallpaper, not opaque white. */
    @Test
    public void withoutTheBlurThePillAndPanelBackdropShowTheTint() throws Exception {
        // FreshProcess nulls the BlurCache instance before each test, so no earlier blur can be
        // present.
        assertNull(BlurCache.getInstance().blurredBitmap);
        for (int id : new int[] {R.id.bvHome, R.id.pagerIndicatorHome}) {
            // Each view is drawn alone into a transparent bitmap, so an alpha of 0x66 means it
            // painted only its tint.
            assertEquals(0x66, Color.alpha(pixelAtTop(home.findViewById(id))));
        }
    }

    /** Light mode, no blur yet: the item menu has the opaque light backdrop under its rows. */
    @Test
    public void withoutTheBlurTheItemMenuHasAnOpaqueBackdrop() throws Exception {
        longPress("Notes");
        assertNull(BlurCache.getInstance().blurredBitmap);
        // In contrast to the 0x66 tint, the menu's top pixel must be fully opaque white.
        assertEquals(Color.WHITE, pixelAtTop(TaskRunner.popupWindow.getContentView()));
    }

    private static int pixelAtTop(View view) {
        // The bitmap starts transparent and receives only what this view paints. A view not yet
        // laid out has zero size, and createBitmap would then throw.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, 2);
    }

    @Test
    public void darkModeSettingRecreatesHomeDark() throws Exception {
        LauncherSettings.getInstance().setDarkMode(1);
        // Resuming applies the new setting by recreating Home. The field home still refers to the
        // old instance.
        controller.pause().resume();
        settle(500);
        assertNotSame(home, Home.instance);
        // The theme id is read from the new instance by reflection.
        assertEquals(R.style.HomeTheme_Dark, (int) ReflectionHelpers.callInstanceMethod(Home.instance, "getThemeResId"));
    }
}
