/*
 * View that inflates one of two demo layouts, chosen by layoutId, and adds the root so it fills
 * this frame. Before adding, it checks that each required child id exists: view0 to view9 in the
 * first layout and view0 to view8 in the second. It throws a NullPointerException naming the first
 * missing id. The children are only checked, and no references to them are kept.
 */
package app.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import util.ViewFinder;

import com.future.ios.launcher.R;

public final class TransformerDemoView extends FrameLayout {
    /**
     * Only 0 selects the first layout. Any other value, negative included, selects the second.
     */
    public TransformerDemoView(Context context, int layoutId) {
        super(context);

        if (layoutId == 0) {
            // Inflated without a parent, so the root's own layout params are dropped. The root
            // gets match-parent params (-1) when it is added.
            View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_demo_transformer0, null, false);
            // i always holds the id being checked, so a failed check names that id. For example,
            // if view3 is missing, i is R.id.view3 at the throw.
            int i = R.id.view0;
            if (ViewFinder.findChildViewById(root, R.id.view0) != null) {
                i = R.id.view1;
                if (ViewFinder.findChildViewById(root, R.id.view1) != null) {
                    i = R.id.view2;
                    if (ViewFinder.findChildViewById(root, R.id.view2) != null) {
                        i = R.id.view3;
                        if (ViewFinder.findChildViewById(root, R.id.view3) != null) {
                            i = R.id.view4;
                            if (ViewFinder.findChildViewById(root, R.id.view4) != null) {
                                i = R.id.view5;
                                if (ViewFinder.findChildViewById(root, R.id.view5) != null) {
                                    i = R.id.view6;
                                    if (ViewFinder.findChildViewById(root, R.id.view6) != null) {
                                        i = R.id.view7;
                                        if (ViewFinder.findChildViewById(root, R.id.view7) != null) {
                                            i = R.id.view8;
                                            if (ViewFinder.findChildViewById(root, R.id.view8) != null) {
                                                i = R.id.view9;
                                                if (ViewFinder.findChildViewById(root, i) != null) {
                                                    // This cast requires the layout root to be a
                                                    // ConstraintLayout.
                                                    addView((ConstraintLayout) root, new LayoutParams(-1, -1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when some lookup returned null.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));

        } else {
            View root = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_demo_transformer1, null, false);
            // Same checks for the second layout, which stop at view8.
            int i = R.id.view0;
            if (ViewFinder.findChildViewById(root, R.id.view0) != null) {
                i = R.id.view1;
                if (ViewFinder.findChildViewById(root, R.id.view1) != null) {
                    i = R.id.view2;
                    if (ViewFinder.findChildViewById(root, R.id.view2) != null) {
                        i = R.id.view3;
                        if (ViewFinder.findChildViewById(root, R.id.view3) != null) {
                            i = R.id.view4;
                            if (ViewFinder.findChildViewById(root, R.id.view4) != null) {
                                i = R.id.view5;
                                if (ViewFinder.findChildViewById(root, R.id.view5) != null) {
                                    i = R.id.view6;
                                    if (ViewFinder.findChildViewById(root, R.id.view6) != null) {
                                        i = R.id.view7;
                                        if (ViewFinder.findChildViewById(root, R.id.view7) != null) {
                                            i = R.id.view8;
                                            if (ViewFinder.findChildViewById(root, R.id.view8) != null) {
                                                // This layout's root must also be a
                                                // ConstraintLayout.
                                                addView((ConstraintLayout) root, new LayoutParams(-1, -1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null; i names the id that failed.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
    }
}
