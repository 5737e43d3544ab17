/*
 * Holds the views of one file row in the search results, so the code that fills it sets icon,
 * path, name and time directly.
 */
package app.file;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;

/**
 * Row binding of a file search result (kind 12): icon, path, name and modification time.
 */
public final class FileItemBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextViewExt description;
    public final TextViewExt name;
    public final TextViewExt time;

    public FileItemBinding(RelativeLayout root, ImageView icon, TextViewExt description, TextViewExt name, TextViewExt time, int kind) {
        this.root = root;
        this.icon = icon;
        this.description = description;
        this.name = name;
        this.time = time;
    }

    /**
     * Gives the same view as the root field: the whole row.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
