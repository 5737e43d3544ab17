/*
 * Four places an item can sit, such as the dock or a folder.
 */
package app.launcher.model;

public enum ItemLocation {
    Dock,
    Desktop,
    Folder,
    SM;
}
