// Stand-in for an object value of Google Analytics' tag expression evaluator (internal measurement.j_2).
package com.google.android.gms.internal.measurement;

public interface j_2 {
    /** Whether the object has a property of that name. */
    boolean N(String name);

    /** The property of that name. */
    n_2 O(String name);
}
