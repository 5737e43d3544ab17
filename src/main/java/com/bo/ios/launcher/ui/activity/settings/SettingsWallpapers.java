/*
 * Shows wallpapers in a three-column grid list. onCreate inflates the layout and checks the
 * required child views in order, throwing with the name of the first one missing. It then builds
 * the binding from the action bar, progress bar, list and empty-state text, and installs a
 * WallpaperAdapter. Finally it hands an ActionRunnable to TaskRunner and attaches ScrollUtils to
 * the list. setupClickListeners reads the binding, so it depends on onCreate having set it.
 */
package com.bo.ios.launcher.ui.activity.settings;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import g3.WallpaperAdapter;
import tasks.TaskRunner;
import util.ViewFinder;
import w2.HideAppBinding;
import scroll.ScrollUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.ActionRunnable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

public class SettingsWallpapers extends BaseSettingsActivity {

    public static final int DEFAULT_STATE = 0;
    public HideAppBinding binding;
    public WallpaperAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_settings_wallpapers, null, false);
        // missingId follows each lookup, so the exception at the end names the first view that was
        // not found.
        int missingId = R.id.actionbar;
        SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, R.id.actionbar);
        if (actionbar != null) {
            missingId = R.id.banner;
            // The banner and the status view are only checked for presence; neither is passed into
            // the binding.
            if (ViewFinder.findChildViewById(view, R.id.banner) != null) {
                missingId = R.id.pb;
                ProgressBar bar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.pb);
                if (bar != null) {
                    missingId = R.id.rcView;
                    RecyclerView rcView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcView);
                    if (rcView != null) {
                        missingId = R.id.statusView;
                        if (ViewFinder.findChildViewById(view, R.id.statusView) != null) {
                            missingId = R.id.tvNoData;
                            TextViewExt noData = (TextViewExt) ViewFinder.findChildViewById(view, R.id.tvNoData);
                            if (noData != null) {
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                binding = new HideAppBinding(rootLayout, actionbar, bar, rcView, noData, 1);
                                setContentView(rootLayout);
                                adapter = new WallpaperAdapter(this);
                                // The second argument sets the span count, so each row holds three
                                // wallpapers.
                                binding.rcView.setLayoutManager(new GridLayoutManager(binding.rcView.getContext(), 3));
                                binding.rcView.setHasFixedSize(true);
                                binding.rcView.setAdapter(adapter);
                                // Sets only bottom padding, taken from settings_margin_tb_large.
                                // Left, top and right become 0, replacing any padding from the
                                // layout.
                                binding.rcView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.settings_margin_tb_large));

                                TaskRunner.execute(new ActionRunnable(13, SettingsWallpapers.this));
                                ScrollUtils.attach(binding.rcView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the readable ID for the
        // message.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    @Override
    public final void setupClickListeners() {
        binding.actionbar.setSettingsChildActionbarListener(new ActivityTask(this, 12));
    }
}
