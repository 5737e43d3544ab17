package jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.launcher.model.AppVisibility;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PopupAction;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.OverlayHome;
import com.bo.ios.launcher.ui.view.widget.PagerIndicatorHome;
import com.future.ios.launcher.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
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
        settle(1000);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.example.notes.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void longPressShowsTheAppMenu() throws Exception {
        assertEquals(List.of(PopupAction.Edit, PopupAction.EditHome, PopupAction.AppInfo, PopupAction.Share,
                PopupAction.HideApp, PopupAction.Remove), longPress("Notes"));
        assertTrue(TaskRunner.popupWindow.isShowing());
        assertEquals(View.VISIBLE, ((OverlayHome) home.views.overlayHome).getVisibility());
    }

    @Test
    public void editRenamesTheItem() throws Exception {
        longPress("Notes");
        tapRow(PopupAction.Edit);
        OverlayHome overlay = (OverlayHome) home.views.overlayHome;
        ((EditText) overlay.binding.labelInput).setText("Diary");
        ((View) overlay.binding.doneButton).performClick();
        settle(1000);
        Item item = (Item) icon("Diary").getTag();
        assertEquals("Diary", DatabaseManager.get().getItem(item.getId()).getLabel());
    }

    @Test
    public void removeFromHomeKeepsTheAppHidden() throws Exception {
        Item item = (Item) icon("Maps").getTag();
        longPress("Maps");
        tapRow(PopupAction.Remove);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        text(dialog, context.getString(R.string.home_dialog_remove_home)).performClick();
        settle(1000);
        assertNull(icon("Maps"));
        assertEquals(AppVisibility.HiddenHome, DatabaseManager.get().getItem(item.getId()).getState());
    }

    @Test
    public void longPressOnEmptyPageEntersEditModeWithTheBar() throws Exception {
        ((View) desktop.pages.get(0)).performLongClick();
        settle(500);
        assertTrue(home.editMode);
        assertNotNull(home.findViewById(R.id.layout_home_edit_bar));
        home.findViewById(R.id.editTvDone).performClick();
        settle(1000);
        assertFalse(home.editMode);
    }

    @Test
    public void backClosesOneLayerAndNeverFinishesHome() throws Exception {
        home.enterEditMode();
        desktop.addPage(true);
        settle(300);
        home.onBackPressed();
        settle(300);
        assertFalse(home.editMode);
        assertEquals(1, desktop.getCurrentItem());
        home.onBackPressed();
        settle(300);
        assertEquals(0, desktop.getCurrentItem());
        assertFalse(home.isFinishing());
    }

    @Test
    public void draggingAcrossTheIndicatorTurnsThePage() throws Exception {
        desktop.addPage(false);
        PagerIndicatorHome indicator = (PagerIndicatorHome) home.views.pagerIndicatorHome;
        indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, indicator.getWidth() - 1, 5, 0));
        settle(500);
        assertEquals(1, desktop.getCurrentItem());
        assertTrue(indicator.showDots);
    }

    @Test
    public void darkModeSettingRecreatesHomeDark() throws Exception {
        LauncherSettings.getInstance().setDarkMode(1);
        controller.pause().resume();
        settle(500);
        assertNotSame(home, Home.instance);
        assertEquals(R.style.HomeTheme_Dark, (int) ReflectionHelpers.callInstanceMethod(Home.instance, "getThemeResId"));
    }
}
