package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the last battery level (percent) and charging state for the battery widget. Home registers
 * one for ACTION_BATTERY_CHANGED and seeds it from the sticky intent.
 */
public final class BatteryState extends BroadcastReceiver {
    public static int level = 0;
    public static boolean charging = false;

    // Home creates kind 1, the ACTION_BATTERY_CHANGED receiver.
    public final int kind;

    public BatteryState(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update(intent);
    }

    /**
     * The sticky intent can be null (no battery broadcast yet), and then the old values stay.
     */
    public static void update(Intent intent) {
        if (intent == null) {
            return;
        }
        int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (raw >= 0 && scale > 0) {
            // For example 45 of scale 50 is 90 percent.
            level = raw * 100 / scale;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
