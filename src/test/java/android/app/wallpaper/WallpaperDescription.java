package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures, and
 * android-all 15 (SDK 35) lacks it: without it WallpaperManager can't load in the sandbox. Only the
 * type is needed; nothing creates one.
 */
public final class WallpaperDescription {
}
