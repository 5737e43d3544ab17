// Stand-in for Google data transport's SynchronizationGuard (e5.b_2): runs a section under the store's lock.
package e5;

public interface b_2 {
    Object o(h8.a_2 section);
}
