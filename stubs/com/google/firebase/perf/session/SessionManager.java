// Stand-in for Firebase Performance's SessionManager: no gauges (CPU, memory) are collected.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void initializeGaugeCollection() {
    }
}
