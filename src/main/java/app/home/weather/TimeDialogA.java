package app.home.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bo.ios.launcher.model.Item;
import com.bo.ios.launcher.ui.view.wgc.WGCBatteryCircle;
import com.future.ios.launcher.R;
import com.home.base.manager.BaseTypeface;
import com.home.base.view.TextViewExt;

import app.launcher.listener.ClickActionListener;
import app.launcher.model.LauncherSettings;
import battery.BatteryState;
import util.ViewFinder;

/**
 * Battery card (2x2): a ring whose arc follows the battery level around the battery icon, and the
 * level in percent below it. A tap opens the battery saver settings (ClickActionListener#18).
 */
public final class TimeDialogA extends CellView {
    public static final int VIEW_TYPE = 0;

    public WGCBatteryCircle circle;
    public TextViewExt tvLevel;
    public boolean receiverRegistered = false;

    // Keeps the ring and the text in step with ACTION_BATTERY_CHANGED while the card is shown
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BatteryState.update(intent);
            refreshLevel();
        }
    };

    public TimeDialogA(Context context, Item widget) {
        super(context, widget);
    }

    @Override
    public final void initViews() {
        super.initViews();
        CardView card = addCard();
        FrameLayout content = new FrameLayout(getContext());
        int padding = ViewFinder.dpToPx(getContext(), 12);
        content.setPadding(padding, padding, padding, padding);
        card.addView(content, new FrameLayout.LayoutParams(-1, -1));

        circle = new WGCBatteryCircle(getContext(), null);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(R.drawable.battery);
        int iconSize = ViewFinder.dpToPx(getContext(), 28);
        circle.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        // The ring's size is set in onMeasure, square and centred above the text
        content.addView(circle, new FrameLayout.LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL | Gravity.TOP));

        tvLevel = new TextViewExt(getContext(), null);
        tvLevel.setTypeface(BaseTypeface.getBold());
        tvLevel.setTextSize(18f);
        tvLevel.setTextColor(LauncherSettings.getInstance().isDarkMode() ? Color.WHITE : Color.BLACK);
        content.addView(tvLevel, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));

        setOnClickListener(new ClickActionListener(18, this));
        refreshLevel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (circle != null) {
            // About two thirds of the card's shorter side, leaving room for the text below
            int size = (int) (Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)) * 0.62f);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) circle.getLayoutParams();
            params.width = size;
            params.height = size;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // The level shown as, e.g., "85%"; the ring redraws from BatteryState
    public final void refreshLevel() {
        if (tvLevel != null) {
            tvLevel.setText(BatteryState.level + "%");
        }
        if (circle != null) {
            circle.invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            // The sticky broadcast is delivered at once, so the level is current on attach
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            receiverRegistered = true;
        }
    }

    @Override
    public final void onRecycle() {
        if (receiverRegistered) {
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onHomeResume() {
        refreshLevel();
    }
}
