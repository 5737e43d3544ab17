// Stand-in for Google Analytics for Firebase's service (measurement t6.m2_2): disabled, so nothing is collected.
package t6;

public final class m2_2 {
    /** Reads flags; every flag keeps its default. */
    public static final class Config {
        public boolean v(String appId, l1_2 flag) {
            return flag.defaultValue;
        }
    }

    /** Schedules uploads; nothing is uploaded here. */
    public static final class Uploads {
        public void t() {
        }
    }

    public final Config C = new Config();
    public final b2_2 D = new b2_2();
    public final t1_2 E = new t1_2();
    public final i3_2 L = new i3_2();
    private final Uploads uploads = new Uploads();

    /** The parts must exist before use. */
    public static void f(b2_2 part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    public static void g(i3_2 part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    public static void h(t1_2 part) {
        if (part == null) throw new IllegalStateException("Component not created");
    }

    /** Collection is off: analytics records nothing here. */
    public boolean d() {
        return false;
    }

    public Uploads m() {
        return uploads;
    }
}
