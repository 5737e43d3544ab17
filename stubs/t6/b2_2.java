// Stand-in for Google Analytics for Firebase's stored state (measurement t6.b2_2): kept in memory only.
package t6;

public final class b2_2 {
    /** A flag kept in memory. */
    public static final class BoolValue {
        private boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    /** A time or id kept in memory. */
    public static final class LongValue {
        public long value;

        public void c(long value) {
            this.value = value;
        }
    }

    /** A text kept in memory; none is ever stored here. */
    public static final class StringValue {
        public String value;

        public String e() {
            return value;
        }
    }

    /** Minutes of inactivity after which the next activity starts a new session. */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final BoolValue G = new BoolValue();   // a new session is due
    public final LongValue J = new LongValue();   // time of the last activity
    public final LongValue K = new LongValue();   // current session id
    public final StringValue P = new StringValue(); // stored install referrer

    /** True when the last activity lies longer than the session timeout before this time. */
    public boolean w(long timestamp) {
        return timestamp - J.value > SESSION_TIMEOUT_MILLIS;
    }
}
