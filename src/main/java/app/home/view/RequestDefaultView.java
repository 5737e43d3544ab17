/*
 * Dimmed full-screen overlay, created invisible, that shows a bottom-anchored card with a
 * set-as-default label. The constructor requires tvSetAsDefault and wires three clicks. The
 * backdrop dismisses, the card goes to HomeActionClickListener, and the label opens home settings
 * according to mode. dismiss() slides the card down and hands off to
 * RequestDefaultAnimatorListener, which fades the overlay out.
 */
package app.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ActionRunnable;
import app.home.actions.HomeActionClickListener;
import app.launcher.model.LauncherSettings;
import app.task.ContactThumbnailBinding;
import androidx.core.content.ContextCompat;
import com.bo.ios.launcher.ui.activity.Home;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

public final class RequestDefaultView extends FrameLayout {
    public ContactThumbnailBinding binding;

    /**
     * Chooses which settings call the label makes.
     */
    public int mode = 0;

    public RequestDefaultView(Home home) {
        super(home);

        setAlpha(0f);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black50));

        // Inflated without a parent, so addView below supplies its width, height and bottom
        // gravity.
        View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_home_request_default, null, false);

        int id;
        {
            id = R.id.tvSetAsDefault;
            // The layout root must be a LinearLayout; it serves as both the binding root and its
            // container.
            LinearLayout linearLayout = (LinearLayout) root;
            TextViewExt tvSetAsDefault = (TextViewExt) util.ViewFinder.findChildViewById(root, id);
            if (tvSetAsDefault == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(linearLayout.getResources().getResourceName(id)));
            }
            binding = new ContactThumbnailBinding(linearLayout, linearLayout, tvSetAsDefault, 17);
        }

        LayoutParams rootLps = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLps.gravity = Gravity.BOTTOM;

        addView(binding.getRoot(), rootLps);

        // The card has its own click listener, so taps on it are consumed there and only taps on
        // the dim area reach this dismiss listener.
        setOnClickListener(new RequestDefaultClickListener(this, 0));
        ((LinearLayout) binding.container).setOnClickListener(new HomeActionClickListener(18));
        ((TextViewExt) binding.actionText).setOnClickListener(new RequestDefaultClickListener(this, 1));

        // Only dark mode swaps the card background; otherwise the layout's own background stays.
        if (LauncherSettings.getInstance().isDarkMode()) {
            ((LinearLayout) binding.container).setBackgroundResource(R.drawable.request_default_home_bg_dark);
        }

        post(new ActionRunnable(26, this));
    }

    /**
     * Set on the first dismiss and never cleared here, so later calls return at once and the
     * slide-out starts only once.
     */
    public boolean dismissing = false;

    public final void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;

        ((LinearLayout) binding.container).animate()
                .translationY(((LinearLayout) binding.container).getHeight())
                .setListener(new RequestDefaultAnimatorListener(this, 1))
                .start();
    }

    public static final int ZERO = 0;
}
