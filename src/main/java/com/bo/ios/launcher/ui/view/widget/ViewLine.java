/*
 * A divider view that fills its background with the color from styled attribute 0, or #8f8f94 by
 * default, and draws the whole view at 30% alpha.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import attrs.LauncherStyleable;

public class ViewLine extends View {
    public int color;

    public ViewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, LauncherStyleable.VIEW_LINE);
            setAttributes(a);
            a.recycle();
        }
        setAlpha(0.3F);
        setBackgroundColor(color);
    }

    private void setAttributes(TypedArray attr) {
        color = attr.getColor(0, Color.parseColor("#8f8f94"));
    }
}
