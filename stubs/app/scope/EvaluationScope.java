// Stand-in for the scope of Google Analytics' tag expression evaluator: evaluates an expression to a value.
package app.scope;

import com.google.android.gms.internal.measurement.n_2;

public interface EvaluationScope {
    n_2 evaluate(n_2 expression);
}
