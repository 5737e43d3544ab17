package jobs.library;

import com.bo.ios.launcher.Application;

import example.DeviceApps;
import example.FreshProcess;

/** The real Application in a fresh process on a device whose apps are installed before the launcher starts. */
public class LibraryApp extends Application {
    static final String[] APPS = {"Camera", "Notes", "Maps", "Music", "Mail", "Clock", "Files", "Photos",
            "Chess", "Golf", "Poker", "Sudoku", "Tetris", "Lens", "Diary", "Inbox", "Atlas", "Bingo", "Comet"};

    @Override
    public void onCreate() {
        FreshProcess.clear(false);
        for (String label : APPS) DeviceApps.install(this, LibraryHome.pkg(label), label, false);
        super.onCreate();
    }
}
