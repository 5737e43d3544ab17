/*
 * Shows a list of page-transition effects beside a two-page demo ViewPager that previews the
 * chosen effect. onCreate looks up the required child views in order, builds the binding, and
 * gives the demo pager its adapter and the saved transformer. It then scrolls the list to the
 * saved entry, and loads a rewarded ad only while at least one transformer is not ads-enabled.
 * applyTransformer stores a new choice and resets the desktop and both demo pages. It installs the
 * new transformer and can start startScrollAnimation, which fake-drags the pager with a
 * ValueAnimator. Every method after onCreate reads binding, pagerAdapter or adapter, so onCreate
 * must have completed first.
 */
package com.bo.ios.launcher.ui.activity.settings;

import app.home.actions.PagerListener;
import androidx.core.content.ContextCompat;
import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.TransformerAnimatorListener;
import app.ads.RewardedAdManager;
import app.home.view.TransformerDemoView;
import app.launcher.model.LauncherSettings;
import app.launcher.model.PageTransformerType;
import g3.TransformerAdapter;
import h3.TransformerViews;
import util.ViewFinder;
import logging.Logger2;
import r8.SettingsTransformersBinding;
import w2.RenewListener;
import app.library.AppLibraryHolder;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AnimationEndActionListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bo.ios.launcher.ui.activity.Home;
import com.bo.ios.launcher.ui.view.Desktop;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;

public class SettingsTransformers extends BaseSettingsActivity {

    /**
     * Holds the views found in onCreate; every later method reaches the pager, list and action bar
     * through it.
     */
    public SettingsTransformersBinding binding;

    /**
     * Adapter of the demo pager; applyTransformer reads its firstPage and secondPage to undo the
     * previous transformer's effects.
     */
    public TransformerViews pagerAdapter;

    /**
     * Adapter of the transformer list; applyTransformer refreshes it after saving a new choice.
     */
    public TransformerAdapter adapter;

    /**
     * The preview currently running, if any; startScrollAnimation cancels it before building a new
     * one, so two previews never drive the pager at the same time.
     */
    public ValueAnimator animator = null;
    public int animationState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_settings_transformers, null, false);
        // missingId always holds the ID of the lookup about to happen and moves forward after each
        // success. If any lookup returns null, the code falls through to the exception at the end
        // with that ID. For example, if actionbar and bvViewPager are found but rcView is null,
        // the message names rcView.
        int missingId = R.id.actionbar;
        SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, R.id.actionbar);
        if (actionbar != null) {
            missingId = R.id.bvViewPager;
            BlurViewWallpaper wallpaper = (BlurViewWallpaper) ViewFinder.findChildViewById(view, R.id.bvViewPager);
            if (wallpaper != null) {
                missingId = R.id.rcView;
                RecyclerView rcView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcView);
                if (rcView != null) {
                    missingId = R.id.statusView;
                    StatusView statusView = (StatusView) ViewFinder.findChildViewById(view, R.id.statusView);
                    if (statusView != null) {
                        missingId = R.id.viewPagerDemo;
                        ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.viewPagerDemo);
                        if (pager != null) {
                            binding = new SettingsTransformersBinding((RelativeLayout) view, actionbar, wallpaper, rcView,
                                    statusView, pager, 5);
                            setContentView(binding.getRoot());
                            pagerAdapter = new TransformerViews(this);
                            ((ViewPager) binding.viewPagerDemo).setAdapter(pagerAdapter);

                            ((ViewPager) binding.viewPagerDemo).addOnPageChangeListener(new PagerListener(this, 2));
                            ((ViewPager) binding.viewPagerDemo).setPageTransformer(false, LauncherSettings.getInstance().getPageTransformer());

                            // adapter and listener
                            adapter = new TransformerAdapter();
                            adapter.listener = new AppLibraryHolder(20, this);

                            ((RecyclerView) binding.rcView).setLayoutManager(new LinearLayoutManager(binding.rcView.getContext(), 1, false));
                            ((RecyclerView) binding.rcView).setHasFixedSize(true);
                            ((RecyclerView) binding.rcView).setAdapter(adapter);

                            // đưa vị trí position về đúng vị trí được chọn
                            PageTransformerType[] pageTransformerType = PageTransformerType.values();
                            // Stops at the first enum entry whose typeId equals the saved desktop
                            // transformer ID and scrolls the list to that index. If no entry
                            // matches, the list keeps its starting position.
                            for (int i = 0; i < pageTransformerType.length; i++) {
                                if (LauncherSettings.getInstance().getDesktopTransformerId() == pageTransformerType[i].typeId) {
                                    ((RecyclerView) binding.rcView).getLayoutManager().scrollToPosition(i);
                                    break;
                                }
                            }

                            // the rewarded ad is only loaded while some transformer is still disabled
                            LauncherSettings settings = LauncherSettings.getInstance();
                            // Stays true only if every transformer's ads flag is on. The first
                            // disabled one sets it to false and ends the loop, so the ad is
                            // loaded.
                            boolean allEnabled = true;
                            for (PageTransformerType type : PageTransformerType.values()) {
                                if (!settings.isAdsTransformerEnabled(type.typeId)) {
                                    allEnabled = false;
                                    break;
                                }
                            }
                            if (allEnabled) {
                                Logger2.log("\u0111\u00e3 enable to\u00e0n b\u1ed9. b\u1ecf qua load rewarded");
                            } else {
                                RewardedAdManager.getInstance().loadAd(this);
                            }
                            // This return is reached only when all five views were found; it skips
                            // the exception below.
                            return;
                        }
                    }
                }
            }
        }
        // Turns the numeric ID of the first missing view into its resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onThemeUpdated() {
        super.onThemeUpdated();

        // Only dark mode recolors the list here. In light mode the list keeps whatever background
        // it already has.
        if (LauncherSettings.getInstance().isDarkMode()) {
            ((RecyclerView) binding.rcView)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.settings_background_block_dark));
        }
    }

    /**
     * Undoes every property a page transformer may have changed: alpha, translation, pivot, scale,
     * rotation and visibility. Without this, leftovers from the previous effect would mix with the
     * new one. The camera distance is copied from the root view, and only when it differs.
     */
    public final void resetPageView(TransformerDemoView page) {
        float p = binding.getRoot().getCameraDistance();
        if (page.getCameraDistance() != p) {
            page.setCameraDistance(p);
        }
        page.setAlpha(1.0f);
        page.setTranslationX(0.0f);
        page.setTranslationY(0.0f);
        // Integer division puts the pivot at the centre, rounded down: a width of 101 gives a
        // pivot of 50.
        page.setPivotX(page.getWidth() / 2);
        page.setPivotY(page.getHeight() / 2);
        page.setScaleX(1.0f);
        page.setScaleY(1.0f);
        page.setRotation(0.0f);
        page.setRotationX(0.0f);
        page.setRotationY(0.0f);
        page.setVisibility(View.VISIBLE);
    }

    public final void startScrollAnimation(boolean forward) {
        // Cancelling first stops the old animator from also updating the pager.
        if (animator != null) {
            animator.cancel();
        }
        // Counts pixel offsets from 0 to one less than the pager width. For a width of 1080 the
        // values run from 0 to 1079 over the 600 ms duration, on an accelerating curve.
        animator = ValueAnimator.ofInt(0, ((ViewPager) binding.viewPagerDemo).getWidth() - 1);
        animator.addListener(new AnimationEndActionListener(6, this));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new TransformerAnimatorListener(this, forward));
        animator.setDuration(600L);
        // A repeat count of 1 makes the animation play twice in total.
        animator.setRepeatCount(1);
        // The animator is only started when the pager's beginFakeDrag() returns true. Otherwise it is built
        // but never runs.
        if (((ViewPager) binding.viewPagerDemo).beginFakeDrag()) {
            animator.start();
        }
    }

    @Override
    public final void setupClickListeners() {
        ((SettingsActionbar) binding.actionbar).setSettingsChildActionbarListener(new ActivityTask(this, 11));
    }

    /**
     * Saves the chosen transformer, resets the desktop's page transform, and applies the
     * transformer to the demo pager. It optionally plays the preview, then refreshes the list
     * adapter.
     */
    public static void applyTransformer(SettingsTransformers act, PageTransformerType mPageTransformerType, boolean dispatchTransform) {
        // Saves the chosen typeId under the desktop transformer preference before anything else is
        // updated.
        LauncherSettings.getInstance().put(R.string.pref_key__desktop_transformer, mPageTransformerType.typeId);

        // When no Home instance exists, or it has no viewCtrl, only the preference changes and no
        // desktop is touched.
        Home launcher = Home.instance;
        if (launcher != null) {
            RenewListener deskmanager = launcher.viewCtrl;
            if (deskmanager != null) {
                Desktop desk = (Desktop) deskmanager.desktopView;
                desk.resetPageTransform(false);
            }
        }

        // Both demo pages are reset before the new transformer is installed, so it starts from
        // untransformed pages.
        act.resetPageView(act.pagerAdapter.firstPage);
        act.resetPageView(act.pagerAdapter.secondPage);

        ((ViewPager) act.binding.viewPagerDemo).setPageTransformer(false, mPageTransformerType.pickTransformer());
        // The preview plays only when requested. On page 0 it runs with forward set to true; on
        // any other page, with false.
        if (dispatchTransform) {
            if (((ViewPager) act.binding.viewPagerDemo).getCurrentItem() == 0) {
                act.startScrollAnimation(true);
            } else {
                act.startScrollAnimation(false);
            }
        }

        // Refreshes every row so the list reflects the newly saved transformer.
        act.adapter.notifyDataSetChanged();
    }
}
