package com.bo.ios.launcher.model;

import android.view.View;

/**
 * A stored item together with the view built for it off the UI thread, so the view can be placed
 * later.
 */
public final class ItemExt {
    private final Item item;
    private final View view;

    public ItemExt(Item item, View view) {
        this.item = item;
        this.view = view;
    }

    public Item getItem() {
        return item;
    }

    public View getView() {
        return view;
    }
}
