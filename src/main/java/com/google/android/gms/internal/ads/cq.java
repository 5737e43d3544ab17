package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.home.base.view.TextViewExt;

/**
 * View binding of the weather card widget (not an ads class: R8 moved it into this package). w is
 * the card, x the dark background, y the content, z the frame over all, A the weather icon, B the
 * centred message (loading / no location), C the location, D max/min, E the temperature and F the
 * weather text.
 */
public final class cq {
    public final CardView w;
    public final View x;
    public final ConstraintLayout y;
    public final FrameLayout z;
    public final ImageView A;
    public final TextViewExt B;
    public final TextViewExt C;
    public final TextViewExt D;
    public final TextViewExt E;
    public final TextViewExt F;

    public cq(CardView root, View bgDark, ConstraintLayout clContent, FrameLayout flAll, ImageView ivWeatherIcon,
            TextViewExt tvCenter, TextViewExt tvLocation, TextViewExt tvMaxMin, TextViewExt tvTemp,
            TextViewExt tvWeatherText) {
        this.w = root;
        this.x = bgDark;
        this.y = clContent;
        this.z = flAll;
        this.A = ivWeatherIcon;
        this.B = tvCenter;
        this.C = tvLocation;
        this.D = tvMaxMin;
        this.E = tvTemp;
        this.F = tvWeatherText;
    }
}
