// Stand-in for a function value of Google Analytics' tag expression evaluator (internal measurement.h_2).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

import app.scope.EvaluationScope;

public abstract class h_2 implements n_2 {
    /** Calls the function with its argument expressions, evaluated in scope. */
    public abstract n_2 a(EvaluationScope scope, ArrayList arguments);
}
