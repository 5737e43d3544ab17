package app.callback;

import android.view.View;

import app.databinding.WeatherUvBinding;
import app.task.GenericHandler;
import app.utils.CommonUtils;

import com.bo.ios.launcher.ui.activity.WeatherActivity;
import com.bo.ios.launcher.ui.activity.settings.SettingsActivity;
import com.bo.ios.launcher.ui.view.widget.weather.WeatherBlockUV;

/**
 * Hands one int to its target on the main thread; kind picks the target's type and what the
 * value means.
 */
public final class StorageSettingsCallback implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public StorageSettingsCallback(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Font request failed: the reason goes to the callback on the UI thread
                ((CommonUtils) target).onStateChanged(value);
                return;
            case 3:
                // Weather page background set: the next cross-fade starts from this one
                ((WeatherActivity) target).defaultBackground = value;
                return;
            case 5: {
                // Settings: value is who answers HOME (0 this launcher, 1 another, 2 none); the
                // "set as default" card shows while it is not this launcher
                SettingsActivity activity = (SettingsActivity) ((GenericHandler) target).target;
                activity.binding.requestDefault.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
                return;
            }
            case 6: {
                // UV tile, once laid out: the dot slides along the scale line, index 11 and up at
                // its right end
                WeatherUvBinding binding = ((WeatherBlockUV) target).binding;
                int span = binding.flUvLine.getWidth() - binding.uvDot.getWidth();
                binding.uvDot.setTranslationX(span * Math.max(0, Math.min(value, 11)) / 11f);
                return;
            }
        }
    }
}
