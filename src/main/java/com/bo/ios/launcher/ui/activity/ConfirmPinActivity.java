/*
 * Confirmation screen for Android O pin requests. onCreate inflates the layout, checks each
 * required view and wraps them in ConfirmPinBinding. It then accepts only the confirm-pin-shortcut
 * or confirm-pin-appwidget actions, fetches the PinItemRequest and fills the title, label and icon
 * for a shortcut, or the preview for a widget. onNewIntent rebinds the views for a new request.
 * Dismissal fades the root out once and finishes through AnimationEndActionListener.
 */
package com.bo.ios.launcher.ui.activity;

import app.home.actions.ConfirmPinClickListener;
import app.home.actions.HomeActionClickListener;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AnimationEndActionListener;
import androidx.cardview.widget.CardView;

import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

import base.BaseThemedActivity;

import logging.Logger2;

import app.launcher.model.LauncherSettings;

import util.ViewFinder;

import layouts.ConfirmPinBinding;

@TargetApi(Build.VERSION_CODES.O)
public class ConfirmPinActivity extends BaseThemedActivity {

	public ConfirmPinBinding binding;

	public LauncherApps.PinItemRequest pinItemRequest = null;

	public static final int NO_REQUEST = 0;

	public ShortcutInfo shortcutInfo;
	public AppWidgetProviderInfo widgetInfo;

	public Drawable iconDrawable = null;

	public String label = "";

	/**
	 * Set by the first dismiss and cleared in onDestroy, so repeated back presses start the
	 * fade-out only once.
	 */
	public boolean dismissing = false;

	@Override
	public final void onBackPressed() {
		dismiss();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = getLayoutInflater().inflate(R.layout.activity_confirm_shortcut, null, false);
		CardView cardBackground = (CardView) ViewFinder.findChild(view, R.id.cvBg);
		// Each required child is checked before use; a missing id fails at once with a
		// NullPointerException naming the resource.
		if (cardBackground == null) throw missingView(view, R.id.cvBg);
		FrameLayout rootLayout = (FrameLayout) view;
		ImageView iconView = (ImageView) ViewFinder.findChild(view, R.id.ivIcon);
		if (iconView == null) throw missingView(view, R.id.ivIcon);
		ImageView widgetPreview = (ImageView) ViewFinder.findChild(view, R.id.ivPreviewWidget);
		if (widgetPreview == null) throw missingView(view, R.id.ivPreviewWidget);
		ViewLine lineCenter = (ViewLine) ViewFinder.findChild(view, R.id.lineCenter);
		if (lineCenter == null) throw missingView(view, R.id.lineCenter);
		LinearLayout contentLayout = (LinearLayout) ViewFinder.findChild(view, R.id.llContent);
		if (contentLayout == null) throw missingView(view, R.id.llContent);
		TextViewExt addButton = (TextViewExt) ViewFinder.findChild(view, R.id.tvAdd);
		if (addButton == null) throw missingView(view, R.id.tvAdd);
		TextViewExt cancelButton = (TextViewExt) ViewFinder.findChild(view, R.id.tvCancel);
		if (cancelButton == null) throw missingView(view, R.id.tvCancel);
		TextViewExt labelView = (TextViewExt) ViewFinder.findChild(view, R.id.tvLabel);
		if (labelView == null) throw missingView(view, R.id.tvLabel);
		TextViewExt titleView = (TextViewExt) ViewFinder.findChild(view, R.id.tvTitle);
		if (titleView == null) throw missingView(view, R.id.tvTitle);

		// The inflated root is itself the FrameLayout, so the same view fills both root slots of
		// the binding.
		binding = new ConfirmPinBinding(rootLayout, cardBackground, rootLayout, iconView, widgetPreview, lineCenter, contentLayout, addButton, cancelButton, labelView, titleView);

		setContentView(binding.rootLayout);

		Logger2.log("AutoConfirmPinActivity onCreate");

		// Only the two system confirm-pin actions go on; any other launch finishes at once.
		if (getIntent() == null || !(getIntent().getAction().equals(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT) || getIntent().getAction().equals(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET))) {
			Logger2.log("AutoConfirmPinActivity finish step 0");
			finish();
			return;
		}

		pinItemRequest = ((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE)).getPinItemRequest(getIntent());

		// getPinItemRequest gives null when the intent carries no pin request, so there is nothing
		// to confirm.
		if (pinItemRequest == null) {
			finish();
			return;
		}

		// The request type picks the binder, and each binder sets which of the icon and widget
		// preview views is visible.
		if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) bindShortcut();

		if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) bindWidget();


		// Listener codes: 0 for add, 1 for taps on the root, 2 for cancel; the clickable content
		// layout consumes its own taps, so they never reach the root listener.
		binding.addButton.setOnClickListener(new ConfirmPinClickListener(ConfirmPinActivity.this, 0));
		binding.rootLayout.setOnClickListener(new ConfirmPinClickListener(ConfirmPinActivity.this, 1));
		binding.contentLayout.setOnClickListener(new HomeActionClickListener(0));
		binding.cancelButton.setOnClickListener(new ConfirmPinClickListener(ConfirmPinActivity.this, 2));

	}

	// Same failure as a generated view binding when a required view is absent
	private static NullPointerException missingView(View view, int id) {
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final void onDestroy() {
		// Drops the request and loaded data so the finished activity no longer references them.
		pinItemRequest = null;
		shortcutInfo = null;
		widgetInfo = null;

		iconDrawable = null;
		label = null;

		dismissing = false;
		super.onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// The new intent's request replaces the old one and the same views are rebound; a null
		// request finishes the activity.
		pinItemRequest = ((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE)).getPinItemRequest(intent);
		if (pinItemRequest == null) {
			finish();
			return;
		}

		if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) bindShortcut();

		if (pinItemRequest.getRequestType() == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) bindWidget();
	}


	@Override
	public final void applyTheme() {
		// Only dark mode changes the card colour; otherwise the layout's own background stays.
		if (LauncherSettings.getInstance().isDarkMode()) binding.cardBackground.setCardBackgroundColor(Color.BLACK);
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Animates the root alpha to 1 after a 240 ms delay; dismiss runs the reverse fade to 0.
		binding.rootLayout.animate()
				.alpha(1F)
				.setListener(null)
				.setStartDelay(240)
				.start();
	}


	public final void bindShortcut() {
		binding.titleView.setText(R.string.confirm_pin_title_shortcut);
		shortcutInfo = pinItemRequest.getShortcutInfo();

		label = shortcutInfo.getShortLabel().toString();
		// The short label is preferred: a short label of "" with a long label of "Open inbox"
		// shows "Open inbox".
		if (TextUtils.isEmpty(label)) label = shortcutInfo.getLongLabel().toString();
		binding.labelView.setText(label);

		// The icon is requested at the display's density so it matches the screen.
		iconDrawable = ((LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE)).getShortcutIconDrawable(shortcutInfo, getResources().getDisplayMetrics().densityDpi);
		binding.iconView.setVisibility(View.VISIBLE);
		binding.iconView.setImageDrawable(iconDrawable);
		binding.widgetPreview.setVisibility(View.GONE);
	}

	public final void bindWidget() {
		binding.titleView.setText(R.string.confirm_pin_title_widget);
		widgetInfo = pinItemRequest.getAppWidgetProviderInfo(this);

		label = widgetInfo.loadLabel(getPackageManager());
		binding.labelView.setText(label);

		// The widget preview is loaded at a fixed 320 dpi density and shown in place of the
		// shortcut icon.
		iconDrawable = widgetInfo.loadPreviewImage(this, 320);

		binding.iconView.setVisibility(View.GONE);
		binding.widgetPreview.setVisibility(View.VISIBLE);
		binding.widgetPreview.setImageDrawable(iconDrawable);
	}

	public final void dismiss() {

        // Later calls return here while the fade-out is already running.
        if (dismissing) return;


        dismissing = true;
        // Fades the root to transparent with no delay; the end listener created with code 3 takes
        // over once the animation ends.
        binding.rootLayout.animate()
				.alpha(0F)
				.setListener(new AnimationEndActionListener(3, this))
				.setStartDelay(0)
				.start();

    }
}
