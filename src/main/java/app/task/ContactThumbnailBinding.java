package app.task;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bo.ios.launcher.ui.view.widget.ALCategoryFolder;
import com.home.base.view.TextViewExt;

/**
 * Four view bindings of the same shape (a root and two child views) that R8 merged into one class;
 * kind tells them apart and names the two child slots:
 * 15 view_al_item_category (folderView, nameView), 16 view_dictionary_meaning (content, title),
 * 17 view_home_request_default (container, also read as contentLayout, and actionText),
 * 18 view_sh_contact_thumbnail (ivThumbnail, tvThumbnail).
 * The fields of the other kinds stay null.
 */
public final class ContactThumbnailBinding {
    public final int kind;
    public final ViewGroup root;

    public final ALCategoryFolder folderView;
    public final TextViewExt nameView;

    public final TextViewExt content;
    public final TextViewExt title;

    public final LinearLayout container;
    public final LinearLayout contentLayout;
    public final TextViewExt actionText;

    public final ImageView ivThumbnail;
    public final TextViewExt tvThumbnail;

    /**
     * Read by app.thread.MainThreadExecutor kind 0, a handler holder that R8 merged into this class.
     * No code of the app creates that kind, so it stays null for the bindings.
     */
    public Handler handler;

    public ContactThumbnailBinding(ViewGroup root, View first, View second, int kind) {
        this.kind = kind;
        this.root = root;
        this.folderView = kind == 15 ? (ALCategoryFolder) first : null;
        this.nameView = kind == 15 ? (TextViewExt) second : null;
        this.content = kind == 16 ? (TextViewExt) first : null;
        this.title = kind == 16 ? (TextViewExt) second : null;
        // The request-default card is both the click container and the part that slides in.
        this.container = kind == 17 ? (LinearLayout) first : null;
        this.contentLayout = this.container;
        this.actionText = kind == 17 ? (TextViewExt) second : null;
        this.ivThumbnail = kind == 18 ? (ImageView) first : null;
        this.tvThumbnail = kind == 18 ? (TextViewExt) second : null;
    }

    public View getRoot() {
        return root;
    }
}
