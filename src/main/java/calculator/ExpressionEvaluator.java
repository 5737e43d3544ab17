/*
 * Evaluates calculator input to a BigDecimal as it parses, using recursive descent: sum handles +
 * and −, product handles × and ÷, and factor handles signs, numbers and %. All three share the
 * cursor pos over the text with spaces removed. Each advances it past what it consumed and stops
 * at the first character it does not handle, so precedence comes from how the calls nest. evaluate
 * then requires the cursor to have reached the end.
 */
package calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Computes what was typed on the calculator keys: numbers with a decimal point, + − × ÷ with the
 * usual precedence, a leading or repeated minus sign, and a postfix % that divides the number
 * before it by 100. Malformed input and division by zero throw ArithmeticException.
 */
public final class ExpressionEvaluator {

    /**
     * DECIMAL64 keeps 16 significant digits with HALF_EVEN rounding. So 1÷3 stops at
     * 0.3333333333333333 instead of throwing for a non-terminating expansion, as divide without a
     * context would.
     */
    private static final MathContext CONTEXT = MathContext.DECIMAL64;

    private final String text;
    private int pos;

    private ExpressionEvaluator(String text) {
        this.text = text;
    }

    public static BigDecimal evaluate(String expression) {
        ExpressionEvaluator parser = new ExpressionEvaluator(expression.replace(" ", ""));
        BigDecimal value = parser.sum();
        // Leftover text means parsing stopped early. For example, in "2)" the parse stops at ')'
        // with pos 1 of 2.
        if (parser.pos != parser.text.length()) {
            throw new ArithmeticException("syntax");
        }
        return value;
    }

    /** Plain decimal text without exponent or trailing zeros, e.g. 0.1+0.2 gives "0.3". */
    public static String format(BigDecimal value) {
        // Rounding to 12 digits hides DECIMAL64 noise: 1÷3×3 is 0.9999999999999999, which rounds
        // to 1.00000000000 and strips to "1". toPlainString keeps 100 from printing as 1E+2.
        BigDecimal rounded = value.round(new MathContext(12, RoundingMode.HALF_UP)).stripTrailingZeros();
        // Any zero, whatever its scale, comes out as the plain "0".
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.toPlainString();
    }

    private BigDecimal sum() {
        BigDecimal value = product();
        // Operators fold left to right: 10−3−2 reads 10, subtracts 3, then subtracts 2, giving 5.
        // Each right operand comes from product, so × and ÷ bind first.
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '+') {
                pos++;
                value = value.add(product(), CONTEXT);
            } else if (c == '-' || c == '−') {
                pos++;
                value = value.subtract(product(), CONTEXT);
            } else {
                break;
            }
        }
        return value;
    }

    private BigDecimal product() {
        BigDecimal value = factor();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '×' || c == '*') {
                pos++;
                value = value.multiply(factor(), CONTEXT);
            } else if (c == '÷' || c == '/') {
                pos++;
                BigDecimal divisor = factor();
                // signum catches every form of zero, such as 0.00 or 0%, before divide is reached.
                if (divisor.signum() == 0) {
                    throw new ArithmeticException("division by zero");
                }
                value = value.divide(divisor, CONTEXT);
            } else {
                break;
            }
        }
        return value;
    }

    private BigDecimal factor() {
        // A leading sign recurses, so "--5" gives 5, and "3−−2" reads as 3 minus −2, giving 5. For
        // "−50%" the percent applies first: 0.5 is then negated to −0.5.
        if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '−')) {
            pos++;
            return factor().negate();
        }
        if (pos < text.length() && text.charAt(pos) == '+') {
            pos++;
            return factor();
        }
        int start = pos;
        // Digits and points are collected loosely here; BigDecimal checks their shape below.
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // No digits means an operand is missing, as in "5+" or "×3".
        if (start == pos) {
            throw new ArithmeticException("syntax");
        }
        BigDecimal value;
        try {
            value = new BigDecimal(text.substring(start, pos));
        } catch (NumberFormatException e) {
            // "1.2.3" and a lone "."
            throw new ArithmeticException("syntax");
        }
        // Each % divides by 100 again, so 50% is 0.5 and 50%% is 0.005.
        while (pos < text.length() && text.charAt(pos) == '%') {
            pos++;
            value = value.divide(BigDecimal.valueOf(100), CONTEXT);
        }
        return value;
    }
}
