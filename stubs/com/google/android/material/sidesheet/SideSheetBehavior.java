// Stand-in for Material's SideSheetBehavior (material 1.8+; material 1.4.0, the newest that links against the
// API-29 framework here, lacks it): only the three sizes DispatchHandler reads, in pixels.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int l;  // taken off the sheet width, with n, for the space left inside
    public int m;  // width of the side sheet
    public int n;  // taken off the sheet width, with l
}
