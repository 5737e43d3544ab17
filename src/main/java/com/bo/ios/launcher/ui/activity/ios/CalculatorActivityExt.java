/*
 * Hides the calculator header after the parent's onCreate runs, then asks the app-open ad manager
 * to show an ad with a handler holding this activity.
 */
package com.bo.ios.launcher.ui.activity.ios;

import android.os.Bundle;
import android.view.View;

import app.ads.AppOpenManager;

import app.task.GenericHandler;

import calculator.CalculatorActivity;

public class CalculatorActivityExt extends CalculatorActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.header.setVisibility(View.GONE);
        AppOpenManager.getInstance().showAd(this, new GenericHandler(14, this));
    }
}
