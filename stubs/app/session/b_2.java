// Stand-in for AdMob's AdRequest.Builder (R8 put it in app.session as b_2): the request builder of every ad load.
package app.session;

public final class b_2 {
    /** kind 1 is the ad request builder, the only one the callers make. */
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
