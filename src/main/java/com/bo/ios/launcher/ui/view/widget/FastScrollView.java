/*
 * Turns touches on a vertical letter strip into jumps in the App Library's result list. The
 * strip's height is split evenly among the entries in sectionLetters. A touch above the top jumps
 * to the first item, one below the bottom to the last, and one in between to the first app whose
 * first character equals the touched letter. lastIndex records the last target, using -2 for the
 * top and -3 for the bottom, so repeated events over the same spot do nothing.
 */
package com.bo.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bo.ios.launcher.model.App;
import com.bo.ios.launcher.ui.view.AppLibrary;
import com.home.base.view.TextViewExt;

import app.adapter.AppResultAdapter;

import java.util.ArrayList;

import app.home.view.FastScrollListener;

import app.library.AppLibraryHolder;

public class FastScrollView extends TextViewExt {
    public static final int NO_INDEX;

    static {
        NO_INDEX = 0;
    }

    public FastScrollListener listener;
    public int lastIndex;
    /**
     * While this list is empty, a touch inside the strip does nothing: the division gives index 0,
     * which fails the size check.
     */
    public final ArrayList sectionLetters;

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lastIndex = -1;
        this.sectionLetters = new ArrayList();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. A new touch clears lastIndex so the first position touched
        // always scrolls.
        if (event.getAction() == 0) {
            this.lastIndex = -1;
        }

        // Above the view: jump to the first item
        if (event.getY() <= 0) {
            if (this.lastIndex != -2) {
                this.lastIndex = -2;
                // The listener is cast to AppLibraryHolder to reach the AppLibrary directly; no
                // FastScrollListener method is called.
                AppLibrary appLibrary = (AppLibrary) ((AppLibraryHolder) this.listener).target;
                if (appLibrary.binding.recyclerView.getLayoutManager() != null) {
                    appLibrary.binding.recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }

            return true;
        }

        // Below the view: jump to the last item
        if (event.getY() >= this.getHeight()) {
            if (this.lastIndex != -3) {
                this.lastIndex = -3;
                AppLibrary appLibrary = (AppLibrary) ((AppLibraryHolder) this.listener).target;
                // Scrolls only while the list shows AppResultAdapter results. The last position
                // comes from searchAdapter's app count.
                if (appLibrary.binding.recyclerView.getAdapter() instanceof AppResultAdapter
                        && appLibrary.binding.recyclerView.getLayoutManager() != null) {
                    appLibrary.binding.recyclerView.getLayoutManager().scrollToPosition(appLibrary.searchAdapter.apps.size() - 1);
                }
            }

            return true;
        }

        // Example: a height of 520 with 26 letters gives 20 px per letter, so y = 65 maps to index
        // 3.
        int index = (int) (event.getY() / (((float) this.getHeight()) / ((float) this.sectionLetters.size())));
        if (index == this.lastIndex) {
            return true;
        }

        if (this.listener != null && this.sectionLetters.size() > index) {
            this.lastIndex = index;
            String letter = (String) this.sectionLetters.get(index);
            AppLibrary appLibrary = (AppLibrary) ((AppLibraryHolder) this.listener).target;
            if (appLibrary.binding.recyclerView.getAdapter() instanceof AppResultAdapter) {
                // Scroll to the first app whose name starts with the touched letter
                for (int i = 0; i < appLibrary.searchAdapter.apps.size(); i++) {
                    if (((App) appLibrary.searchAdapter.apps.get(i)).getFirstChar().equals(letter)) {
                        // Only the first match scrolls. For a letter with no matching app the list
                        // stays put, though lastIndex still moves to that letter.
                        appLibrary.binding.recyclerView.getLayoutManager().scrollToPosition(i);
                        return true;
                    }
                }
            }
        }

        // Every event is consumed, so the strip keeps the whole gesture.
        return true;
    }

    public void setFastScrollViewListener(FastScrollListener listener) {
        this.listener = listener;
    }
}
