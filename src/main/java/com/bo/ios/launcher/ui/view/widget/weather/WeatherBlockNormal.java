/*
 * Builds a weather card from the weather_block_normal layout: a header icon and title plus a
 * content line and a status line. XML attributes are read first into icon, text and textSize. The
 * layout is then inflated, every required child is looked up and wrapped in a WeatherBlockBinding,
 * and the stored values are applied to it. setContent and setStatus update the two text lines
 * afterwards.
 */
package com.bo.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import app.binding.WeatherBlockBinding;

import attrs.LauncherStyleable;

import util.ViewFinder;

public class WeatherBlockNormal extends FrameLayout {
    /**
     * Defaults stay when the matching attribute is absent: no icon, an empty title, and a textSize
     * of 0, which keeps the layout's own size.
     */
    public Drawable icon = null;
    public String text = "";
    public float textSize = 0;
    /**
     * Set only when every child is found; otherwise the constructor throws, so a built instance
     * always has it.
     */
    public WeatherBlockBinding binding;

    public WeatherBlockNormal(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read before inflation because their values are applied to the
        // inflated views at the end of the constructor.
        if (attrs != null) {
            TypedArray attributes = getContext()
                    .obtainStyledAttributes(attrs, LauncherStyleable.weatherBlockNormal);
            setAttributes(attributes);
            attributes.recycle();
        }

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; its size comes from the MATCH_PARENT params given to addView.
        View view = layoutInflater.inflate(R.layout.weather_block_normal, null, false);
        // id always holds the child being looked up, so the exception below names the first one
        // missing.
        int id = R.id.header_ivIcon;
        ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.header_ivIcon);
        if (ivIcon != null) {
            id = R.id.header_tvTitle;
            TextViewExt tvTitle = (TextViewExt) ViewFinder.findChildViewById(view, R.id.header_tvTitle);
            if (tvTitle != null) {
                id = R.id.llHeader;
                LinearLayout llHeader = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llHeader);
                if (llHeader != null) {
                    id = R.id.tvContent;
                    TextViewExt tvContent = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvContent);
                    if (tvContent != null) {
                        id = R.id.tvStatus;
                        TextViewExt tvStatus = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvStatus);
                        if (tvStatus != null) {
                            // Argument order matches the lookup order; the trailing 7 is passed as
                            // is.
                            binding = new WeatherBlockBinding((RelativeLayout) view, ivIcon, tvTitle, llHeader, tvContent, tvStatus, 7);

                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            addView(binding.getRoot(), layoutParams);

                            ((ImageView) binding.icon).setImageDrawable(icon);
                            ((TextViewExt) binding.title).setText(text);
                            // textSize is already in pixels because getDimension converts it; only
                            // positive values override the layout.
                            if (textSize > 0) ((TextViewExt) binding.content).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            return;
                        }
                    }
                }
            }
        }
        // Example: if tvContent is absent, id is R.id.tvContent and the message ends with that
        // resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setAttributes(TypedArray attributes) {
        // Indices are positions in LauncherStyleable.weatherBlockNormal: 0 text size, 1 icon, 2
        // title text.
        if (attributes.hasValue(1))
            icon = attributes.getDrawable(1);
        if (attributes.hasValue(2))
            text = attributes.getString(2);
        if (attributes.hasValue(0))
            textSize = attributes.getDimension(0, 0);
    }

    public void setContent(String content) {
        ((TextViewExt) binding.content).setText(content);
    }

    public void setStatus(String status) {((TextViewExt) binding.status).setText(status);}
}
