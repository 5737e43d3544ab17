package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bo.ios.launcher.model.PopupItem;

import java.util.ArrayList;

import app.launcher.model.PopupAction;

/**
 * Small static helpers of the app that R8 merged into one class of this package (not an ads class):
 * popup rows and row inflation.
 */
public final class RowHelpers {
    private RowHelpers() {
    }

    /** Adds a popup row for the action. */
    public static void addPopupItem(PopupAction action, ArrayList arrayList) {
        arrayList.add(new PopupItem(action));
    }

    /** Inflates a list row from the parent's context, as adapters do in onCreateViewHolder. */
    public static View inflateRow(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
