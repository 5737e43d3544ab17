/*
 * Static wrappers over android.util.Log, all under the TAG below; the many aliases forward to a
 * few base methods, so a message's level depends only on which name is called. Each message passes
 * through String.valueOf, so a null message logs as the text "null" instead of failing. The
 * Throwable overloads log at error level with the stack trace.
 */
package logging;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under one tag, at the level its name gives. The
 * ad and request helpers (logPreload, logShow, logRequest) log at debug level like the rest.
 */
public final class Logger2 {
    /**
     * Filtering logcat by this tag shows every line written through these methods.
     */
    public static final String TAG = "iLauncher";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * The message is the throwable's toString, its class and message; the third argument makes Log
     * append the stack trace.
     */
    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void print(String message) {
        log(message);
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void verbose(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void logVerbose(String message) {
        verbose(message);
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    /**
     * Error level without a stack trace, unlike the Throwable overload of the same name.
     */
    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void logPreload(String message) {
        debug(message);
    }

    public static void logShow(String message) {
        debug(message);
    }

    public static void logRequest(String message) {
        debug(message);
    }
}
