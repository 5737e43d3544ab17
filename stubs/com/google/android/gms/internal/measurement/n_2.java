// Stand-in for a value of Google Analytics' tag expression evaluator (internal measurement.n_2). The app holds
// no tag container, so values only come in through the evaluator's own callers.
package com.google.android.gms.internal.measurement;

public interface n_2 {
    n_2 n = () -> "true";
    n_2 o = () -> "false";

    /** The value as a string. */
    String g();
}
