// Stand-in for Firebase Performance's TraceMetric message (perf v9.z_2): built in memory, never sent.
package v9;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class z_2 {
    /**
     * Null until set here, whereas an unset protobuf-lite string field reads as empty, never null.
     */
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<z_2> subtraces = new ArrayList<>();
    public final Map<String, String> customAttributes = new LinkedHashMap<>();
    public final List<v_2> perfSessions = new ArrayList<>();

    public static w_2 Q() {
        return new w_2();
    }

    public static Map<String, String> B(z_2 metric) {
        return metric.customAttributes;
    }

    public static void D(z_2 metric, List<v_2> sessions) {
        metric.perfSessions.addAll(sessions);
    }
}
