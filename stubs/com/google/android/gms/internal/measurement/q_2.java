// Stand-in for a method-call expression of Google Analytics' tag expression evaluator (internal measurement.q_2).
package com.google.android.gms.internal.measurement;

public final class q_2 {
    public final String w;  // the method's name

    public q_2(String name) {
        this.w = name;
    }
}
