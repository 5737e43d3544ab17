package layout;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.home.base.view.TextViewExt;

/**
 * View binding of the clock widget editor. The root frame is passed twice: it is the binding
 * root and the clickable container.
 */
public final class ClockEditorBinding {
    public final FrameLayout root;
    public final CardView cardView;
    public final FrameLayout container;
    public final RecyclerView rcView;
    public final TextViewExt tvFullName;
    public final TextViewExt tvLabel;
    public final TextViewExt tvTitle;

    public ClockEditorBinding(FrameLayout root, CardView cardView, FrameLayout container, ImageView ivIcon, RecyclerView rcView, TextViewExt tvDes, TextViewExt tvFullName, TextViewExt tvLabel, TextViewExt tvTitle) {
        this.root = root;
        this.cardView = cardView;
        this.container = container;
        this.rcView = rcView;
        this.tvFullName = tvFullName;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }
}
