package jobs.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.launcher.model.LauncherSettings;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.SearchHome;

import localservices.LocalServices;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Shared steps of the search tests: Home started from its HOME intent and its search panel. */
final class SearchPanel {
    private SearchPanel() {}

    /** Fresh settings (they outlive a test in the sandbox) and the local suggestion/dictionary server. */
    static void freshStart() throws IOException {
        LauncherSettings.getInstance().getSharedPreferences().edit().clear().commit();
        System.setProperty("launcher.services", "http://localhost:" + LocalServices.start(0));
    }

    static void stop() {
        LocalServices.stop();
        System.clearProperty("launcher.services");
    }

    static Home startHome(Context context) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        settle(20);
        return home;
    }

    /** A short tap on the page dots opens the search; its show animation takes under a second. */
    static SearchHome open(Home home) {
        View dots = home.views.pagerIndicatorHome;
        long t = SystemClock.uptimeMillis();
        dots.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dots.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (SearchHome) home.views.searchHome;
    }

    /** A finger pulls down the middle of the desktop, as far as a third of the screen. */
    static SearchHome pullDown(Home home) {
        View window = home.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        float x = window.getWidth() / 2f, y = window.getHeight() / 3f;
        int[][] moves = {{0, MotionEvent.ACTION_DOWN}, {1, MotionEvent.ACTION_MOVE}, {2, MotionEvent.ACTION_MOVE}, {3, MotionEvent.ACTION_MOVE}, {3, MotionEvent.ACTION_UP}};
        for (int[] move : moves) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + move[0] * 30, move[1], x, y + move[0] * y / 3, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (SearchHome) home.views.searchHome;
    }

    /** Types into the search field and lets the background lookups post their answers. */
    static void type(SearchHome search, String text) throws InterruptedException {
        search.views.searchInput.setText(text);
        settle(15);
    }

    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An installed app that handles the action for the scheme (dialer, messages, browser, web search). */
    static void handler(Context context, String action, String scheme) {
        ComponentName component = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** The texts the user sees below the view. */
    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
