package jobs.weather;

import com.bo.ios.launcher.Application;

import example.DeviceApps;
import example.FreshProcess;

/** The real Application in a fresh process. */
public class WeatherApp extends Application {
    @Override
    public void onCreate() {
        FreshProcess.clear(true);
        // One installed app: AppManager's start-up query waits on a TaskRunner thread until it finds one.
        DeviceApps.install(this, "com.example.notes", "Notes", false);
        super.onCreate();
    }
}
