/*
 * Looks up the row's views once, when the holder is made. Binding code can then set the texts and
 * show the full or the short separator without searching the layout again.
 */
package history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.list.MultiListAdapter;

import com.future.ios.launcher.R;

/**
 * Row of the calculator history (history_item): date header, expression, result and the two
 * separators MultiListAdapter chooses between.
 */
public final class HistoryHolder extends ViewHolder {

    public final MultiListAdapter adapter;
    public final TextView time;
    public final TextView title;
    public final TextView detail;
    public final View fullLine;
    public final View shortLine;

    public HistoryHolder(MultiListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        time = itemView.findViewById(R.id.tvTime);
        title = itemView.findViewById(R.id.tvTitle);
        detail = itemView.findViewById(R.id.tvDetail);
        // The field names follow the ids: line is kept as fullLine and line0 as shortLine.
        fullLine = itemView.findViewById(R.id.line);
        shortLine = itemView.findViewById(R.id.line0);
    }
}
