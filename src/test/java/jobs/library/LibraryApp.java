package jobs.library;

import com.bo.ios.launcher.Application;
import com.bo.ios.launcher.manager.AppManager;
import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.ui.activity.Home;
import com.home.base.manager.BaseSettings;

import app.launcher.model.LauncherSettings;
import example.DeviceApps;

import org.robolectric.util.ReflectionHelpers;

/**
 * The real Application on a fresh device whose apps are installed before the launcher starts:
 * Robolectric keeps static singletons between tests, so the last test's database, settings, app
 * list and Home are dropped first.
 */
public class LibraryApp extends Application {
    static final String[] APPS = {"Camera", "Notes", "Maps", "Music", "Mail", "Clock", "Files", "Photos",
            "Chess", "Golf", "Poker", "Sudoku", "Tetris", "Lens", "Diary", "Inbox", "Atlas", "Bingo", "Comet"};

    @Override
    public void onCreate() {
        for (Class<?> type : new Class<?>[] {BaseSettings.class, LauncherSettings.class, AppManager.class,
                DatabaseManager.class, Home.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(BaseSettings.class, "sharedPreferences", null);
        for (String label : APPS) DeviceApps.install(this, LibraryHome.pkg(label), label, false);
        super.onCreate();
    }
}
