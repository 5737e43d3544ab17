package base;

import android.os.Bundle;

/**
 * Base of the screens that bind their listeners under the name bindListeners; otherwise the same
 * as BaseActivity.
 */
public class BaseThemedActivity extends BaseActivity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        bindListeners();
    }

    // Hook: set the screen's listeners on its views
    public void bindListeners() {
    }
}
