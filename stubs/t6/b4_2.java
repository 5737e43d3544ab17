// Stand-in for Google Analytics for Firebase's session manager part (measurement t6.b4_2): holds the service.
package t6;

public final class b4_2 {
    public Object w = new m2_2();

    /** The real one checks it runs on the analytics worker; the stand-in has no worker. */
    public void j() {
    }

    /** The real one notes activity for the upload scheduler; nothing is uploaded here. */
    public void n() {
    }
}
