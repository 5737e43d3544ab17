// Stand-in for AdMob's request data (zzdx, renamed app.ads.client.RequestData): what an AdRequest carries to the loader.
package app.ads.client;

public final class RequestData {
    /** The builder the request was made from. */
    public final Object builder;

    public RequestData(Object builder) {
        this.builder = builder;
    }
}
