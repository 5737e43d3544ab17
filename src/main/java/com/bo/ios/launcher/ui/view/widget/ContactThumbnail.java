/*
 * Shows a contact avatar. If a thumbnail URI exists, the photo is loaded with Glide and cropped to
 * a circle; otherwise the first letter of the display name is shown. The constructor inflates the
 * layout, checks that the image and text views are both present, and keeps them in a
 * ContactThumbnailBinding that setData uses.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bo.ios.launcher.model.ContactItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import app.task.ContactThumbnailBinding;

import com.bumptech.glide.request.RequestOptions;

import util.ViewFinder;

public class ContactThumbnail extends FrameLayout {
    public ContactThumbnailBinding binding;

    public ContactThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are not applied. The root is
        // added below with match-parent params instead.
        View view = li.inflate(R.layout.view_sh_contact_thumbnail, null, false);

        // missingId tracks which required child is being checked, so the exception names the first
        // one not found.
        int missingId = R.id.ivThumbnail;
        ImageView ivThumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.ivThumbnail);
        if (ivThumbnail != null) {
            missingId = R.id.tvThumbnail;
            TextViewExt tvThumbnail = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvThumbnail);
            if (tvThumbnail != null) {
                binding = new ContactThumbnailBinding((FrameLayout) view, ivThumbnail, tvThumbnail, 18);

                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                addView((FrameLayout) binding.root, layoutParams);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when a required child is absent. Construction then fails rather than
        // leaving binding unset.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setData(ContactItem contactItem) {
        if (!TextUtils.isEmpty(contactItem.getThumbnailUri())) {
            RequestManager requestManager = Glide.with(getContext());
            RequestOptions options = new RequestOptions()
                    .circleCrop();
            // The circle crop is set as the request manager's default options, under its lock, so
            // it applies to the load below.
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(options);
            }
            String thumbnailUri = contactItem.getThumbnailUri();
            requestManager.asDrawable()
                    .load(thumbnailUri)
                    .into((ImageView) binding.ivThumbnail);

            ((TextViewExt) binding.tvThumbnail).setText("");
        } else {
            ((ImageView) binding.ivThumbnail).setImageDrawable(null);
            ((TextViewExt) binding.tvThumbnail).setText(String.valueOf(contactItem.getDisplayName().charAt(0)).toUpperCase());
        }
    }
}
