// Stand-in for AdMob's AdError (renamed adsapi.AdShowError): why a full-screen ad could not be shown.
package adsapi;

public class AdShowError {
    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
