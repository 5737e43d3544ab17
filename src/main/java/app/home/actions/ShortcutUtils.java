package app.home.actions;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;

import java.util.List;

/**
 * App-shortcut calls of API 25 kept in one class, so callers reach them only behind their own
 * Build.VERSION check.
 */
public final class ShortcutUtils {
    private ShortcutUtils() {
    }

    // Marks the start of a shortcut query; the query itself needs no set-up
    public static void prepareShortcutQuery() {
    }

    // Marks a shortcut launch; nothing is needed before it
    public static void doNothing() {
    }

    public static LauncherApps.ShortcutQuery newShortcutQuery() {
        return new LauncherApps.ShortcutQuery();
    }

    // The shortcuts an app offers in its icon menu: dynamic and manifest ones
    public static void setQueryFlags(LauncherApps.ShortcutQuery query) {
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
    }

    // Any shortcut with a given id, pinned ones included
    public static void setQueryFlagsAll(LauncherApps.ShortcutQuery query) {
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
    }

    public static void setPackage(LauncherApps.ShortcutQuery query, String packageName) {
        query.setPackage(packageName);
    }

    public static void setQueryPackage(LauncherApps.ShortcutQuery query, String packageName) {
        query.setPackage(packageName);
    }

    public static void setQueryShortcutIds(LauncherApps.ShortcutQuery query, List<String> ids) {
        query.setShortcutIds(ids);
    }

    public static void startShortcut(LauncherApps launcherApps, ShortcutInfo shortcut) {
        launcherApps.startShortcut(shortcut, null, null);
    }

    public static void startShortcutWithOptions(LauncherApps launcherApps, ShortcutInfo shortcut, Bundle options) {
        launcherApps.startShortcut(shortcut, null, options);
    }
}
