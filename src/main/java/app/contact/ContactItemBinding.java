/*
 * Holds the views of one contact row in the search results, so the code that fills the row and
 * binds its clicks reaches the call and SMS buttons, thumbnail and name without looking them up
 * again.
 */
package app.contact;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bo.ios.launcher.ui.view.widget.ContactThumbnail;
import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.home.base.view.TextViewExt;

/**
 * Row binding of a contact search result (kind 6): call and SMS buttons, thumbnail and name.
 */
public final class ContactItemBinding {
    public final RelativeLayout root;
    public final ImageView ivPhoneCall;
    public final ImageView ivSms;
    public final ViewLine line;
    public final ContactThumbnail thumbnail;
    public final TextViewExt displayName;

    /**
     * Every view is passed in already inflated and kept as given; nothing here looks views up or
     * checks them.
     */
    public ContactItemBinding(RelativeLayout root, ImageView ivPhoneCall, ImageView ivSms, ViewLine line, ContactThumbnail thumbnail, TextViewExt displayName, int kind) {
        this.root = root;
        this.ivPhoneCall = ivPhoneCall;
        this.ivSms = ivSms;
        this.line = line;
        this.thumbnail = thumbnail;
        this.displayName = displayName;
    }
}
