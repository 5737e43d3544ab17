// Stand-in for Play services' RemoteCall (common.api.internal d6.m_2): runs one call on a connected client and
// settles the given task source.
package d6;

import e6.j_2;

public interface m_2 {
    void f(j_2 client, Object source);
}
