// Stand-in for Firebase Performance's Counter (perf o9.c_2): a named count kept in memory.
package o9;

import java.util.concurrent.atomic.AtomicLong;

public final class c_2 {
    public final String w;
    public final AtomicLong x = new AtomicLong();

    public c_2(String name) {
        this.w = name;
    }
}
