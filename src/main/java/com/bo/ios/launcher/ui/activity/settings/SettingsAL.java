/*
 * Settings screen for the app library. onCreate inflates the layout, builds a binding only when
 * all ten required views are found, and sets up a vertical, drag-reorderable category list whose
 * adapter is handed to a task started at the end of setup. The switch starts from the stored
 * app-library preference. bindListeners attaches the actionbar, reset-button and switch listeners.
 * The changed flag controls leaving: when true, back saves the adapter's current items through
 * DatabaseManager and queues a maintenance runnable before the screen closes.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;
import app.settings.handlers.SettingsAlTask;

import app.launcher.listener.ClickActionListener;

import app.launcher.model.LauncherSettings;

import app.ui.list.DragCallback;
import app.ui.list.MultiListAdapter;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.manager.MaintenanceRunnable;
import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.ads.Banner;

import tasks.TaskRunner;

import util.ViewFinder;

import listeners.CheckedChangeListener;

import com.google.android.gms.internal.measurement.HolderGroup;

import bindings.SettingsALBinding;

public class SettingsAL extends BaseSettingsActivity {
    public static final int DEFAULT_MODE;
    public SettingsALBinding binding;
    /**
     * Read in onBackPressed. It stays false unless something outside onCreate sets it, and while
     * false, back skips both the save and the maintenance run.
     */
    public boolean changed = false;
    /**
     * Holds the category items that the list shows and the drag helper reorders. Their order at
     * back-press time is what gets saved.
     */
    public MultiListAdapter categoryAdapter;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onBackPressed() {
        // The save and the task submission come before super.onBackPressed, so both are issued
        // before the activity finishes.
        if (changed) {
            // Persist the reordered categories before leaving
            DatabaseManager.get().alSaveCategories(categoryAdapter.getItems());

            Runnable runnable = new MaintenanceRunnable(1);
            TaskRunner.execute(runnable);
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_settings_al, null, false);
        // missingId always holds the id being looked up, so a failed lookup leaves it naming that
        // view. For example, if actionbar and banner are found but cvFolder is null, the nesting
        // falls through with missingId equal to R.id.cvFolder.
        int missingId = R.id.actionbar;
        SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(root, R.id.actionbar);
        if (actionbar != null) {
            missingId = R.id.banner;
            Banner banner = (Banner) ViewFinder.findChildViewById(root, R.id.banner);
            if (banner != null) {
                missingId = R.id.cvFolder;
                CardView cvFolder = (CardView) ViewFinder.findChildViewById(root, R.id.cvFolder);
                if (cvFolder != null) {
                    missingId = R.id.ivReset;
                    ImageView ivReset = (ImageView) ViewFinder.findChildViewById(root, R.id.ivReset);
                    if (ivReset != null) {
                        missingId = R.id.llContent;
                        LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(root, R.id.llContent);
                        if (llContent != null) {
                            missingId = R.id.nestedScrollView;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(root,
                                    R.id.nestedScrollView);
                            if (nestedScrollView != null) {
                                missingId = R.id.pb;
                                ProgressBar pb = (ProgressBar) ViewFinder.findChildViewById(root, R.id.pb);
                                if (pb != null) {
                                    missingId = R.id.rcView;
                                    RecyclerView rcView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rcView);
                                    if (rcView != null) {
                                        missingId = R.id.statusView;
                                        StatusView statusView = (StatusView) ViewFinder.findChildViewById(root,
                                                R.id.statusView);
                                        if (statusView != null) {
                                            missingId = R.id.swAL;
                                            Switch swAL = (Switch) ViewFinder.findChildViewById(root, R.id.swAL);
                                            if (swAL != null) {
                                                // Reached only when every lookup returned non-null,
                                                // so the binding never holds a null view.
                                                binding = new SettingsALBinding((RelativeLayout) root,
                                                        actionbar, banner, cvFolder, ivReset, llContent,
                                                        nestedScrollView, pb, rcView, statusView, swAL);
                                                // After the root is shown, the switch is seeded from
                                                // the app-library preference, which counts as on
                                                // when nothing is stored.
                                                setContentView(binding.getRoot());
                                                ((Switch) binding.swAL).setChecked(LauncherSettings.getInstance()
                                                        .get(R.string.pref_key__app_library, Boolean.TRUE)
                                                        .booleanValue());
                                                // The list is a non-reversed vertical linear layout
                                                // with a fixed size, so content changes do not
                                                // trigger size re-measurement.
                                                categoryAdapter = new MultiListAdapter(1);
                                                ((RecyclerView) binding.rcView).setLayoutManager(
                                                        new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                ((RecyclerView) binding.rcView).setHasFixedSize(true);
                                                ((RecyclerView) binding.rcView).setAdapter(categoryAdapter);
                                                // DragCallback wraps the same adapter the list
                                                // displays, so drags act on the items that
                                                // onBackPressed later saves.
                                                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                                                        new DragCallback(categoryAdapter, 1));
                                                itemTouchHelper.attachToRecyclerView((RecyclerView) binding.rcView);
                                                // The adapter's host bundles this activity with the
                                                // touch helper, giving adapter code access to both.
                                                categoryAdapter.host = new HolderGroup(this, itemTouchHelper,
                                                        10);
                                                // Started last, once the adapter, layout manager and
                                                // drag helper are all in place.
                                                TaskRunner.execute(new SettingsAlTask(this, 0));
                                                // Returning here skips the exception below, which
                                                // runs only when some lookup failed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // Only dark mode replaces the list background. Otherwise the list keeps whatever
        // background the layout gives it.
        if (LauncherSettings.getInstance().isDarkMode()) {
            ((RecyclerView) binding.rcView).setBackgroundResource(R.drawable.settings_bg_block_dark);
        }
    }

    @Override
    public final void bindListeners() {
        SettingsActionbar actionbar = (SettingsActionbar) binding.actionbar;
        // The actionbar, reset button and switch each get a listener built with this activity, so
        // their handlers can act on its state.
        actionbar.setSettingsChildActionbarListener(new ActivityTask(this, 0));
        ((ImageView) binding.ivReset).setOnClickListener(new ClickActionListener(4, this));
        ((Switch) binding.swAL).setOnCheckedChangeListener(new CheckedChangeListener(3, this));
    }
}
