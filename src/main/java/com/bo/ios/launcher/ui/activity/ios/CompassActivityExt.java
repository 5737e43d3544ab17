/*
 * Adds one step to the compass screen: after the parent's onCreate, it asks the app-open ad
 * manager to show an ad with a holder wrapping this activity.
 */
package com.bo.ios.launcher.ui.activity.ios;

import android.os.Bundle;

import app.ads.AppOpenManager;

import app.compass.CompassActivity;

import app.library.AppLibraryHolder;

public class CompassActivityExt extends CompassActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppOpenManager.getInstance().showAd(this, new AppLibraryHolder(16, this));
    }
}
