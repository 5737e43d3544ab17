// Stand-in for Firebase Performance's TraceMetric builder (perf v9.w_2): fills a TraceMetric in memory.
package v9;

public final class w_2 {
    /** The message being built. */
    public final Object x = new z_2();

    private z_2 metric() {
        return (z_2) x;
    }

    /** The real builder copies its message before a change when it was shared; this one never shares it. */
    public void i() {
    }

    public void o(String name) {
        metric().name = name;
    }

    public void m(long clientStartTimeUs) {
        metric().clientStartTimeUs = clientStartTimeUs;
    }

    public void n(long durationUs) {
        metric().durationUs = durationUs;
    }

    public void l(String counter, long count) {
        metric().counters.put(counter, count);
    }

    public void k(z_2 subtrace) {
        metric().subtraces.add(subtrace);
    }

    public Object g() {
        return x;
    }
}
