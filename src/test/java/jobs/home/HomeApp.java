package jobs.home;

import com.bo.ios.launcher.Application;

import example.DeviceApps;
import example.FreshProcess;

/** The real Application in a fresh process on a device with Notes and Maps installed. */
public class HomeApp extends Application {
    @Override
    public void onCreate() {
        FreshProcess.clear(false);
        // The device's apps are there before the launcher's process starts
        DeviceApps.install(this, "com.example.notes", "Notes", false);
        DeviceApps.install(this, "com.example.maps", "Maps", false);
        super.onCreate();
    }
}
