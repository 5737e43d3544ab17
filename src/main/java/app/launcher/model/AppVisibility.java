/*
 * The three visibility states an app entry can take.
 */
package app.launcher.model;

public enum AppVisibility {
    InFolder,
    Visible,
    HiddenHome;
}
