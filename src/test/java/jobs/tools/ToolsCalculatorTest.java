/*
 * Tests the calculator screen reached by tapping its icon on Home. Each test types key labels
 * through type(), which finds each button by its text, then reads the main and second text views.
 * While an expression is being typed, the second text shows its live result; "=" moves that result
 * into the main text. The tests cover the history list and its reload, error colours, and how
 * operators replace one another.
 */
package jobs.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calculator.CalculatorActivity;

import com.bo.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.future.ios.launcher.R;

import jobs.settings.SettingsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The calculator as its icon on Home opens it, driven through its own keys. */
@RunWith(RobolectricTestRunner.class)
// Native graphics: LauncherActivityInfo.getLabel drops labels whose glyphs Paint cannot find
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SettingsApp.class)
public class ToolsCalculatorTest {
    /**
     * JUnit builds a new instance for each test method, so every test walks from Home to the icon
     * and gets its own calculator.
     */
    private final CalculatorActivityExt calculator = ToolsHome.open("Calculator", CalculatorActivityExt.class).setup().get();

    /** Taps the key labelled with each character (labels are what the keys type; C, ⌫ and = command). */
    private void type(String keys) {
        // Each character is one key, so "12+3×2" taps 1, 2, +, 3, × and 2. A character with no
        // matching button makes find return null, and performClick then throws.
        for (int i = 0; i < keys.length(); i++) {
            find(calculator.binding.keypad, String.valueOf(keys.charAt(i))).performClick();
        }
        // The main looper is idled once, after all the taps, so work posted by the keys has run
        // before the assertions read the texts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This is a depth-first search that returns the first Button whose text equals the label, or
     * null when none does.
     */
    private static Button find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(label)) return (Button) child;
            if (child instanceof ViewGroup && !(child instanceof Button)) {
                Button found = find((ViewGroup) child, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String main() {
        return calculator.binding.mainText.getText().toString();
    }

    private String second() {
        return calculator.binding.secondText.getText().toString();
    }

    @Test
    public void typedExpressionIsComputedAndKeptInHistory() {
        shadowOf(Looper.getMainLooper()).idle();
        // The header is hidden and, with no app-open ad, so is the ad slot.
        assertEquals(View.GONE, calculator.binding.header.getVisibility());
        assertEquals(View.GONE, calculator.binding.adContainer.getVisibility());

        // × binds first, so 12+3×2 is 12+6, and the live result reads 18 before "=" is tapped.
        type("12+3×2");
        assertEquals("12+3×2", main());
        assertEquals("18", second());
        type("=");
        assertEquals("18", main());
        assertEquals("", second());

        RecyclerView list = calculator.binding.historyList;
        // Exact measure and layout specs make the RecyclerView bind its rows; without layout,
        // getChildCount would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        assertEquals(1, list.getChildCount());
        // Tapping a kept result types it again.
        type("C2×");
        list.getChildAt(0).findViewById(R.id.tvDetail).performClick();
        assertEquals("2×18", main());
        assertEquals("36", second());
        // The calculation is stored, so a new calculator shows it again.
        assertEquals("12+3×2", CalculatorActivity.loadHistory(calculator).get(0).getTitle());
        // A calculator built directly, without going through Home, still loads the one stored
        // calculation.
        assertEquals(1, Robolectric.buildActivity(CalculatorActivityExt.class).setup().get().history.size());
    }

    @Test
    public void errorsColourTheTextsUntilTheNextKey() {
        // Dividing by zero puts the message in the second text and colours the main text.
        type("7÷0=");
        assertEquals("Can't divide by 0", second());
        int error = ContextCompat.getColor(calculator, R.color.calculation_error_color);
        assertEquals(error, calculator.binding.mainText.getCurrentTextColor());
        // ⌫ removes the 0, so 7÷5 gives 1.4, and the main text's colour returns to text_color.
        type("⌫5");
        assertEquals("7÷5", main());
        assertEquals("1.4", second());
        assertEquals(ContextCompat.getColor(calculator, R.color.text_color), calculator.binding.mainText.getCurrentTextColor());

        type("C3+=");
        assertEquals("Format error", second());
        // Neither failed calculation was added to the history.
        assertEquals(0, calculator.history.size());
    }

    @Test
    public void anOperatorReplacesTheOneBeforeItButMinusAfterTimesIsASign() {
        type("5+×2");
        assertEquals("5×2", main());
        // The − after × is kept as a sign, so 5×−2 gives -10, shown with an ASCII hyphen.
        type("C5×−2");
        assertEquals("5×−2", main());
        assertEquals("-10", second());
        // 50% is read as 0.5, so 0.5+1 gives 1.5.
        type("C50%+1");
        assertEquals("1.5", second());
    }
}
