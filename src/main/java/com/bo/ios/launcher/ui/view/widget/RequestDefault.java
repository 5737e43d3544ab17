/*
 * Inflates a row layout holding an icon and a title, wraps them in an IconTextRowBinding, and adds
 * the row as this frame's full-width child with a click listener on the frame.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.launcher.listener.ClickActionListener;

import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import util.ViewFinder;

import itembinding.IconTextRowBinding;

public class RequestDefault extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;
    public IconTextRowBinding binding;

    public RequestDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = ((LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_request_default, null, false);
        // i tracks the id being looked up, so the exception names the first required view that was
        // not found; the constructor either returns with a binding or throws.
        int i = R.id.requestDefault_ivIcon;
        ImageView requestDefaultIvIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.requestDefault_ivIcon);
        if (requestDefaultIvIcon != null) {
            i = R.id.tvTitle;
            TextViewExt tvTitle = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
                this.binding = new IconTextRowBinding((RelativeLayout) view, requestDefaultIvIcon, tvTitle, 2);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row is full width and as tall
                // as its content.
                addView(binding.getRoot(), new LayoutParams(-1, -2));
                setOnClickListener(new ClickActionListener(25, this));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
