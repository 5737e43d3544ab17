package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.home.base.view.TextViewExt;

/**
 * View binding of the weather card widget (not an ads class: R8 moved it into this package). root
 * is the card, bgDark the dark background, clContent the content, flAll the frame over all and
 * tvCenter the centred message (loading / no location).
 */
public final class WeatherCardBinding {
    public final CardView root;
    public final View bgDark;
    public final ConstraintLayout clContent;
    public final FrameLayout flAll;
    public final ImageView ivWeatherIcon;
    public final TextViewExt tvCenter;
    public final TextViewExt tvLocation;
    public final TextViewExt tvMaxMin;
    public final TextViewExt tvTemp;
    public final TextViewExt tvWeatherText;

    public WeatherCardBinding(CardView root, View bgDark, ConstraintLayout clContent, FrameLayout flAll, ImageView ivWeatherIcon,
            TextViewExt tvCenter, TextViewExt tvLocation, TextViewExt tvMaxMin, TextViewExt tvTemp,
            TextViewExt tvWeatherText) {
        this.root = root;
        this.bgDark = bgDark;
        this.clContent = clContent;
        this.flAll = flAll;
        this.ivWeatherIcon = ivWeatherIcon;
        this.tvCenter = tvCenter;
        this.tvLocation = tvLocation;
        this.tvMaxMin = tvMaxMin;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }
}
