// Stand-in for the analytics SDK's database helper whose reporters CommonUtils.verifyTable and
// restrictDatabaseFilePermissions use (Firebase Analytics internals; the SDK is not in the build).
package app.database;

public class DatabaseHelperBase {
    public final DatabaseErrorReporter errorReporter = new DatabaseErrorReporter();
    public final DatabaseErrorReporter failureReporter = new DatabaseErrorReporter();
}
