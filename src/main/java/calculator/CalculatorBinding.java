/*
 * Inflates the calculator layout and finds its seven child views by id, keeping them in final
 * fields for the screen code. Instances come only from inflate, so each field is either set or the
 * constructor has already thrown.
 */
package calculator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.future.ios.launcher.R;

/**
 * Views of activity_calculator that the calculator screens use.
 */
public final class CalculatorBinding {

    public final LinearLayout root;
    public final View header;
    public final ImageView settingsButton;
    public final RecyclerView historyList;
    public final TextView mainText;
    public final TextView secondText;
    public final LinearLayout keypad;
    public final View adContainer;

    /**
     * The lookups run in order and the first missing id throws, so the binding is never left
     * half-filled.
     */
    private CalculatorBinding(LinearLayout root) {
        this.root = root;
        header = required(root, R.id.header);
        settingsButton = required(root, R.id.settingsButton);
        historyList = required(root, R.id.historyList);
        mainText = required(root, R.id.mainText);
        secondText = required(root, R.id.secondText);
        keypad = required(root, R.id.keypad);
        adContainer = required(root, R.id.adContainer);
    }

    /** A view missing from the layout fails at once, naming its id, as generated bindings do. */
    private static <T extends View> T required(View root, int id) {
        // findViewById searches the whole tree under root. T is inferred from the field being
        // assigned, so a view of the wrong class fails in the constructor with ClassCastException.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static CalculatorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root is returned. It must be
        // a LinearLayout or the cast throws.
        return new CalculatorBinding((LinearLayout) inflater.inflate(R.layout.activity_calculator, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
