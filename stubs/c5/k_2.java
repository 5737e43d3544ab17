// Stand-in for Google data transport's WorkScheduler (c5.k_2): plans a later upload for a transport context.
package c5;

import x4.i_2;

public interface k_2 {
    void a(i_2 context, int attempt, boolean force);
}
