/*
 * A spacer view whose height equals the top inset from LauncherSettings, ignoring the height spec,
 * while the width follows the default measuring rules.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.model.LauncherSettings;

public class StatusView extends View {

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), LauncherSettings.getInstance().getInsetsTop());
    }
}
