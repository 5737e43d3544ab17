/*
 * Long-click handler shared by desktop and folder pages that asks the home activity to enter edit
 * mode. All three switch branches behave alike: if Home.instance is set they call enterEditMode.
 * They always return true, so the long press is consumed and no click follows it.
 */
package homescreen;

import android.view.View;

import com.bo.ios.launcher.ui.activity.Home;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final Object target;

    public HomeLongClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.mode) {
            case 0:
                if (Home.instance != null) {
                    Home.instance.enterEditMode();
                }
                return true;
            case 1:
                if (Home.instance != null) {
                    Home.instance.enterEditMode();
                }
                return true;
            default:
                if (Home.instance != null) {
                    Home.instance.enterEditMode();
                }
                return true;
        }
    }
}
