// Stand-in for Firebase Performance's AppStartTrace: keeps the app start time in memory and sends nothing.
package com.google.firebase.perf.metrics;

import android.content.Context;
import android.os.SystemClock;

public class AppStartTrace {
    private static AppStartTrace instance;

    public Context appContext;
    public long startTime;

    public static synchronized AppStartTrace f() {
        if (instance == null) instance = new AppStartTrace();
        return instance;
    }

    /** Starts the trace for this app. */
    public synchronized void j(Context context) {
        if (appContext != null) return;
        appContext = context.getApplicationContext();
        startTime = SystemClock.elapsedRealtime();
    }
}
