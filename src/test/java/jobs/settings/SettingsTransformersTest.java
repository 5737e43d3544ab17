/*
 * Tests the page-transition screen: tapping an unlocked row stores its typeId in LauncherSettings,
 * installs the enum's transformer instance on Home's desktop and shows the row's check mark. A
 * CubeOut swipe is replayed on a two-page desktop to check the geometry of both pages partway
 * through the gesture. Locked rows only raise an "ad not yet" toast, keep their ad tag and leave
 * the default transition stored. Row positions are taken from PageTransformerType ordinals, so the
 * list order has to follow the enum's declaration order.
 */
package jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.activity.settings.SettingsTransformers;
import com.bo.ios.launcher.ui.view.Desktop;
import com.future.ios.launcher.R;

import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;
import lists.TransformerHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Page transitions; the ones behind a rewarded ad stay locked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SettingsApp.class)
public class SettingsTransformersTest {

    @Test
    public void unlockedTransitionIsStoredAndAppliedToTheDesktop() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Home home = Robolectric.buildActivity(Home.class, main).setup().get();
        // Home has to be fully loaded before the transition is picked so that its desktop exists
        // and receives the change.
        SettingsMenuTest.waitFor(() -> home.doneLoading, 200);
        SettingsTransformers screen = Robolectric.buildActivity(SettingsTransformers.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcView);
        // The row index is the enum ordinal, relying on the list being built in declaration order.
        SettingsLanguageTest.clickRow(list, PageTransformerType.CubeInTransformer.ordinal());
        // Lets the selection's posted work run, including rebinding the rows so the check mark is
        // up to date.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PageTransformerType.CubeInTransformer.typeId, LauncherSettings.getInstance().getDesktopTransformerId());
        // The desktop's current transformer is private, so it is read by reflection; assertSame
        // requires the very instance held by the enum constant, not just one of the same class.
        Object desktopTransformer = ReflectionHelpers.getField(home.viewCtrl.desktopView, "mPageTransformer");
        assertSame(PageTransformerType.CubeInTransformer.transformer, desktopTransformer);
        TransformerHolder row = (TransformerHolder) list.findViewHolderForAdapterPosition(PageTransformerType.CubeInTransformer.ordinal());
        assertEquals(View.VISIBLE, row.check.getVisibility());
    }

    @Test
    public void cubeOutTurnsTheTwoPagesAboutTheirSharedEdgeMidSwipe() throws Exception {
        Home home = Robolectric.buildActivity(Home.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        SettingsMenuTest.waitFor(() -> home.doneLoading, 200);
        Desktop desktop = (Desktop) home.views.desktop;
        // A second page gives the swipe somewhere to go; with only one page there would be no
        // incoming page to check.
        desktop.addPage(false);
        SettingsTransformers screen = Robolectric.buildActivity(SettingsTransformers.class).setup().get();
        SettingsLanguageTest.clickRow(screen.findViewById(R.id.rcView), PageTransformerType.CubeOutTransformer.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        // A finger halfway across the screen, from right to left
        float[] xs = {0.8f, 0.7f, 0.5f, 0.3f};
        for (int i = 0; i < xs.length; i++) {
            // Only the first event is a DOWN and no UP follows, so the pages are caught
            // mid-gesture rather than after they settle.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Every event uses event time 0 and a fixed y of 100, so only the horizontal movement
            // varies; each event is followed by 20 ms of looper time.
            desktop.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, desktop.getWidth() * xs[i], 100, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View leaving = (View) desktop.pages.get(0);
        View coming = (View) desktop.pages.get(1);
        // Side by side, the leaving page on the left, both turned about the edge they share
        assertEquals(leaving.getX() + leaving.getWidth(), coming.getX(), 1f);
        // The leaving page pivots on its right edge, which is the same x as the incoming page's
        // left edge.
        assertEquals(coming.getX(), leaving.getX() + leaving.getPivotX(), 1f);
        // The incoming page pivots on its own left edge, exactly at 0.
        assertEquals(0f, coming.getPivotX(), 0f);
        // Opposite signs of rotation mean the two pages fold away from each other about the edge
        // they share.
        assertTrue(leaving.getRotationY() < 0 && coming.getRotationY() > 0);
    }

    @Test
    public void lockedTransitionsStayLockedWithoutAReward() {
        SettingsTransformers screen = Robolectric.buildActivity(SettingsTransformers.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcView);
        // These four transitions need a reward; no reward is ever granted in this test.
        PageTransformerType[] locked = {PageTransformerType.DepthPageTransformer, PageTransformerType.StackTransformer,
                PageTransformerType.FidgetSpinTransformation, PageTransformerType.TossTransformation};
        for (PageTransformerType type : locked) {
            SettingsLanguageTest.clickRow(list, type.ordinal());
            shadowOf(Looper.getMainLooper()).idle();
            // Each locked tap must raise the toast again, and the row's ad tag must stay visible
            // after rebinding.
            assertEquals(screen.getString(R.string.ad_not_yet), ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, ((TransformerHolder) list.findViewHolderForAdapterPosition(type.ordinal())).adTag.getVisibility());
        }
        // After all four taps the stored transition is still the default, so no locked choice got
        // through.
        assertEquals(PageTransformerType.DefaultTransformer.typeId, LauncherSettings.getInstance().getDesktopTransformerId());
    }
}
