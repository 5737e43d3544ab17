/*
 * Listener that runs when a move animation finishes. It pins the view at the pixel position given
 * at construction, copies the Item's grid x, y and spans into the shared PageLayoutParams, and
 * applies those params again. Modes 0 and 1 take the same steps and require the view to be an
 * AppItemView. Any other mode accepts any View and clears rounding only when the view is an
 * AppItemView.
 */
package app.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bo.ios.launcher.model.Item;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final View view;
    /**
     * x and y are pixel coordinates handed to setX/setY. The cell position comes from the Item
     * instead.
     */
    public final float x;
    public final float y;
    /**
     * Mutated in place at animation end, then set on the view again.
     */
    public final PageLayoutParams params;
    public final Item item;

    public AnimationEndListener(View view, float x, float y, PageLayoutParams params, Item item, int mode) {
        this.mode = mode;
        this.view = view;
        this.x = x;
        this.y = y;
        this.params = params;
        this.item = item;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int mode = this.mode;
        PageLayoutParams params = this.params;
        Item item = this.item;
        float y = this.y;
        float x = this.x;
        View view = this.view;

        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                // This cast throws ClassCastException if mode 0 is used with a view that is not an
                // AppItemView.
                AppItemView itemView = (AppItemView) view;
                itemView.setX(x);
                itemView.setY(y);
                // Item values are copied unchanged. For example, an item at (2, 3) spanning 1x1
                // gives params x=2, y=3, spanX=1, spanY=1.
                int pageNum = item.getX();
                int posInPage = item.getY();
                int itemWidth = item.getSpanX();
                int itemHeight = item.getSpanY();
                params.x = pageNum;
                params.y = posInPage;
                params.spanX = itemWidth;
                params.spanY = itemHeight;
                // setLayoutParams calls requestLayout, so the parent lays the view out again from
                // the updated cell fields.
                itemView.setLayoutParams(params);
                itemView.setRound(false);
                break;
                
            case 1:
                super.onAnimationEnd(animation);
                AppItemView itemView2 = (AppItemView) view;
                itemView2.setX(x);
                itemView2.setY(y);
                int pageNum2 = item.getX();
                int posInPage2 = item.getY();
                int itemWidth2 = item.getSpanX();
                int itemHeight2 = item.getSpanY();
                params.x = pageNum2;
                params.y = posInPage2;
                params.spanX = itemWidth2;
                params.spanY = itemHeight2;
                itemView2.setLayoutParams(params);
                itemView2.setRound(false);
                break;
                
            // The view is not cast here, so this branch works with a plain View.
            default:
                super.onAnimationEnd(animation);
                view.setX(x);
                view.setY(y);
                int pageNum3 = item.getX();
                int posInPage3 = item.getY();
                int itemWidth3 = item.getSpanX();
                int itemHeight3 = item.getSpanY();
                params.x = pageNum3;
                params.y = posInPage3;
                params.spanX = itemWidth3;
                params.spanY = itemHeight3;
                view.setLayoutParams(params);
                // The instanceof check keeps setRound from being called on views that lack it.
                if (view instanceof AppItemView) {
                    ((AppItemView) view).setRound(false);
                }
                break;
        }
    }
}
