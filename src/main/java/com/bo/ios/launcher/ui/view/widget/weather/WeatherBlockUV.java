/*
 * Builds the UV index card by inflating weather_block_uv, looking up seven required children and
 * binding them in a WeatherUvBinding. The lookup order is the scale line frame, header icon,
 * title, header row, content text, status text and the uvDot marker. The binding's root is then
 * added to fill this frame, and the first missing child ends construction with a
 * NullPointerException naming it.
 */
package com.bo.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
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

import util.ViewFinder;

import app.databinding.WeatherUvBinding;

public class WeatherBlockUV extends FrameLayout {
    /**
     * Always set after a successful constructor, because every path that would leave it null
     * throws.
     */
    public WeatherUvBinding binding;

    public WeatherBlockUV(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so only the LayoutParams given to addView set its size.
        View view = layoutInflater.inflate(R.layout.weather_block_uv, null, false);
        // Tracks the id being looked up; if flUvLine itself is missing, the error names
        // R.id.flUvLine.
        int id = R.id.flUvLine;
        FrameLayout flUvLine = (FrameLayout) ViewFinder.findChildViewById(view, R.id.flUvLine);
        if (flUvLine != null) {
            id = R.id.header_ivIcon;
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
                                id = R.id.uvDot;
                                // Kept as a plain View, so no cast can fail for this child.
                                View uvDot = ViewFinder.findChildViewById(view, R.id.uvDot);
                                if (uvDot != null) {
                                    // The root is cast to RelativeLayout here and again below, so
                                    // the layout's top-level element must be one.
                                    binding = new WeatherUvBinding((RelativeLayout) view, flUvLine, ivIcon, tvTitle, llHeader, tvContent, tvStatus, uvDot);
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    addView((RelativeLayout) binding.root, layoutParams);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking tvStatus reaches here with id set to R.id.tvStatus, and the
        // message ends with that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
