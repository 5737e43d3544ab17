// Stand-in for Firebase Performance's PerfSession message (perf v9.v_2): a session id.
package v9;

public final class v_2 {
    public final String sessionId;

    public v_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
