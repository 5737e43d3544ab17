/*
 * Loads five typefaces from the app's OTF font assets and caches them lazily. Each getter creates
 * its typeface on first call through AppContext.app's AssetManager and returns the same object
 * afterwards, so AppContext.app must be set before the first call. TextViewExt and EditTextExt
 * pick among these getters by an integer font-style attribute.
 */
package com.home.base.manager;

import android.graphics.Typeface;

import core.AppContext;

public class BaseTypeface {
    /**
     * Each field stays null until its getter runs for the first time.
     */
    private static Typeface Bold,Italic,Light,Medium,Regular;

    public static Typeface getBold() {
        if (Bold == null) {
            Bold = Typeface.createFromAsset(AppContext.app.getAssets(), "fonts/iOS-Bold.otf");
        }
        return BaseTypeface.Bold;
    }

    public static Typeface getItalic() {
        if (Italic == null) {
            Italic = Typeface.createFromAsset(AppContext.app.getAssets(), "fonts/iOS-RegularItalic.otf");
        }
        return BaseTypeface.Italic;
    }

    public static Typeface getLight() {
        if (Light == null) {
            Light = Typeface.createFromAsset(AppContext.app.getAssets(), "fonts/iOS-Light.otf");
        }
        return BaseTypeface.Light;
    }

    public static Typeface getMedium() {
        if (Medium == null) {
            Medium = Typeface.createFromAsset(AppContext.app.getAssets(), "fonts/iOS-Medium.otf");
        }
        return BaseTypeface.Medium;
    }

    public static Typeface getRegular() {
        if (Regular == null) {
            Regular = Typeface.createFromAsset(AppContext.app.getAssets(), "fonts/iOS-Regular.otf");
        }
        return BaseTypeface.Regular;
    }
}
