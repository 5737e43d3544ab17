package app.compass;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies one compass setting to the screen; kind follows PreferenceStore: 0 night mode, 1 keep
 * the screen on, 2 keep portrait.
 */
public final class PreferenceHandler implements Function1<Object, Unit> {

    public final AppCompatActivity activity;
    public final int kind;

    public PreferenceHandler(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                // Recreates the screen itself when the mode differs from the current one.
                activity.getDelegate().setLocalNightMode((Integer) value);
                break;
            case 1:
                if ((Boolean) value) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            default:
                activity.setRequestedOrientation((Boolean) value
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
        return Unit.INSTANCE;
    }
}
