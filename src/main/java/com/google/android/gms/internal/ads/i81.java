package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bo.ios.launcher.model.PopupItem;

import java.util.ArrayList;

import app.launcher.model.PopupAction;

/**
 * Small static helpers of the app that R8 merged into one class of this package (not an ads class):
 * popup rows, row inflation and string joins for messages.
 */
public final class i81 {
    private i81() {
    }

    /** Adds a popup row for the action. */
    public static void r(PopupAction action, ArrayList arrayList) {
        arrayList.add(new PopupItem(action));
    }

    /** Inflates a list row from the parent's context, as adapters do in onCreateViewHolder. */
    public static View e(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** A builder that starts with the text, for paths and names appended to it. */
    public static StringBuilder j(String start) {
        return new StringBuilder(start);
    }

    public static String f(String message, long value) {
        return message + value;
    }

    public static String h(String first, String second) {
        return first + second;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * R8 left this call before an API-28-only span is made; the span is created by the caller
     * itself, so there is nothing left to do here.
     */
    public static void l() {
    }
}
