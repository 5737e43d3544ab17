package jobs.widgets;

import com.bo.ios.launcher.Application;

import example.FreshProcess;

/** The real Application in a fresh process. */
public class WidgetsApp extends Application {
    @Override
    public void onCreate() {
        FreshProcess.clear(false);
        super.onCreate();
    }
}
