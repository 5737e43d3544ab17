package jobs.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.home.view.CellLayout;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;

import example.DeviceApps;
import example.FreshProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared steps: a fresh launcher process on a phone with a few apps, Home started from MAIN/HOME. */
final class StartHome {
    private StartHome() {}

    /**
     * The launcher's process start on a phone that holds Camera, a dialer and two Google apps: each
     * test starts with an empty database and first-launch settings.
     */
    public static class Phone extends com.bo.ios.launcher.Application {
        @Override
        public void onCreate() {
            FreshProcess.clear(false);
            DeviceApps.listOwnActivities(this);
            DeviceApps.install(this, "com.example.camera", "Camera", false);
            DeviceApps.install(this, "com.example.phone", "Phone", false);
            IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
            dial.addDataScheme("tel");
            shadowOf(getPackageManager()).addIntentFilterForActivity(
                    new ComponentName("com.example.phone", "com.example.phone.MainActivity"), dial);
            DeviceApps.install(this, "com.google.android.gm", "Gmail", false);
            DeviceApps.install(this, "com.google.android.youtube", "YouTube", false);
            super.onCreate();
        }
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    static Intent homeIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context().getPackageName());
    }

    static Home startHome() {
        Robolectric.buildActivity(Home.class, homeIntent()).setup();
        waitFor(() -> Home.instance != null && Home.instance.doneLoading);
        return Home.instance;
    }

    /** The items shown by a desktop page or the dock. */
    static List<Item> items(Object layout) {
        List<Item> items = new ArrayList<>();
        for (View cell : ((CellLayout) layout).getAllCells()) {
            if (cell.getTag() instanceof Item) items.add((Item) cell.getTag());
        }
        return items;
    }

    /** The item with this label or package (installed apps' labels need the native graphics to be read). */
    static Item find(List<Item> items, String label) {
        for (Item item : items) {
            if (label.equals(item.getLabel()) || label.equals(item.getPackageName())) return item;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (background work posts its results), 10 s at most. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
