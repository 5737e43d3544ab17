/*
 * Edits the city settings of one clock widget item, given by the "itemId" intent extra. onCreate
 * looks up each required view and loads the item, finishing at once if the item is missing.
 * updateViews then draws the item: a ClockCity22 widget shows one city line, and any other type
 * shows a draggable list of the four city slots 0 to 3 from LauncherSettings. A RESULT_OK for
 * request 1242 returns the item id to the caller and redraws.
 */
package com.bo.ios.launcher.ui.activity.editwgc;

import app.ui.list.DragCallback;
import app.ui.list.MultiListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseThemedActivity;

import com.bo.ios.launcher.manager.DatabaseManager;
import com.bo.ios.launcher.model.Item;
import com.future.ios.launcher.R;
import com.google.android.gms.internal.measurement.HolderGroup;
import com.home.base.view.TextViewExt;

import handlers.ClockEditClickListener;

import app.launcher.model.LauncherSettings;
import app.launcher.model.WidgetType;

import layout.ClockEditorBinding;

import util.ViewFinder;

public class EditWgcClockActivity extends BaseThemedActivity {
    public ClockEditorBinding binding;
    /**
     * Loaded in onCreate; it is non-null whenever updateViews runs past its binding check, because
     * onCreate finishes before drawing if the item is missing.
     */
    public Item item;
    /**
     * Created on the first non-ClockCity22 draw and reused by every later call.
     */
    public MultiListAdapter adapter;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 1242 result is forwarded; the result carries the item id so the caller
        // can tell which item changed.
        if (requestCode == 1242 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("itemId", item.getId());
            setResult(RESULT_OK, intent);
            updateViews();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_edit_wgc_clock, null, false);
        // id tracks the current lookup so a failure names the missing view.
        int id = R.id.cardView;
        CardView cardView = (CardView) ViewFinder.findView(view, R.id.cardView);
        if (cardView != null) {
            FrameLayout root = (FrameLayout) view;
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewFinder.findView(view, R.id.ivIcon);
            if (ivIcon != null) {
                id = R.id.rcView;
                RecyclerView rcView = (RecyclerView) ViewFinder.findView(view, R.id.rcView);
                if (rcView != null) {
                    id = R.id.tvDes;
                    TextViewExt tvDes = (TextViewExt) ViewFinder.findView(view, R.id.tvDes);
                    if (tvDes != null) {
                        id = R.id.tvFullName;
                        TextViewExt tvFullName = (TextViewExt) ViewFinder.findView(view, R.id.tvFullName);
                        if (tvFullName != null) {
                            id = R.id.tvLabel;
                            TextViewExt tvLabel = (TextViewExt) ViewFinder.findView(view, R.id.tvLabel);
                            if (tvLabel != null) {
                                id = R.id.tvTitle;
                                TextViewExt tvTitle = (TextViewExt) ViewFinder.findView(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The root FrameLayout fills two binding slots, as root and as
                                    // container, and the container gets a click listener in
                                    // setupListeners.
                                    binding = new ClockEditorBinding(root, cardView, root, ivIcon, rcView, tvDes,
                                            tvFullName, tvLabel, tvTitle);
                                    setContentView((FrameLayout) binding.root);
                                    // A missing extra becomes -1, and a null item from the
                                    // database ends the activity.
                                    item = DatabaseManager.get().getItem(getIntent().getIntExtra("itemId", -1));
                                    if (item == null) {
                                        // Finishing and returning here keeps updateViews from
                                        // reading a null item.
                                        finish();
                                        return;
                                    }
                                    updateViews();
                                    return;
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
    public final void setupListeners() {
        ((FrameLayout) binding.container).setOnClickListener(new ClockEditClickListener(this, 0));
        ((TextViewExt) binding.tvFullName).setOnClickListener(new ClockEditClickListener(this, 1));
    }

    public final void updateViews() {
        // Returns early when the views have not been built yet.
        if (binding == null) {
            return;
        }
        // The stored widget value is used as an index into WidgetType.values().
        if (WidgetType.values()[item.getWidgetValue()] == WidgetType.ClockCity22) {
            ((TextViewExt) binding.tvFullName).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.rcView).setVisibility(View.GONE);
            String city = LauncherSettings.getInstance().getClockCity(item.getId());
            // The stored city string has at least two parts joined by "__". For example, "A__B" is
            // displayed as "A - B".
            String[] split = city.split("__");
            ((TextViewExt) binding.tvFullName).setText(split[0] + " - " + split[1]);
        } else {
            ((TextViewExt) binding.tvFullName).setVisibility(View.GONE);
            ((RecyclerView) binding.rcView).setVisibility(View.VISIBLE);
            ((TextViewExt) binding.tvLabel).setText(R.string.wgc_clock42_label_detail);
            ((TextViewExt) binding.tvTitle).setText(R.string.wgc_clock42_title_edit);
            // The layout manager, drag helper and host are set up only once; repeated calls just
            // refresh the items.
            if (adapter == null) {
                adapter = new MultiListAdapter(0);
                ((RecyclerView) binding.rcView).setLayoutManager(new LinearLayoutManager(binding.rcView.getContext(), 1, false));
                ((RecyclerView) binding.rcView).setHasFixedSize(true);
                ((RecyclerView) binding.rcView).setAdapter(adapter);
                // The same touch helper is given to the adapter's host, so rows can start drags
                // through it.
                ItemTouchHelper touchHelper = new ItemTouchHelper(new DragCallback(adapter, 0));
                touchHelper.attachToRecyclerView(((RecyclerView) binding.rcView));
                adapter.host = new HolderGroup(this, touchHelper, 10);
            }
            // The list is cleared before the four slots are added, so each redraw shows exactly
            // slots 0 to 3 in order.
            adapter.getItems().clear();
            adapter.getItems().add(LauncherSettings.getInstance().getClockCityAt(item.getId().intValue(), 0));
            adapter.getItems().add(LauncherSettings.getInstance().getClockCityAt(item.getId().intValue(), 1));
            adapter.getItems().add(LauncherSettings.getInstance().getClockCityAt(item.getId().intValue(), 2));
            adapter.getItems().add(LauncherSettings.getInstance().getClockCityAt(item.getId().intValue(), 3));
            adapter.notifyDataSetChanged();
        }
    }

}
