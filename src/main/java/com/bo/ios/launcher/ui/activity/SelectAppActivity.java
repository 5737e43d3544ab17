/*
 * Shows an app picker whose behaviour is set by intent extras read in onCreate: multi, home,
 * hideApp, alChild and nameDefault. After building the view binding and setting full-screen layout
 * flags, it starts an AppLoader on TaskRunner to fill the list in the background. Finishing or
 * going back skips the slide transition when the screen was opened from home, and going back sets
 * result 0.
 */
package com.bo.ios.launcher.ui.activity;

import app.home.actions.AppLoader;
import app.launcher.listener.ClickActionListener;
import scroll.ScrollUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.SixViewBinding;

import com.bo.ios.launcher.ui.view.widget.CellContainerScroll;
import com.bo.ios.launcher.ui.view.widget.NavigationView;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import base.BaseActivity;

import tasks.TaskRunner;

import java.util.ArrayList;

import util.ViewFinder;

public class SelectAppActivity extends BaseActivity {
    public static final int DEFAULT_RESULT = 0;
    public SixViewBinding binding;
    public boolean isMulti = false;
    public boolean fromHome = false;
    public boolean hideApp = false;
    public boolean alChild = false;
    public String nameDefault = "";
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void finish() {
        super.finish();
        // Opened from home, the default exit animation is kept; otherwise the screen slides out to
        // the right.
        if (!fromHome)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onBackPressed() {
        // 0 is the value of Activity.RESULT_CANCELED, so callers see a back press as a cancel.
        setResult(DEFAULT_RESULT);
        super.onBackPressed();
        if (!fromHome)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_select_app, null, false);
        CellContainerScroll ccScroll = (CellContainerScroll) requireView(view, R.id.ccScroll);
        LinearLayout llDone = (LinearLayout) requireView(view, R.id.llDone);
        NavigationView navigationView = (NavigationView) requireView(view, R.id.navigationView);
        ProgressBar pb = (ProgressBar) requireView(view, R.id.pb);
        ScrollView scrollView = (ScrollView) requireView(view, R.id.scrollView);
        TextViewExt tvDone = (TextViewExt) requireView(view, R.id.tvDone);
        binding = new SixViewBinding((FrameLayout) view, ccScroll, llDone, navigationView, pb, scrollView, tvDone, 1);
        setContentView((FrameLayout) binding.x);

        // Each read has its own try, so a missing extras bundle throws only inside that try and
        // leaves the field default; a missing key gives false with no exception.
        try {
            isMulti = this.getIntent().getExtras().getBoolean("multi");
        } catch (Exception ignored) {
        }
        // Without the multi flag, the binding's LinearLayout is hidden.
        if (!isMulti)
            ((LinearLayout) binding.z).setVisibility(View.GONE);
        try {
            fromHome = this.getIntent().getExtras().getBoolean("home");
        } catch (Exception ignored) {
        }
        try {
            hideApp = this.getIntent().getExtras().getBoolean("hideApp");
        } catch (Exception ignored) {
        }
        try {
            // alChild and nameDefault share one try; if the bundle exists but has no nameDefault
            // key, getString returns null and replaces the empty default.
            alChild = this.getIntent().getExtras().getBoolean("alChild");
            nameDefault = this.getIntent().getExtras().getString("nameDefault");
        } catch (Exception ignored) {
        }
        ScrollUtils.setupScrollView((ScrollView) binding.C);
        // The content is laid out under the status and navigation bars, keeping the layout stable
        // when those bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ((CellContainerScroll) binding.y).setPadding(((CellContainerScroll) binding.y).getPaddingLeft(), 0, ((CellContainerScroll) binding.y).getPaddingRight(), 0);
        ((TextViewExt) binding.D).setOnClickListener(new ClickActionListener(2, this));
        // Apps load off the main thread; items starts empty until that task fills it.
        TaskRunner.execute(new AppLoader(this, 0));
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
}
