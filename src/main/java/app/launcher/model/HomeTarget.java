/*
 * Four target values, one of them None; no behavior is attached.
 */
package app.launcher.model;

public enum HomeTarget {
    Home,
    SearchHome,
    None,
    SM;
}
