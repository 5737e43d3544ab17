/*
 * Wallpaper destinations passed to showDetail: lock screen, home screen or both.
 */
package app.settings.handlers;

public enum WallpaperTarget { LOCKSCREEN,    HOME,    BOTH
  }
