/*
 * Shows a full-screen overlay above the home screen, laid out from a blurred background, a label
 * input, an icon, cancel and save buttons, a title and a floating icon. show inflates and binds
 * the layout once, places the floating icon exactly over the tapped view with a copy of its image,
 * sets the cached blurred wallpaper and posts OverlayFadeTask. close hides the keyboard, forgets
 * the item, deletes the temporary icon file and fades the overlay out. OverlayAnimationListener
 * handles the end of that fade.
 */
package com.bo.ios.launcher.ui.view;

import app.home.actions.HomeActionClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.widget.AppItemViewLite;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewOverlayHome;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

import databinding.OverlayHomeBinding;

import app.drop.BlurCache;

import util.ViewFinder;

import homescreen.OverlayFadeTask;
import homescreen.OverlayClickListener;
import homescreen.OverlayAnimationListener;

import logging.Logger2;

import app.utils.CommonUtils;

import app.home.view.ResizableItemView;

import app.launcher.model.LauncherSettings;

public class OverlayHome extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Item the overlay was opened for. close sets it to null.
     */
    public Item item;
    public Drawable iconDrawable;
    public Drawable fallbackDrawable;
    public OverlayHomeBinding binding;
    /**
     * Reset to false by close.
     */
    public boolean wasShown = false;

    public OverlayHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void close() {
        Logger2.debug("close overlayHome");
        // The keyboard is hidden only if the layout was ever inflated, since the label input lives
        // in the binding.
        if (this.binding != null)
            CommonUtils.hideKeyboard(getContext(), binding.labelInput);

        this.item = null;
        this.iconDrawable = null;
        this.wasShown = false;
        CommonUtils.deleteIconFile(getContext(), "tmp");

        // The fade lasts twice the popup animation duration.
        this.animate()
                .alpha(0f)
                .setDuration(getResources().getInteger(R.integer.popup_item_animation_duration) * 2L)
                .setListener(new OverlayAnimationListener(this, 0))
                .start();
    }

    public final void show(View targetView) {
        // The layout is inflated and bound only on the first show. Later calls reuse the binding.
        if (this.binding == null) {
            long startTime = System.currentTimeMillis();

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = inflater.inflate(R.layout.view_overlay_home, null, false);

            int vID_blurOverlay = R.id.bvEditOverlay;
            int vID_btnCancel = R.id.editTvCancel;
            int vID_btnSave = R.id.editTvSave;
            int vID_floatingIcon = R.id.ivFloating;
            int vID_imgIcon = R.id.editIvIcon;
            int vID_tvTitle = R.id.editTvTitle;
            int vID_txtLabel = R.id.editEtLabel;
            // Each required view is looked up in turn. The first one missing throws a
            // NullPointerException that names its resource, so a broken layout fails on first use
            // instead of later.
            BlurViewWallpaper blurViewWallpaper = (BlurViewWallpaper) ViewFinder.find(rootView, vID_blurOverlay);
            if (blurViewWallpaper != null) {
                // The inflated root itself is the BlurViewOverlayHome, and it is passed to the
                // binding in two positions.
                BlurViewOverlayHome blurViewOverlayHome = (BlurViewOverlayHome) rootView;
                EditTextExt labelInput = (EditTextExt) ViewFinder.find(rootView, vID_txtLabel);
                if (labelInput != null) {
                    ImageView iconView = (ImageView) ViewFinder.find(rootView, vID_imgIcon);
                    if (iconView != null) {
                        TextViewExt cancelButton = (TextViewExt) ViewFinder.find(rootView, vID_btnCancel);
                        if (cancelButton != null) {
                            TextViewExt doneButton = (TextViewExt) ViewFinder.find(rootView, vID_btnSave);
                            if (doneButton != null) {
                                int vID_tvTitleCopy = vID_tvTitle;
                                TextViewExt titleText = (TextViewExt) ViewFinder.find(rootView, vID_tvTitleCopy);
                                if (titleText != null) {
                                    ImageView floatingIcon = (ImageView) ViewFinder.find(rootView, vID_floatingIcon);
                                    if (floatingIcon != null) {
                                        this.binding = new OverlayHomeBinding(blurViewOverlayHome, blurViewWallpaper, blurViewOverlayHome, labelInput, iconView, cancelButton, doneButton, titleText, floatingIcon);
                                        this.addView(binding.root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                                        this.setOnClickListener(new OverlayClickListener(this, 0));
                                        binding.editOverlay.setOnClickListener(new HomeActionClickListener(9));

                                        // In dark mode the blur is tinted with the black20 colour.
                                        if (LauncherSettings.getInstance().isDarkMode())
                                            binding.blurOverlay.setOverlayColor(ContextCompat.getColor(getContext(), R.color.black20));
                                        long duration = System.currentTimeMillis() - startTime;
                                        Logger2.info("init overlayHome " + duration);
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(vID_floatingIcon)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(vID_tvTitleCopy)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(vID_btnSave)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(vID_btnCancel)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(vID_imgIcon)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(vID_txtLabel)));
                }
            } else {
                String resourceName = rootView.getResources().getResourceName(vID_blurOverlay);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // Marks Home ready each time the overlay opens.
        if (Home.instance != null)
            Home.instance.ready = true;

        // The inner overlay starts hidden on every show, and the whole view starts at alpha 0 so
        // the posted fade task can bring it in.
        binding.editOverlay.setVisibility(GONE);

        this.setAlpha(0f);
        this.setVisibility(VISIBLE);

        binding.floatingIcon.setVisibility(VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.floatingIcon.getLayoutParams();

        // For an app icon, the floating copy is icon-sized and shifted by the view's padding so
        // that it covers the drawn icon rather than the whole cell.
        if (targetView instanceof AppItemViewLite) {
            AppItemViewLite origIV = (AppItemViewLite) targetView;
            layoutParams.width = origIV.getIconSize();
            layoutParams.height = origIV.getIconSize();

            int[] location = new int[2];
            origIV.getLocationOnScreen(location);

            binding.floatingIcon.setX(location[0] + origIV.getPaddingLR());
            binding.floatingIcon.setY(location[1] + origIV.getPaddingTB());

            Bitmap iconBitmap = CommonUtils.drawableToBitmap(origIV.getIconAIV());
            if (iconBitmap != null)
                binding.floatingIcon.setImageBitmap(Bitmap.createScaledBitmap(iconBitmap, layoutParams.width, layoutParams.height, true));

        } else if (targetView instanceof ImageView) {
            layoutParams.width = targetView.getWidth();
            layoutParams.height = targetView.getHeight();

            ImageView originalImageView = (ImageView) targetView;

            int[] location = new int[2];
            originalImageView.getLocationOnScreen(location);
            binding.floatingIcon.setX(location[0]);
            binding.floatingIcon.setY(location[1]);

            Drawable originalDrawable = originalImageView.getDrawable();
            // A new drawable made from the constant state is a separate instance, so changes to
            // the floating icon do not touch the original view. The original drawable is shared
            // only when it has no constant state.
            Drawable.ConstantState drawableState = originalDrawable != null ? originalDrawable.getConstantState() : null;
            binding.floatingIcon.setImageDrawable(drawableState != null ? drawableState.newDrawable(getResources()) : originalDrawable);

        } else if (targetView instanceof ResizableItemView) {
            ResizableItemView resizableItemView = (ResizableItemView) targetView;
            View contentContainer = resizableItemView.contentView;

            layoutParams.width = contentContainer.getWidth();
            layoutParams.height = contentContainer.getHeight();

            int[] location = new int[2];
            contentContainer.getLocationOnScreen(location);
            binding.floatingIcon.setX(location[0]);
            binding.floatingIcon.setY(location[1]);

            // The cached bitmap is copied before caching is switched off again, because disabling
            // the drawing cache releases the bitmap it returned.
            contentContainer.setDrawingCacheEnabled(true);
            Bitmap cachedBitmap = contentContainer.getDrawingCache();

            if (cachedBitmap != null && !cachedBitmap.isRecycled())
                binding.floatingIcon.setImageBitmap(Bitmap.createBitmap(cachedBitmap));

            contentContainer.setDrawingCacheEnabled(false);
        }

        binding.floatingIcon.setLayoutParams(layoutParams);
        binding.blurOverlay.setBlurredBitmap(BlurCache.getInstance().blurredBitmap);
        // Posted so the fade starts after this pass has applied the new layout params and
        // visibility.
        this.post(new OverlayFadeTask(this, 0));
    }
}
