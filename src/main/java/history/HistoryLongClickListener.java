/*
 * Copies one part of a history entry to the clipboard as plain text, labelled with the calculator
 * history string, then confirms with a short toast.
 */
package history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.future.ios.launcher.R;

/**
 * Long press on a history row: kind 0 copies the expression, kind 1 the result.
 */
public final class HistoryLongClickListener implements View.OnLongClickListener {

    public final HistoryHolder holder;
    public final HistoryEntry entry;
    public final int kind;

    public HistoryLongClickListener(HistoryHolder holder, HistoryEntry entry, int kind) {
        this.holder = holder;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View v) {
        Context context = v.getContext();
        // Any kind other than 0 copies the result, not just kind 1.
        String text = kind == 0 ? entry.getTitle() : entry.getDetail();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.calculator_history), text));
        Toast.makeText(context, R.string.calculator_copied, Toast.LENGTH_SHORT).show();
        // Returning true consumes the press, so no click follows the long press.
        return true;
    }
}
