// Stand-in for Play services' connection callbacks (common.api d6.d_2): told when a client connects or is suspended.
package d6;

public interface d_2 {
    void T(int cause);

    void U();
}
