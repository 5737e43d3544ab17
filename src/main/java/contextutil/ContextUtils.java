package contextutil;

import android.content.Context;
import android.content.res.Configuration;

import com.home.base.manager.BaseSettings;

import java.util.Locale;

/**
 * Gives an activity the language chosen in the launcher's settings instead of the device's.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    // Called from attachBaseContext, so the stored locale applies before any view is inflated.
    public static Context wrap(Context base) {
        Locale locale = BaseSettings.get().locale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
