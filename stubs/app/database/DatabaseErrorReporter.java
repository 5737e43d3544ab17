// Stand-in for the analytics SDK's database log that CommonUtils.verifyTable and
// restrictDatabaseFilePermissions (Firebase Analytics storage helpers merged into CommonUtils)
// write to. The SDK is not in the build; messages go to the Android log.
package app.database;

import android.util.Log;

public class DatabaseErrorReporter {
    private static final String TAG = "DatabaseHelper";

    public void logMessage(String message) {
        Log.w(TAG, message);
    }

    public void logWithValue(String message, Object value) {
        Log.w(TAG, message + ": " + value);
    }

    public void logWithValues(String table, Object value, String message) {
        Log.w(TAG, message + ": " + table + ", " + value);
    }
}
