package base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import contextutil.ContextUtils;

/**
 * Base of the launcher's screens. Once onCreate has built the views, it lets the screen bind its
 * listeners and then paint the colours of the current theme; each screen overrides the hooks it
 * needs.
 */
public class BaseActivity extends AppCompatActivity {
    // The language chosen in Settings, as Home takes it
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextUtils.wrap(newBase));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupListeners();
        bindClickListeners();
        applyTheme();
    }

    // Hook: set the screen's listeners on its views
    public void setupListeners() {
    }

    // Hook: the same as setupListeners, for the screens that use this name
    public void bindClickListeners() {
    }

    /**
     * Paints the theme's colours over the views: the shared colours first, then the screen's own.
     * Screens that override it call super first.
     */
    public void applyTheme() {
        updateColors();
        onThemeUpdated();
    }

    // Hook: colours shared by a family of screens, e.g. the settings cards
    public void updateColors() {
    }

    // Hook: colours of the one screen, after the shared ones
    public void onThemeUpdated() {
    }
}
