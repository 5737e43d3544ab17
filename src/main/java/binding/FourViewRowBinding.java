package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Row bindings of one shape (a root and four views) that R8 merged; kind tells them apart. Kind
 * 3 is a widget-list row (ivIcon, line0, root, tvLabel), kind 4 the widget-list header (ivPhotos,
 * ivWeather, llBattery, llClock) and kind 9 a popup row (ivIcon, line0, line1, tvLabel).
 */
public final class FourViewRowBinding {
    public final ViewGroup root;
    public final ImageView firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public FourViewRowBinding(ViewGroup root, ImageView firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public ViewGroup getRoot() {
        return root;
    }
}
