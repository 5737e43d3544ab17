/*
 * The two actions on a folder: opening it, or adding to it.
 */
package app.launcher.model;

public enum FolderAction {
    OPEN,
    ADD
}
