/*
 * Builds the general settings screen. onCreate inflates the layout, binds the actionbar, the
 * content layout and the scroll view into a SettingsGeneralBinding and shows its root. If a child
 * is missing, it throws a NullPointerException that names the first one not found. initListeners
 * then attaches the actionbar listener through the views field.
 */
package com.bo.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.settings.handlers.ActivityTask;
import app.settings.handlers.BaseSettingsActivity;

import util.ViewFinder;

import com.bo.ios.launcher.ui.view.widget.SettingsActionbar;
import com.future.ios.launcher.R;

import holders.SettingsGeneralBinding;

public class SettingsGeneral extends BaseSettingsActivity {

    public SettingsGeneralBinding views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_settings_general, null, false);

        // Bind the layout's views; the first missing one is reported below.
        int id;
        missingId:
        {
            id = R.id.actionbar;
            SettingsActionbar actionbar = (SettingsActionbar) ViewFinder.findChildViewById(view, id);
            if (actionbar == null) break missingId;
            id = R.id.llContent;
            LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (llContent == null) break missingId;
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollView == null) break missingId;

            // The top-level element must be a LinearLayout for this cast to succeed. The trailing
            // 12 is handed to the binding as given.
            views = new SettingsGeneralBinding((LinearLayout) view, actionbar, llContent, scrollView, 12);
            setContentView(views.getRoot());
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Needs onCreate to have assigned views first, or this dereference throws.
     */
    @Override
    public final void initListeners() {
        ((SettingsActionbar) views.actionbar).setSettingsChildActionbarListener(new ActivityTask(this, 4));
    }
}
