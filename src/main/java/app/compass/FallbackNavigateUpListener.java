package app.compass;

import androidx.navigation.ui.AppBarConfiguration;

/**
 * The compass toolbar's fallback for Up, handing over to FallbackNavigateUp.
 */
public final class FallbackNavigateUpListener implements AppBarConfiguration.OnNavigateUpListener {

    @Override
    public boolean onNavigateUp() {
        return FallbackNavigateUp.INSTANCE.invoke();
    }
}
