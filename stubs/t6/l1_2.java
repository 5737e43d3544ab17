// Stand-in for a Google Analytics for Firebase flag (measurement t6.l1_2): flags keep their defaults.
package t6;

public final class l1_2 {
    /** Adds _aib to a session start. */
    public static final l1_2 b0 = new l1_2(false);
    /** Logs the stored referrer at a session start. */
    public static final l1_2 e0 = new l1_2(false);
    /** Starts a new session's upload at a timeout. */
    public static final l1_2 k0 = new l1_2(false);

    public final boolean defaultValue;

    public l1_2(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
