/*
 * Keeps the wallpaper detail screen's views as public final fields that the constructor fills in
 * one pass. Nothing here finds views, listens for clicks or changes them later, so the class only
 * carries references for the screen's code.
 */
package w2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.home.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of the wallpaper detail screen. The download button (ivDownload / tvDownload) and
 * the set button (ivSet / tvSet) sit over the image; rlSet is the dimmed layer that holds the
 * target panel (setLlContent) with one row per target (both, home, lock).
 */
public final class WallpaperDetailBinding {
    public final RelativeLayout root;
    /**
     * These three row fields share the LinearLayout type with bottomPanel. Their icons setIvBoth,
     * setIvHome and setIvLock keep the same both, home, lock order.
     */
    public final LinearLayout setBoth;
    public final LinearLayout setHome;
    public final LinearLayout setLock;
    public final ImageView ivBgBlur;
    /**
     * The choose fields differ in type: chooseBoth is an ImageView, chooseLock a RelativeLayout
     * and chooseHome a TextViewExt. Code that handles them as one group can only treat them as
     * plain views.
     */
    public final ImageView chooseBoth;
    public final ImageView primaryAction;
    public final RoundedImageView preview;
    public final ProgressBar progress;
    public final RelativeLayout chooseLock;
    public final ImageView setIvBoth;
    public final ImageView setIvHome;
    public final ImageView setIvLock;
    public final LinearLayout bottomPanel;
    public final TextViewExt chooseHome;
    public final TextViewExt infoPanel;
    public final TextViewExt tvNameContent;
    public final TextViewExt secondaryAction;
    public final TextViewExt sizeText;

    /**
     * Nineteen arguments in field order. Six of them are ImageView and five are TextViewExt, so a
     * swap among arguments of the same type still compiles and binds the wrong view.
     */
    public WallpaperDetailBinding(RelativeLayout root, LinearLayout setBoth, LinearLayout setHome, LinearLayout setLock, ImageView ivBgBlur, ImageView chooseBoth, ImageView primaryAction, RoundedImageView preview, ProgressBar progress, RelativeLayout chooseLock, ImageView setIvBoth, ImageView setIvHome, ImageView setIvLock, LinearLayout bottomPanel, TextViewExt chooseHome, TextViewExt infoPanel, TextViewExt tvNameContent, TextViewExt secondaryAction, TextViewExt sizeText) {
        this.root = root;
        this.setBoth = setBoth;
        this.setHome = setHome;
        this.setLock = setLock;
        this.ivBgBlur = ivBgBlur;
        this.chooseBoth = chooseBoth;
        this.primaryAction = primaryAction;
        this.preview = preview;
        this.progress = progress;
        this.chooseLock = chooseLock;
        this.setIvBoth = setIvBoth;
        this.setIvHome = setIvHome;
        this.setIvLock = setIvLock;
        this.bottomPanel = bottomPanel;
        this.chooseHome = chooseHome;
        this.infoPanel = infoPanel;
        this.tvNameContent = tvNameContent;
        this.secondaryAction = secondaryAction;
        this.sizeText = sizeText;
    }
}
