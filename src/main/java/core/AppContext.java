package core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Static holder of the running application, read everywhere the code has no Context of its own.
 * The Application fills it once in onCreate through init(), before any settings are read.
 */
public class AppContext extends ContextWrapper {
    // Both name the same wrapper of the application
    public static AppContext context;
    public static AppContext instance;
    public static Application app;
    public static Display screen;

    public AppContext(Context base) {
        super(base);
    }

    /**
     * Sets every holder from the application and returns the instance, which the Application
     * keeps as its own appContext.
     */
    public static AppContext init(Application application) {
        app = application;
        instance = new AppContext(application);
        context = instance;
        screen = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return instance;
    }

    /**
     * Sizes are those of the display held upright (width the shorter side), whatever the current
     * orientation: callers in landscape swap them themselves.
     */
    public int getScreenWidth() {
        DisplayMetrics metrics = getRealMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = getRealMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    // The full display, system bars included
    private DisplayMetrics getRealMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (screen != null) {
            screen.getRealMetrics(metrics);
        } else {
            metrics.setTo(getResources().getDisplayMetrics());
        }
        return metrics;
    }
}
