// Stand-in for Play services' BaseConnectionCallbacks (common.internal e6.d_2).
package e6;

public interface d_2 {
    void T(int cause);

    void U();
}
