/*
 * Holds startup timing values and a desktop size in a process-wide singleton and reports them in a
 * single HTTP GET. Other code fills the public fields, and trackingStart hands the work to
 * TaskRunner. sendTrackingStartRequest, which the static runTrackingStart reaches, builds the
 * query string from every field, a device description and the stored UUID. It then runs the call
 * synchronously through OkHttp, wrapped by Firebase Performance. Failures are logged and never
 * thrown.
 */
package com.bo.ios.launcher.manager;

import app.compat.ErrorLogger;

import android.net.Uri;
import android.os.Build;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.home.base.manager.BaseSettings;

import tasks.TaskRunner;

public class TrackingManager {

    /**
     * These public mutable fields are shared through the singleton and read without locking when
     * the request is built. All start at 0, so a stage that was never set reports 0.
     */
    public long doneApplication = 0;
    public long sizeApps = 0;
    public long queryApps = 0;
    public long sortApps = 0;
    public long initFirst = 0;
    public long initApps = 0;

    public long doneCreate = 0;
    public long postCreate = 0;
    public long initDone = 0;
    public long doneDock = 0;

    public int desktopSize = 0;
    public long doneDesktop = 0;
    public long doneHome = 0;

    private static TrackingManager instance;

    public static void runTrackingStart(TrackingManager manager) {
        manager.sendTrackingStartRequest();
    }

    /**
     * Creates the single instance on first use. It is synchronized so two threads making the first
     * call at once cannot create two instances.
     */
    public static synchronized TrackingManager get() {
        if(instance == null) {
            instance =  new TrackingManager();
        }
        return instance;
    }

    /**
     * Makes a blocking network call, so it must run off the main thread.
     */
    private void sendTrackingStartRequest() {
        try {
            StringBuilder deviceStringBuilder = new StringBuilder();
            deviceStringBuilder.append(Build.MANUFACTURER);
            deviceStringBuilder.append(" ");
            deviceStringBuilder.append(Build.MODEL);
            deviceStringBuilder.append(" ");
            deviceStringBuilder.append(Build.VERSION.SDK_INT);
            deviceStringBuilder.append(" ");
            deviceStringBuilder.append(core.AppContext.instance.getScreenWidth());
            deviceStringBuilder.append("x");
            deviceStringBuilder.append(core.AppContext.instance.getScreenHeight());
            // Uri.encode escapes the spaces, so "Maker Model 33 1080x2400" becomes
            // "Maker%20Model%2033%201080x2400" in the query.
            String device = Uri.encode(deviceStringBuilder.toString());
            int versionCode = 20231119;
            String uuid = BaseSettings.get().UUID();

            String url;
            url = "https://tracking.example/launcher/trackStartApp.php?" +
                    "id=" + uuid +
                    "&device=" + device +
                    "&doneApplication=" + doneApplication +
                    "&sizeApps=" + sizeApps +
                    "&queryApps=" + queryApps +
                    "&sortApps=" + sortApps +
                    "&initFirst=" + initFirst +
                    "&initApps=" + initApps +
                    "&doneCreate=" + doneCreate +
                    "&postCreate=" + postCreate +
                    "&initDone=" + initDone +
                    "&doneDock=" + doneDock +
                    "&desktopSize=" + desktopSize +
                    "&doneDesktop=" + doneDesktop +
                    "&doneHome=" + doneHome +
                    "&versionCode=" + versionCode;

            // Only initFirst is reset once it has been captured. A later send reports 0 for it
            // unless something sets it again, while the other fields keep their values.
            initFirst = 0;

            logging.Logger2.log(url);

            Request.Builder httpRequestBuilder = new Request.Builder();
            httpRequestBuilder.url(url);
            Request request = httpRequestBuilder.build();

            // The response body is never read. Closing the response at once releases the
            // connection.
            FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request)).close();
        }  catch (Exception ex) {
            // Any exception, including network failures, is logged with this prefix and swallowed.
            ErrorLogger.log(ex, new StringBuilder("trackingTimeStart "));
        }
    }

    public void trackingStart() {
        // Hands an ActionRunnable holding this manager to TaskRunner instead of sending the
        // request inline.
        TaskRunner.execute(new androidx.activity.ActionRunnable(5, this));
    }

}
