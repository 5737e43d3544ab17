/*
 * Hosts a widget picker made of two stacked panels, a searchable list (llList with rcView) and a
 * detail pane (rlDetail), under a header with a search bar. onCreate inflates the layout, checks
 * every required child, builds the binding and sizes margins and padding from LauncherSettings;
 * onPostCreate posts two PickWidgetTask runs, and applyTheme and bindListeners set dark colours
 * and wire shared listener classes chosen by integer codes. The panels share touch state through
 * the public touchStartY and touchStartTime fields, which handleTouch reads and resets.
 * onBackPressed closes the detail pane first if it is open, otherwise it slides the list away and
 * fades the root, and isAnimating blocks re-entry meanwhile.
 */
package com.bo.ios.launcher.ui.activity;

import app.home.actions.PickWidgetClickListener;
import app.home.actions.PickWidgetTask;
import app.home.actions.PickWidgetTouchListener;
import app.home.actions.SearchBarTouchListener;
import app.home.actions.WidgetAnimationEndListener;
import app.adapter.PickWidgetAdapter;
import app.task.GenericHandler;
import app.launcher.model.LauncherSettings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SearchListScrollListener;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.bo.ios.launcher.model.PickWidgetItem;
import com.bo.ios.launcher.ui.view.widget.PagerIndicator;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

import base.BaseThemedActivity;

import util.ViewFinder;

import java.util.ArrayList;

import binding.PickWidgetBinding;

public class PickWidgetActivity extends BaseThemedActivity {
    public static final int INITIAL_STATE = 0;
    public PickWidgetBinding binding;
    /**
     * Starts true, so back presses and swipe dismissals are ignored until this flag is cleared.
     */
    public boolean isAnimating = true;
    public PickWidgetAdapter adapter;
    public final ArrayList items = new ArrayList<>();
    /**
     * Extra upward shift in pixels applied to llList while the detail pane covers it; onCreate
     * replaces this initial 16 with 10 dp converted to pixels.
     */
    public float topOffset = 16;
    public PickWidgetItem selectedItem = null;
    /**
     * -1 means no gesture is in progress; handleTouch writes the raw Y of the first touch here and
     * puts -1 back when the finger lifts.
     */
    public float touchStartY = -1;
    public long touchStartTime;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topOffset = ViewFinder.dpToPx(this, 10);
        View view = getLayoutInflater().inflate(R.layout.activity_pick_widget, null, false);
        ImageView detailIvClose = (ImageView) requireView(view, R.id.detailIvClose);
        ImageView detailIvIcon = (ImageView) requireView(view, R.id.detailIvIcon);
        RelativeLayout detailRlHeader = (RelativeLayout) requireView(view, R.id.detailRlHeader);
        TextViewExt detailTvLabel = (TextViewExt) requireView(view, R.id.detailTvLabel);
        EditTextExt etSearch = (EditTextExt) requireView(view, R.id.etSearch);
        FrameLayout root = (FrameLayout) view;
        FrameLayout flHeader = (FrameLayout) requireView(view, R.id.flHeader);
        ImageView ivSearch = (ImageView) requireView(view, R.id.ivSearch);
        LinearLayout llAdd = (LinearLayout) requireView(view, R.id.llAdd);
        LinearLayout llList = (LinearLayout) requireView(view, R.id.llList);
        LinearLayout llMask = (LinearLayout) requireView(view, R.id.llMask);
        ImageView maskIv = (ImageView) requireView(view, R.id.maskIv);
        TextViewExt maskTv = (TextViewExt) requireView(view, R.id.maskTv);
        requireView(view, R.id.navigationView);
        PagerIndicator pagerIndicator = (PagerIndicator) requireView(view, R.id.pagerIndicator);
        ProgressBar pb = (ProgressBar) requireView(view, R.id.pb);
        RecyclerView rcView = (RecyclerView) requireView(view, R.id.rcView);
        RelativeLayout rlDetail = (RelativeLayout) requireView(view, R.id.rlDetail);
        RelativeLayout rlHeader = (RelativeLayout) requireView(view, R.id.rlHeader);
        RelativeLayout rlSearch = (RelativeLayout) requireView(view, R.id.rlSearch);
        ImageView searchIvDelete = (ImageView) requireView(view, R.id.search_ivDelete);
        View tag = requireView(view, R.id.tag);
        View tag1 = requireView(view, R.id.tag1);
        TextViewExt tvCancel = (TextViewExt) requireView(view, R.id.tvCancel);
        ViewPager vpDetail = (ViewPager) requireView(view, R.id.vpDetail);
        binding = new PickWidgetBinding(root, detailIvClose, detailIvIcon, detailRlHeader, detailTvLabel,
                etSearch, root, flHeader, ivSearch, llAdd, llList, llMask, maskIv, maskTv,
                pagerIndicator, pb, rcView, rlDetail, rlHeader, rlSearch, searchIvDelete, tag, tag1,
                tvCancel, vpDetail);
        setContentView(root);
        // Both panels start fully transparent, so nothing shows until later code raises their
        // alpha.
        binding.llList.setAlpha(0);
        binding.rlDetail.setAlpha(0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlHeader.getLayoutParams();
        // The list header, the detail header and the add row all get twice the launcher's portrait
        // side padding on each side, so their edges line up.
        layoutParams.leftMargin = LauncherSettings.getInstance().getSidePaddingPortrait() * 2;
        layoutParams.rightMargin = LauncherSettings.getInstance().getSidePaddingPortrait() * 2;

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.detailRlHeader.getLayoutParams();
        layoutParams1.leftMargin = LauncherSettings.getInstance().getSidePaddingPortrait() * 2;
        layoutParams1.rightMargin = LauncherSettings.getInstance().getSidePaddingPortrait() * 2;

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.llAdd.getLayoutParams();
        layoutParams2.leftMargin = LauncherSettings.getInstance().getSidePaddingPortrait() * 2;
        layoutParams2.rightMargin = LauncherSettings.getInstance().getSidePaddingPortrait() * 2;

        adapter = new PickWidgetAdapter(new GenericHandler(13, this));
        // Orientation 1 is LinearLayoutManager.VERTICAL, so the list is not reversed.
        binding.rcView.setLayoutManager(new LinearLayoutManager(binding.rcView.getContext(), 1, false));
        binding.rcView.setHasFixedSize(false);
        // The bottom padding equals the bottom window inset, so the last row can scroll clear of
        // the navigation bar.
        binding.rcView.setPadding(0, ViewFinder.dpToPx(this, 12), 0, LauncherSettings.getInstance().getInsetsBottom());
        binding.rcView.setAdapter(adapter);
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is missing.
    private static View requireView(View root, int id) {
        View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Both tasks are posted, so they run on the UI thread only after onPostCreate has
        // returned.
        binding.rlDetail.post(new PickWidgetTask(this, 0));
        binding.llList.post(new PickWidgetTask(this, 1));
    }

    @Override
    public final void applyTheme() {
        // Light mode keeps the colours from the layout; only dark mode overrides them.
        if (!LauncherSettings.getInstance().isDarkMode())
            return;
        binding.flHeader.setBackgroundResource(R.drawable.pick_widget_header_bg_dark);
        // -1 is the ARGB int 0xFFFFFFFF, so these icons are tinted opaque white.
        binding.maskIv.setColorFilter(-1);
        binding.maskTv.setTextColor(ContextCompat.getColor(this, R.color.widget_textColorSecondary_dark));

        binding.ivSearch.setColorFilter(-1);
        binding.etSearch.setHintTextColor(ContextCompat.getColor(this, R.color.widget_textColorSecondary_dark));
        binding.searchIvDelete.setColorFilter(-1);

        binding.llList.setBackgroundResource(R.drawable.pick_widget_bg_dark);
        binding.rlDetail.setBackgroundResource(R.drawable.pick_widget_bg_dark);

        binding.tag.setBackgroundResource(R.drawable.pick_widget_bg_tag_dark);
        binding.tag1.setBackgroundResource(R.drawable.pick_widget_bg_tag_dark);

        binding.detailIvClose.setBackgroundResource(R.drawable.bg_circle_white10);

        binding.detailIvClose.setColorFilter(-1);

        binding.pagerIndicator.setSelectedColor(-1);

        binding.pagerIndicator.setUnselectColor(ContextCompat.getColor(this, R.color.white20));
    }

    @Override
    public final void bindListeners() {
        // The integer passed to each listener selects which action it runs; the same class handles
        // close, root tap, clear search, cancel and add.
        binding.detailIvClose.setOnClickListener(new PickWidgetClickListener(this, 0));
        binding.flRoot.setOnClickListener(new PickWidgetClickListener(this, 1));
        binding.llList.setOnTouchListener(new PickWidgetTouchListener(this, 0));
        binding.rlDetail.setOnTouchListener(new PickWidgetTouchListener(this, 1));
        binding.flHeader.setOnTouchListener(new SearchBarTouchListener(this));
        binding.searchIvDelete.setOnClickListener(new PickWidgetClickListener(this, 2));
        binding.tvCancel.setOnClickListener(new PickWidgetClickListener(this, 3));

        binding.etSearch.addTextChangedListener(new SearchTextWatcher(this, 1));
        binding.rcView.addOnScrollListener(new SearchListScrollListener(1, this));
        binding.rcView.setOnTouchListener(new PickWidgetTouchListener(this, 2));
        binding.llAdd.setOnClickListener(new PickWidgetClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // Drops the press while an animation is running; otherwise the flag is set before any
        // animation starts, so a second press cannot start another one.
        if (isAnimating)
            return;
        isAnimating = true;
        // A translation other than the pane's full height means the detail pane is at least partly
        // visible, so only it closes and the list springs back to full size and alpha.
        if (binding.rlDetail.getTranslationY() != binding.rlDetail.getHeight()) {
            binding.rlDetail.animate()
                    .translationY(binding.rlDetail.getHeight())
                    .setListener(new WidgetAnimationEndListener(this, 0))
                    .start();
            binding.llList.animate()
                    .translationY(0)
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setListener(null)
                    .start();
            return;
        }
        // With the detail pane already hidden, the list slides off the bottom and the root fades
        // out, and the listener on the fade handles its end.
        binding.llList.animate()
                .translationY(binding.llList.getHeight())
                .setListener(null)
                .start();
        binding.flRoot.animate()
                .alpha(0)
                .setListener(new WidgetAnimationEndListener(this, 1))
                .start();
    }

    // Drag-to-dismiss handling: the panel follows the finger and closes on a fast or long enough swipe down.
    public static void handleTouch(PickWidgetActivity instance, MotionEvent motionEvent, ViewGroup viewGroup) {
        // Used for both panels: llList moves on its own, while dragging rlDetail also grows the
        // list behind it back toward full size.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                instance.touchStartY = motionEvent.getRawY();
                instance.touchStartTime = System.currentTimeMillis();
                return;
            case MotionEvent.ACTION_MOVE:
                // A MOVE can arrive without a DOWN reaching this handler, for example once a child
                // has taken the DOWN; the first MOVE then starts the gesture.
                if (instance.touchStartY == -1) {
                    instance.touchStartY = motionEvent.getRawY();
                    instance.touchStartTime = System.currentTimeMillis();
                }
                // Clamped at zero, so dragging above the start point never lifts the panel above
                // its resting place.
                float deltaY = Math.max(0.0f, motionEvent.getRawY() - instance.touchStartY);
                viewGroup.setTranslationY(deltaY);
                if (viewGroup.equals(instance.binding.rlDetail)) {
                    // p is the drag as a share of the pane height; with height 1000 and a drag of
                    // 500, p = 0.5, so scale = 0.96 + 0.5 * 0.04 = 0.98 and alpha = 0.9 + 0.5 *
                    // 0.1 = 0.95.
                    float p = deltaY / viewGroup.getHeight();
                    float scale = 0.96f + p * (1 - 0.96f);
                    instance.binding.llList.setScaleX(scale);
                    instance.binding.llList.setScaleY(scale);
                    instance.binding.llList.setAlpha(0.9f + p * (1 - 0.9f));
                    // This is the list's shift while covered: it centres the 4% shrink and adds
                    // topOffset; with list height 1000 and topOffset 30 it is -(1000 * 0.04 / 2) -
                    // 30 = -50, and at p = 0.5 it becomes -25.
                    float originalTranslation = -instance.binding.llList.getHeight() * (1 - 0.96f) / 2 - instance.topOffset;
                    instance.binding.llList.setTranslationY(originalTranslation * (1 - p));
                }
                return;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long duration = System.currentTimeMillis() - instance.touchStartTime;
                // Speed in pixels per millisecond; 300 px in 200 ms gives 1.5, above the threshold
                // of 1. With a zero duration, float division gives infinity for a downward move
                // (dismiss) or NaN for none (no dismiss).
                float dismissSpeed = (motionEvent.getRawY() - instance.touchStartY) / duration;
                boolean shouldDismiss = dismissSpeed > 1;
                // The panel snaps back only when it is less than two fifths of its height down and
                // the swipe was slow; with height 1000, a 399 px slow drag snaps back and 400 px
                // closes.
                if (viewGroup.getTranslationY() < viewGroup.getHeight() * 2f / 5
                        && !shouldDismiss) {
                    viewGroup.animate()
                            .translationY(0)
                            .setListener(null)
                            .start();
                    if (viewGroup.equals(instance.binding.rlDetail)) {
                        // The list goes back to the same covered state that ACTION_MOVE works
                        // toward at p = 0: 96% scale, 0.9 alpha and the centred shift minus
                        // topOffset.
                        instance.binding.llList.animate()
                                .translationY(-instance.binding.llList.getHeight() * (1 - 0.96f) / 2 - instance.topOffset)
                                .scaleX(0.96f)
                                .scaleY(0.96f)
                                .alpha(0.9f)
                                .setListener(null)
                                .start();
                    }
                } else {
                    // Closing reuses the back-press path, so its isAnimating guard and its
                    // detail-first order apply here too.
                    instance.onBackPressed();
                }
                // Reset for both outcomes, so the next gesture starts fresh; ACTION_DOWN is the
                // only case with no reset.
                instance.touchStartY = -1;
        }
    }
}
