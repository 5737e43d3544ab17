/*
 * Embeds an ad banner in a layout: on construction from XML it reads an optional boolean thumbnail
 * attribute, creates an AdView and sizes it. A thumbnail uses the fixed size AdSize.j, and
 * anything else gets a size computed from the screen width. It then sets the unit ID from
 * BaseConfig.getBannerKey, starts loading an ad and adds the view centred horizontally. The
 * attribute has to be read before the size is chosen, because isThumbnail decides which size
 * applies.
 */
package com.home.base.ads;

import app.session.b_2;

import app.ads.BannerAdCallback;
import app.ads.BannerListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.home.base.manager.BaseConfig;

import adsapi.AdRequestSpec;
import h5.AdSize;
import h5.AdView;

import app.StyleableIds;

import util.ViewFinder;

import logging.Logger2;

public class Banner extends FrameLayout {
    public AdView adView;
    public static final int DEFAULT_FLAG = 0;
    public boolean isThumbnail=false;


    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the size choice below; with a null AttributeSet isThumbnail stays false
        // and the adaptive size is used.
        setAttributes(attrs);

        Logger2.log("load admob "+ (isThumbnail ? "thumbnail" : "banner") +" "+ getContext());

        adView = new AdView(getContext());

        if (isThumbnail) {
            adView.setAdSize(AdSize.j);
        } else {
            adView.setAdSize(getAdSize());
        }

        adView.setAdUnitId(BaseConfig.getBannerKey());
        adView.setAdListener(new BannerAdCallback(this));

        adView.loadAd(new AdRequestSpec(new b_2(1)));

        removeAllViews();
        // Width -1 is MATCH_PARENT; the height comes from the chosen ad size, converted to pixels
        // so the frame fits the ad exactly.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,  ViewFinder.toPixels(getContext(),adView.getAdSize().b));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(adView, layoutParams);
    }

    public void setBannerListener(BannerListener bannerListener) {
    }
    /**
     * Converts the available width from pixels to dp (pixels divided by density) and passes it to
     * AdSize.a; for example 1080 px at density 2.75 gives 392 dp after the int cast.
     */
    private AdSize getAdSize() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null)
            return AdSize.i;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            // Prefer the view's own width, falling back to the window width before layout
            int width = (getWidth() == 0 ? bounds.width() : getWidth());
            // In the constructor the view has not been laid out yet, so getWidth() is 0 there and
            // the window bounds width is what gets used.
            int adWidth = (int) (width / getResources().getDisplayMetrics().density);
            return (AdSize.a(getContext(), adWidth));
        } else {
            // Before API 30 the width comes from the default display's metrics instead of the
            // current window metrics.
            DisplayMetrics display = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(display);
            int adWidth = (int) (display.widthPixels / display.density);
            return (AdSize.a(getContext(), adWidth));
        }
    }

    private void setAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.THUMBNAIL_ATTRS);
            // Index 0 of THUMBNAIL_ATTRS; when the attribute is absent the field keeps its false
            // default.
            if (typedArray.hasValue(0)) {
                isThumbnail = typedArray.getBoolean(0, false);
            }
            typedArray.recycle();
        }
    }

}
