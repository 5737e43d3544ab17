/*
 * Reserves empty space as tall as the bottom inset from LauncherSettings, taking its width from
 * the parent's spec.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.model.LauncherSettings;

public class NavigationView extends View {
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // The height spec is ignored, so a zero inset gives a zero-height view.
        setMeasuredDimension(width, LauncherSettings.getInstance().getInsetsBottom());
    }
}
