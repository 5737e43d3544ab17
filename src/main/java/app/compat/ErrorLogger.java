package app.compat;

import logging.Logger2;

/**
 * Error reporting of the launcher: a caught exception is logged after a short note of what was
 * being done.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    // The message is the note followed by the exception, e.g. "downloadFile java.io.IOException".
    public static void log(Throwable throwable, StringBuilder message) {
        message.append(throwable);
        Logger2.logError(message.toString());
        Logger2.error(throwable);
    }

    public static void log(Object value) {
        Logger2.log(String.valueOf(value));
    }

    public static void report(Object value) {
        Logger2.logError(String.valueOf(value));
    }
}
