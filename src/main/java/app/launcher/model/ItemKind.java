/*
 * Five kinds of launcher items; the constructor adds no per-constant data.
 */
package app.launcher.model;

public enum ItemKind {
    APP,
    SHORTCUT,
    FOLDER,
    WIDGET,
    WGC;

    ItemKind() {
    }
}
