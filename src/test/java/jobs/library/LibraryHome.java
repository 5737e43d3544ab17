package jobs.library;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import app.launcher.model.FolderAction;

import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.activity.Home;

import example.DeviceApps;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The few steps every test of this package shares: apps on the device, Home started from MAIN/HOME. */
final class LibraryHome {
    private LibraryHome() {}

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Installs com.example.<label in lower case> for each label. */
    static void install(String... labels) {
        for (String label : labels) {
            DeviceApps.install(context(), pkg(label), label, false);
        }
    }

    static String pkg(String label) {
        return "com.example." + label.toLowerCase().replace(" ", "");
    }

    static App app(String label) {
        return AppManager.get().findApp(pkg(label));
    }

    /** True once a launch of the app was recorded (the recents that Suggestions are made of). */
    static boolean opened(App app) {
        try (Cursor cursor = DatabaseManager.get().getDB().rawQuery("select id from recent where className = ? and state = ?",
                new String[]{app.getPackageName() + "/" + app.getClassName(), String.valueOf(FolderAction.OPEN.ordinal())})) {
            return cursor.moveToFirst();
        }
    }

    static Home startHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(context().getPackageName());
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        waitFor(() -> home.doneLoading);
        return home;
    }

    /** Runs the main looper until the condition holds (background work posts its results), 15 s at most. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Runs what is due in the next 50 ms of the main looper's clock, so animations end too. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Every view below root with the given class, in drawing order. */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }
}
