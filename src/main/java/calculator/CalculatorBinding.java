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

    private CalculatorBinding(LinearLayout root) {
        this.root = root;
        header = root.findViewById(R.id.header);
        settingsButton = root.findViewById(R.id.settingsButton);
        historyList = root.findViewById(R.id.historyList);
        mainText = root.findViewById(R.id.mainText);
        secondText = root.findViewById(R.id.secondText);
        keypad = root.findViewById(R.id.keypad);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static CalculatorBinding inflate(LayoutInflater inflater) {
        return new CalculatorBinding((LinearLayout) inflater.inflate(R.layout.activity_calculator, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
