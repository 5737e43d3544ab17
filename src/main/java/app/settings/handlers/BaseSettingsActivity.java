/*
 * Base for settings screens: it applies the dark or light theme and system bar flags at creation,
 * gives screens slide transitions, and lets a subclass's slide view follow vertical drags. It
 * registers with the EventBus in onCreate and unregisters in onDestroy, and it recreates itself on
 * dark-mode or language change events. After creation, onPostCreate calls four empty hooks in a
 * fixed order so subclasses can wire their listeners.
 */
package app.settings.handlers;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.future.ios.launcher.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.ContextCompat;
import base.BaseActivity;
import app.launcher.model.LauncherSettings;
import events.ActionEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseSettingsActivity extends BaseActivity {

	/**
	 * Raw screen Y of the last ACTION_DOWN, used as the origin for drag displacement.
	 */
	public float touchStartY = 0f;

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartY = event.getRawY();
				break;

			case MotionEvent.ACTION_MOVE:
				// The slide view moves at a fifth of the finger's travel: dragging 100 px down
				// from the touch-down point shifts it 20 px.
				float displacementY = event.getRawY() - touchStartY;
				float slidewindowSensitivity = 0.2f;
				if (getSlideView() != null) {
					getSlideView().setTranslationY(displacementY * slidewindowSensitivity);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// On release or cancel the view animates back to its resting position, and the
				// listener is cleared so no earlier animation callback fires.
				if (getSlideView() != null && getSlideView().getTranslationY() != 0f) {
					getSlideView().animate().translationX(0f).translationY(0f)
							.setListener(null)
							.start();
				}
				break;
		}
		// The event is always passed on, so drag tracking never blocks normal touch handling in
		// the children.
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The dark theme must be set before super.onCreate so it applies to the views created from
		// then on.
		if (LauncherSettings.getInstance().isDarkMode()) {
			setTheme(R.style.SettingsTheme_Dark);
		}
		super.onCreate(savedInstanceState);
		// Lays content out behind the status and navigation bars.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// In light mode dark bar icons are requested, for the status bar from API 23 and for the
		// navigation bar from API 26.
		if (!LauncherSettings.getInstance().isDarkMode()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int flags = getWindow().getDecorView().getSystemUiVisibility();
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
				}
				getWindow().getDecorView().setSystemUiVisibility(flags);
			}
		}
		// Guarded because EventBus throws when the same subscriber is registered twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Each settings screen sets its listeners under one of these names
		initListeners();
		setListeners();
		bindListeners();
		setupClickListeners();
	}

	public void initListeners() {
	}

	public void setListeners() {
	}

	public void bindListeners() {
	}

	public void setupClickListeners() {
	}

	/**
	 * Color for card blocks, matching the current dark-mode setting.
	 */
	public final int getCardBackgroundColor() {
		if (LauncherSettings.getInstance().isDarkMode()) {
			return ContextCompat.getColor(this, R.color.settings_background_block_dark);
		} else {
			return ContextCompat.getColor(this, R.color.settings_background_block);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The root SettingsActivity keeps the default exit transition, while other screens slide
		// out to the right.
		if (!(this instanceof SettingsActivity)) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (!(this instanceof SettingsActivity)) {
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ActionEvent event) {
		// Both actions need a full recreate so that the theme or strings are reloaded.
		if (event.action.equals("action_change_dark_mode")) {
			recreate();
		} else if (event.action.equals("action_change_language")) {
			recreate();
		}
	}

	@Override
	public final void onDestroy() {
		// Unregisters before super so that no event reaches a destroyed activity.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override
	public void updateColors() {
		// Only dark mode repaints cards; in light mode the layout's own card colors stay.
		if (LauncherSettings.getInstance().isDarkMode()) {
			final View rootView = findViewById(android.R.id.content);
			final ViewGroup rootViewGroup = (ViewGroup) rootView;
			ArrayList<CardView> list_cards = findCardViews(rootViewGroup);
			for (CardView cardView : list_cards) {
				cardView.setCardBackgroundColor(getCardBackgroundColor());
			}
		}
	}

	/**
	 * Subclasses return the view that follows drags, and null turns the drag effect off.
	 */
	public View getSlideView() {
		return null;
	}

	/**
	 * Every start, with or without options or a request code, slides the new screen in from the
	 * right, and these overrides are final so subclasses keep that behavior.
	 */
	@Override
	public final void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public final void startActivity(Intent intent, Bundle options) {
		super.startActivity(intent, options);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public final void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@Override
	public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	/**
	 * Depth-first search for CardViews under v: a CardView is collected but not searched inside,
	 * other ViewGroups are searched recursively, and plain views are skipped. A null group gives
	 * an empty list.
	 */
	public static ArrayList<CardView> findCardViews(ViewGroup v) {
		ArrayList<CardView> list_card = new ArrayList<>();
		if (v != null) {
			for (int i = 0; i < v.getChildCount(); i++) {
				View child = v.getChildAt(i);
				if (child instanceof ViewGroup) {
					if (child instanceof CardView) {
						list_card.add((CardView) child);
					} else {
						list_card.addAll(findCardViews((ViewGroup) child));
					}
				}
			}
		}
		return list_card;
	}
}
