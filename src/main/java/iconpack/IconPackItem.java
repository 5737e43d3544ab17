package iconpack;

import android.graphics.drawable.Drawable;

/**
 * One choice in the icon-pack list: the pack's package ("" for the system icons), its name and
 * its icon.
 */
public final class IconPackItem {
    public final String packageName;
    public final String label;
    public final Drawable icon;

    public IconPackItem(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }
}
