/*
 * Frame holding a bar with add and done controls, built from an inflated layout. The constructor
 * inflates the layout, checks that all four required child views exist, wraps them in a binding
 * and adds the root to fill this frame. It then widens the add and done margins by any saved left
 * and right insets, sets click handlers on the two labels and posts a follow-up action to the UI
 * thread.
 */
package app.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.ActionRunnable;
import app.home.actions.HomeActionClickListener;
import app.launcher.model.LauncherSettings;
import com.bo.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

public final class EditBarView extends FrameLayout {
    public databinding.EditBarBinding binding;

    public EditBarView(Context context) {
        super(context);

        // Starts fully transparent, so it is invisible until its alpha is raised.
        setAlpha(0f);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are dropped; addView below
        // gives it MATCH_PARENT in both directions.
        View root = inflater.inflate(R.layout.view_home_edit_bar, null, false);
        // id always holds the view currently being looked up, so a failed lookup lets the
        // exception at the end name that exact view.
        int id = R.id.bvEditAdd;
        BlurViewWallpaper bvEditAdd = (BlurViewWallpaper) util.ViewFinder.findChildViewById(root, id);
        if (bvEditAdd != null) {
            id = R.id.bvEditDone;
            BlurViewWallpaper bvEditDone = (BlurViewWallpaper) util.ViewFinder.findChildViewById(root, id);
            if (bvEditDone != null) {
                id = R.id.editTvAdd;
                TextViewExt editTvAdd = (TextViewExt) util.ViewFinder.findChildViewById(root, id);
                if (editTvAdd != null) {
                    id = R.id.editTvDone;
                    TextViewExt editTvDone = (TextViewExt) util.ViewFinder.findChildViewById(root, id);
                    if (editTvDone != null) {
                        this.binding = new databinding.EditBarBinding((RelativeLayout) root, bvEditAdd, bvEditDone, editTvAdd, editTvDone, 11);

                        LayoutParams rootLps = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        addView(binding.getRoot(), rootLps);

                        // fix margin
                        {
                            // Each background gets 12dp plus its side's inset, but only when that
                            // inset is above zero. For example, if 12dp converts to 36px and the
                            // left inset is 20, leftMargin becomes 56.
                            int margin = util.ViewFinder.dpToPx(getContext(), 12);
                            if (LauncherSettings.getInstance().get(R.string.pref_key__insets_left, ZERO) > ZERO) {
                                // The existing params are edited and set back, because
                                // setLayoutParams is what makes the new margin take effect.
                                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) ((BlurViewWallpaper) this.binding.addBackground).getLayoutParams();
                                lps.leftMargin = margin + LauncherSettings.getInstance().get(R.string.pref_key__insets_left, ZERO);
                                ((BlurViewWallpaper) this.binding.addBackground).setLayoutParams(lps);
                            }
                            if (LauncherSettings.getInstance().get(R.string.pref_key__insets_right, ZERO) > ZERO) {
                                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) ((BlurViewWallpaper) this.binding.doneBackground).getLayoutParams();
                                lps.rightMargin = margin + LauncherSettings.getInstance().get(R.string.pref_key__insets_right, ZERO);
                                ((BlurViewWallpaper) this.binding.doneBackground).setLayoutParams(lps);
                            }
                        }

                        ((TextViewExt) binding.addText).setOnClickListener(new HomeActionClickListener(16));
                        ((TextViewExt) binding.doneText).setOnClickListener(new HomeActionClickListener(17));

                        // View.post queues this action on the UI thread, waiting for attachment if
                        // needed, so it runs after the constructor returns.
                        post(new ActionRunnable(25, this));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Passed to every inset lookup and used as the threshold above which a margin is applied.
     */
    public static final int ZERO = 0;
}
