package history;

import android.view.View;

import app.ui.list.MultiListAdapter;

import host.ItemHost;

/**
 * Tap on a history row: kind 0 (the expression) or 1 (the result) is handed to the adapter's
 * host, which puts it back into the calculator input.
 */
public final class HistoryClickListener implements View.OnClickListener {

    public final HistoryHolder holder;
    public final HistoryEntry entry;
    public final MultiListAdapter adapter;
    public final int kind;

    public HistoryClickListener(HistoryHolder holder, HistoryEntry entry, MultiListAdapter adapter, int kind) {
        this.holder = holder;
        this.entry = entry;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        ItemHost host = (ItemHost) adapter.host;
        if (host != null) {
            host.onHistoryItemClicked(kind == 0 ? entry.getTitle() : entry.getDetail());
        }
    }
}
