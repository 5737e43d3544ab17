// Stand-in for AdMob's LoadAdError (renamed adsapi.AdLoadError): the error a failed ad load reports.
package adsapi;

public class AdLoadError {
    /** AdMob's code for a request that got no ad back. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;
    public final String detail;

    public AdLoadError(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    /** The only outcome of a load here: no ad service is reached, so no ad comes back. */
    public static AdLoadError noFill() {
        return new AdLoadError(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    @Override public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + detail + " }";
    }
}
