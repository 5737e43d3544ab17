/*
 * Builds the pressure weather card by inflating weather_block_pressure and checking six required
 * children in a fixed order: header icon, title, ivCode, header row, the
 * WeatherBlockPressureCenter gauge and the content text. When all are present they go into a
 * SixViewBinding, and binding.x is added to fill this frame. The first absent child stops
 * construction with an exception that names it.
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
import androidx.appcompat.widget.SixViewBinding;

import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import util.ViewFinder;

public class WeatherBlockPressure extends FrameLayout {
    /**
     * Non-null once the constructor returns, since every other path throws.
     */
    public SixViewBinding binding;

    public WeatherBlockPressure(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent at inflation; the layout params passed to addView decide the size.
        View view = layoutInflater.inflate(R.layout.weather_block_pressure, null, false);
        // Updated before each lookup so the error message names the child that was missing, e.g.
        // R.id.ivCode when only the first two exist.
        int id = R.id.header_ivIcon;
        ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.header_ivIcon);
        if (ivIcon != null) {
            id = R.id.header_tvTitle;
            TextViewExt tvTitle = (TextViewExt) ViewFinder.findChildViewById(view, R.id.header_tvTitle);
            if (tvTitle != null) {
                id = R.id.ivCode;
                ImageView ivCode = (ImageView) ViewFinder.findChildViewById(view, R.id.ivCode);
                if (ivCode != null) {
                    id = R.id.llHeader;
                    LinearLayout llHeader = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llHeader);
                    if (llHeader != null) {
                        id = R.id.pressureCenter;
                        // The cast requires this child to be a WeatherBlockPressureCenter in the
                        // layout; any other view type fails with a ClassCastException rather than
                        // the message below.
                        WeatherBlockPressureCenter pressureCenter = (WeatherBlockPressureCenter) ViewFinder.findChildViewById(view,
                                R.id.pressureCenter);
                        if (pressureCenter != null) {
                            id = R.id.tvContent;
                            TextViewExt tvContent = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvContent);
                            if (tvContent != null) {
                                // The same SixViewBinding type is used by the wind card, which
                                // passes 4 where this passes 3.
                                binding = new SixViewBinding((RelativeLayout) view, ivIcon, tvTitle, ivCode, llHeader, pressureCenter, tvContent, 3);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                RelativeLayout root;
                                switch (binding.w) {
                                    case 3:
                                        root = (RelativeLayout) binding.x;
                                        break;
                                    default:
                                        root = (RelativeLayout) binding.x;
                                        break;
                                }
                                // MATCH_PARENT in both directions, so the card follows this
                                // frame's size.
                                addView(root, layoutParams);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package-qualified
        // name of that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
