package t3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.future.ios.launcher.R;

/**
 * Data binding of activity_compass: the toolbar that CompassActivity installs as its action bar.
 * The layout has no variables, so the binding only holds views.
 */
public class ActivityCompassBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public ActivityCompassBinding(View root, Toolbar toolbar) {
        super(root);
        this.toolbar = toolbar;
    }

    public static ActivityCompassBinding bind(View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        return new ActivityCompassBinding(root, toolbar);
    }
}
