// Stand-in for Firebase Performance's PerfSession (perf r9.a_2): a session id kept in memory.
package r9;

import java.util.List;

import v9.v_2;

public final class a_2 {
    public final String sessionId;

    public a_2(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The sessions as messages, or null when there are none. */
    public static v_2[] b(List<a_2> sessions) {
        if (sessions.isEmpty()) return null;
        v_2[] out = new v_2[sessions.size()];
        for (int i = 0; i < out.length; i++) out[i] = new v_2(sessions.get(i).sessionId);
        return out;
    }
}
