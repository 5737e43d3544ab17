/*
 * A vertical LinearLayoutManager whose child layout pass logs any exception instead of letting it
 * propagate out of the RecyclerView layout.
 */
package com.bo.ios.launcher.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;

import logging.Logger2;

public class LinearLayoutManagerAL extends LinearLayoutManager {

    /**
     * A null context with VERTICAL and no reversal gives a top-to-bottom list.
     */
    public LinearLayoutManagerAL() {
        super(null, VERTICAL, false);
    }

    public LinearLayoutManagerAL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(Recycler recycler, State state) {
        try {
            // Exceptions thrown here are logged and dropped, not rethrown.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
