package lists;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import g3.TransformerAdapter;

import app.launcher.listener.ClickActionListener;

import com.bo.ios.launcher.ui.view.widget.ViewLine;
import com.future.ios.launcher.R;
import com.home.base.view.TextViewExt;

/**
 * Row of one page transformer. A tap goes to ClickActionListener mode 12, which applies it or
 * asks for a rewarded ad when it is locked.
 */
public final class TransformerHolder extends ViewHolder {

    public final TransformerAdapter adapter;
    public final TextViewExt title;
    public final ImageView check;
    public final TextViewExt adTag;
    public final ViewLine divider;

    public TransformerHolder(TransformerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.tvTitle);
        check = itemView.findViewById(R.id.ivCheck);
        adTag = itemView.findViewById(R.id.tvAdTag);
        divider = itemView.findViewById(R.id.line);
        itemView.setOnClickListener(new ClickActionListener(12, this));
    }
}
