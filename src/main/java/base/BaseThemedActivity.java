package base;

import android.os.Bundle;

/**
 * Base of the screens that bind their listeners under the name bindListeners; otherwise the same
 * as BaseActivity.
 */
public class BaseThemedActivity extends BaseActivity {
    /**
     * Widget picker: set while its detail sheet is being opened or closed, so taps meanwhile are
     * ignored; cleared when the sheet's animation ends.
     */
    public boolean isDetailClosed;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        bindListeners();
    }

    // Hook: set the screen's listeners on its views
    public void bindListeners() {
    }
}
