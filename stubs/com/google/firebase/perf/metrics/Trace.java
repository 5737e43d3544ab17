// Stand-in for Firebase Performance's Trace: start and stop only keep their times in memory; nothing is sent.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o9.c_2;
import r9.a_2;
import u9.i_2;

public class Trace {
    public final String D;                                  // name
    public final Map<String, c_2> E = new LinkedHashMap<>();  // counters by name
    public final List<a_2> G = new ArrayList<>();            // sessions the trace ran in
    public final ArrayList<Trace> H = new ArrayList<>();     // subtraces
    public i_2 K;                                            // start
    public i_2 L;                                            // stop
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public Trace(String name) {
        this.D = name;
    }

    public void start() {
        K = new i_2();
    }

    public void stop() {
        L = new i_2();
    }

    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }
}
