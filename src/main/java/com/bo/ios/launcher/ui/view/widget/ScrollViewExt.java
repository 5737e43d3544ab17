package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.bo.ios.launcher.ui.activity.Home;

public class ScrollViewExt extends ScrollView {

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While Home.instance.ready is set, this view neither intercepts nor handles
        // touches, so scrolling is off. Home.instance must not be null.
        if (Home.instance.ready) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (Home.instance.ready) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
