/*
 * Picks a city for a clock widget item. onCreate lays the screen out full screen and looks up each
 * required view. It then reads the "itemId" and "position" extras, loads the currently stored
 * value from LauncherSettings and binds a PickCityAdapter to the list. After creation,
 * onPostCreate starts a CityLoadTask through TaskRunner, and setupListeners attaches a search text
 * watcher and a click listener for the delete icon.
 */
package com.bo.ios.launcher.ui.activity.editwgc;

import app.ui.list.PickCityAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchTextWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import bindings.PickCityBinding;

import com.bo.ios.launcher.ui.view.widget.StatusView;
import com.future.ios.launcher.R;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;

import handlers.CityLoadTask;

import java.util.ArrayList;

import app.launcher.model.LauncherSettings;

import app.launcher.listener.ClickActionListener;

import logging.Logger2;

import refs.ActivityRef;

import tasks.TaskRunner;

import util.ViewFinder;

public class EditWgcClockPickCityActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public PickCityBinding binding;
    public PickCityAdapter adapter;
    /**
     * Item id from the intent, or -1 when the extra is absent.
     */
    public int itemId;
    /**
     * The value stored before editing: the whole clock city, or the city at one slot, depending on
     * position.
     */
    public String currentValue;
    /**
     * The list is final: its contents can change during the activity's life, but the reference
     * cannot.
     */
    public final ArrayList cities = new ArrayList();
    /**
     * A position of -1 selects the single clock city; any other value is a slot index passed to
     * getClockCityAt.
     */
    public int position = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags are set before the content view, so the layout can extend under the system bars
        // from the first frame.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.activity_edit_wgc_clock_pick_city, null, false);
        // id follows each lookup so the exception at the end names the first missing view.
        int id = R.id.etSearch;
        EditTextExt etSearch = (EditTextExt) ViewFinder.findView(view, R.id.etSearch);
        if (etSearch != null) {
            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) ViewFinder.findView(view, R.id.ivDelete);
            if (ivDelete != null) {
                id = R.id.ivSearch;
                ImageView ivSearch = (ImageView) ViewFinder.findView(view, R.id.ivSearch);
                if (ivSearch != null) {
                    id = R.id.pb;
                    ProgressBar pb = (ProgressBar) ViewFinder.findView(view, R.id.pb);
                    if (pb != null) {
                        id = R.id.rcView;
                        RecyclerView rcView = (RecyclerView) ViewFinder.findView(view, R.id.rcView);
                        if (rcView != null) {
                            id = R.id.rlHeader;
                            RelativeLayout rlHeader = (RelativeLayout) ViewFinder.findView(view, R.id.rlHeader);
                            if (rlHeader != null) {
                                id = R.id.rlSearch;
                                RelativeLayout rlSearch = (RelativeLayout) ViewFinder.findView(view, R.id.rlSearch);
                                if (rlSearch != null) {
                                    id = R.id.statusView;
                                    StatusView statusView = (StatusView) ViewFinder.findView(view, R.id.statusView);
                                    if (statusView != null) {
                                        id = R.id.tvCancel;
                                        TextViewExt tvCancel = (TextViewExt) ViewFinder.findView(view, R.id.tvCancel);
                                        if (tvCancel != null) {
                                            id = R.id.tvTitle;
                                            TextViewExt tvTitle = (TextViewExt) ViewFinder.findView(view,
                                                    R.id.tvTitle);
                                            if (tvTitle != null) {
                                                // The inflated root is cast to RelativeLayout and
                                                // becomes the content view.
                                                binding = new PickCityBinding((RelativeLayout) view,
                                                        etSearch, ivDelete, ivSearch, pb, rcView, rlHeader, rlSearch,
                                                        statusView, tvCancel, tvTitle);
                                                setContentView(binding.getRoot());
                                                itemId = getIntent().getIntExtra("itemId", -1);
                                                position = getIntent().getIntExtra("position", -1);
                                                // For example, position 2 reads
                                                // getClockCityAt(itemId, 2), while a missing extra
                                                // reads getClockCity(itemId).
                                                if (position == -1) {
                                                    currentValue = LauncherSettings.getInstance().getClockCity(itemId);
                                                } else {
                                                    currentValue = LauncherSettings.getInstance().getClockCityAt(itemId,
                                                            position);
                                                }
                                                Logger2.logDebug("value " + currentValue + "  position " + position);
                                                // The adapter gets a reference object built from the
                                                // code 18 and this activity.
                                                adapter = new PickCityAdapter(new ActivityRef(18, this));
                                                ((RecyclerView) binding.rcView)
                                                        .setLayoutManager(new LinearLayoutManager(this, 1, false));
                                                ((RecyclerView) binding.rcView).setHasFixedSize(true);
                                                ((RecyclerView) binding.rcView).setAdapter(adapter);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate has finished, so the binding and adapter already exist
        // when the task starts.
        TaskRunner.execute(new CityLoadTask(this, 0));
    }

    @Override
    public final void setupListeners() {
        ((EditTextExt) binding.etSearch).addTextChangedListener(new SearchTextWatcher(this, 2));
        ((ImageView) binding.ivDelete).setOnClickListener(new ClickActionListener(3, this));
    }

}
