/*
 * Adds nothing to LinearLayoutManager; the empty constructor fixes a vertical, non-reversed list,
 * while the attribute constructor lets XML choose orientation and other options.
 */
package com.bo.ios.launcher.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerSHContacts extends LinearLayoutManager {


    public LinearLayoutManagerSHContacts() {
        super(null, VERTICAL, false);
    }

    public LinearLayoutManagerSHContacts(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
