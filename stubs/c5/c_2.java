// Stand-in for Google data transport's JobInfoScheduler (c5.c_2). Nothing is handed to the system's
// JobScheduler: without a backend there is nothing to upload later.
package c5;

import x4.i_2;

public final class c_2 implements k_2 {
    @Override
    public void a(i_2 context, int attempt, boolean force) {
        // Schedules nothing outside the process.
    }
}
