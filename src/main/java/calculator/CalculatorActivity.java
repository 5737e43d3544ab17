/*
 * Runs a calculator screen. A recursive walk makes every Button under the keypad call onClick,
 * which edits the expression text and refreshes the preview after each key. Equals evaluates the
 * expression through ExpressionEvaluator, appends a HistoryEntry, rewrites the whole history as
 * JSON in shared preferences and notifies the adapter. The history is read once in onCreate and is
 * cleared in onResume when the store has been emptied.
 */
package calculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.list.MultiListAdapter;
import app.weather.TaskRunnable;

import com.darkempire78.opencalculator.SettingsActivity;
import com.future.ios.launcher.R;

import history.HistoryEntry;

import host.ItemHost;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calculator: keys build an expression in mainText, secondText shows its value as it is
 * typed, "=" moves the value up and keeps the calculation in the history list. Errors turn both
 * texts red through TaskRunnable.
 */
public class CalculatorActivity extends AppCompatActivity implements ItemHost, View.OnClickListener {

    /**
     * The preferences file and key of the history, which is stored as one JSON array string of
     * expression, result and time.
     */
    public static final String PREFS = "calculator";
    public static final String KEY_HISTORY = "history";

    public CalculatorBinding binding;
    /** Whether the texts currently wear the error colours; TaskRunnable keeps it in step. */
    public boolean showingError = false;
    public final ArrayList<HistoryEntry> history = new ArrayList<>();
    public MultiListAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loaded before the adapter is built, so the first layout already has every row.
        history.addAll(loadHistory(this));
        historyAdapter = new MultiListAdapter(history, this);
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setAdapter(historyAdapter);
        scrollHistoryToEnd();

        bindKeys(binding.keypad);
        binding.settingsButton.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings screen may have cleared the stored history.
        if (loadHistory(this).isEmpty() && !history.isEmpty()) {
            history.clear();
            historyAdapter.notifyDataSetChanged();
        }
    }

    public final CalculatorBinding getBinding() {
        return binding;
    }

    private void bindKeys(ViewGroup group) {
        // Depth first: Buttons at any depth get this listener, nested groups are searched in turn,
        // and other views are skipped.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                child.setOnClickListener(this);
            } else if (child instanceof ViewGroup) {
                bindKeys((ViewGroup) child);
            }
        }
    }

    /** Every key is a Button whose label is what it types, except the four command keys. */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        String expression = binding.mainText.getText().toString();
        // Clear and delete fall through to the text update and preview below. Deleting from an
        // empty expression leaves it empty.
        if (id == R.id.keyClear) {
            expression = "";
        } else if (id == R.id.keyDelete) {
            if (expression.length() > 0) {
                expression = expression.substring(0, expression.length() - 1);
            }
        } else if (id == R.id.keyEquals) {
            // Returning skips the lines below, which would write the old expression back over the
            // result.
            equals(expression);
            return;
        } else {
            expression = append(expression, ((Button) v).getText().toString());
        }
        binding.mainText.setText(expression);
        preview(expression);
    }

    /** An operator typed right after another replaces it, so "5+×" becomes "5×". */
    public static String append(String expression, String key) {
        boolean isOperator = key.equals("+") || key.equals("−") || key.equals("×") || key.equals("÷");
        // An operator typed into an empty expression is kept, so a leading − works. Traces: "5−"
        // then "+" gives "5+"; "5×−" then "−" gives "5×−", because the last character is now − and
        // not ×.
        if (isOperator && expression.length() > 0) {
            char last = expression.charAt(expression.length() - 1);
            boolean lastIsOperator = last == '+' || last == '−' || last == '×' || last == '÷';
            // A minus after × or ÷ is a sign, as in 5×−2.
            if (lastIsOperator && !(key.equals("−") && (last == '×' || last == '÷'))) {
                return expression.substring(0, expression.length() - 1) + key;
            }
        }
        return expression + key;
    }

    /** Shows the running value; an unfinished expression simply shows nothing yet. */
    private void preview(String expression) {
        // Dropping the error colours first means a failed equals returns to normal colours on the
        // next key.
        setError(false);
        String value = "";
        try {
            if (expression.length() > 0) {
                value = ExpressionEvaluator.format(ExpressionEvaluator.evaluate(expression));
            }
        } catch (ArithmeticException e) {
            value = "";
        }
        // A value equal to the expression, such as a lone number that formats to itself, is
        // hidden.
        binding.secondText.setText(value.equals(expression) ? "" : value);
    }

    private void equals(String expression) {
        if (expression.length() == 0) {
            return;
        }
        BigDecimal result;
        try {
            result = ExpressionEvaluator.evaluate(expression);
        } catch (ArithmeticException e) {
            // Only the exact message "division by zero" picks the division error; any other
            // message, null included, picks the syntax error. The int overload of setText reads a
            // string resource.
            binding.secondText.setText("division by zero".equals(e.getMessage())
                    ? R.string.calculator_error_division_by_zero : R.string.calculator_error_syntax);
            setError(true);
            return;
        }
        String value = ExpressionEvaluator.format(result);
        // The time is kept as epoch milliseconds in a string, and each save rewrites the whole
        // list.
        history.add(new HistoryEntry(expression, value, String.valueOf(System.currentTimeMillis())));
        saveHistory(this, history);
        // The new row is always last: with three entries, position 2 is notified.
        historyAdapter.notifyItemInserted(history.size() - 1);
        scrollHistoryToEnd();
        binding.mainText.setText(value);
        binding.secondText.setText("");
        setError(false);
    }

    private void setError(boolean error) {
        // runOnUiThread runs the task at once on the main thread, where click handlers run, and
        // posts it from any other thread.
        runOnUiThread(new TaskRunnable(this, error));
    }

    private void scrollHistoryToEnd() {
        if (!history.isEmpty()) {
            binding.historyList.scrollToPosition(history.size() - 1);
        }
    }

    @Override
    public final void onHistoryItemClicked(String text) {
        // The clicked text is appended raw, without the operator rules of append.
        String expression = binding.mainText.getText().toString() + text;
        binding.mainText.setText(expression);
        preview(expression);
    }

    public static ArrayList<HistoryEntry> loadHistory(Context context) {
        ArrayList<HistoryEntry> list = new ArrayList<>();
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_HISTORY, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // A missing expression or result throws, and the catch then drops the entries
                // already read as well. A missing time reads as an empty string.
                list.add(new HistoryEntry(item.getString("expression"), item.getString("result"), item.optString("time")));
            }
        } catch (JSONException e) {
            // A damaged store starts the history afresh.
            list.clear();
        }
        return list;
    }

    public static void saveHistory(Context context, ArrayList<HistoryEntry> list) {
        JSONArray array = new JSONArray();
        try {
            for (HistoryEntry entry : list) {
                array.put(new JSONObject().put("expression", entry.getTitle()).put("result", entry.getDetail()).put("time", entry.getTime()));
            }
        } catch (JSONException e) {
            // Rethrown unchecked, so nothing is written unless the whole array was built.
            throw new IllegalStateException(e);
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // apply updates the in-memory preferences at once and writes the file in the background.
        editor.putString(KEY_HISTORY, array.toString()).apply();
    }
}
