/*
 * Supplies fixed AdMob app and ad-unit ID strings through static getters; Banner reads
 * getBannerKey when it configures its AdView.
 */
package com.home.base.manager;

public class BaseConfig {
    public static String getAppid() {
        return "YOUR_ADMOB_APP_ID";
    }

    public static String getBannerKey() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }
    public static String getRewardInterstitialKey(){
        return "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID";
    }
    public static String getRewardKey(){
        return "YOUR_REWARDED_AD_UNIT_ID";
    }
    public static String getAppOpenKey(){
        return "YOUR_APP_OPEN_AD_UNIT_ID";
    }
}
