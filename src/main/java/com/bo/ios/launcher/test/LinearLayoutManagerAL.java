package com.bo.ios.launcher.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.i1_2;

import logging.Logger2;

public class LinearLayoutManagerAL extends LinearLayoutManager {

    /**
     * The no-argument constructor fixes the orientation to vertical.
     */
    public LinearLayoutManagerAL() {
        super(VERTICAL);
    }

    /**
     * This constructor lets the layout manager be declared from XML attributes.
     */
    public LinearLayoutManagerAL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void g0(c1_2 recycler, i1_2 state) {
        // Exceptions from the superclass call are logged and swallowed, so they never propagate to
        // the caller.
        try {
            super.g0(recycler, state);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
