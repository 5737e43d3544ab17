/*
 * Does no setup of its own: each resume logs and hands off to the home screen through
 * CommonUtils.goToHomeScreen, and a new intent is only logged.
 */
package com.bo.ios.launcher.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import logging.Logger2;

import app.utils.CommonUtils;

public class SplashActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.print("onNewIntent Splash " + this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.log("onResume Splash " + this);
        CommonUtils.goToHomeScreen(this);
    }
}
