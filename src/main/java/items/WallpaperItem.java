package items;

/**
 * One wallpaper of the online gallery: its group name and the thumbnail and full-size URLs.
 */
public final class WallpaperItem {

    public final String name;
    public final String thumbUrl;
    public final String wallpaperUrl;

    public WallpaperItem(String name, String thumbUrl, String wallpaperUrl) {
        this.name = name;
        this.thumbUrl = thumbUrl;
        this.wallpaperUrl = wallpaperUrl;
    }
}
