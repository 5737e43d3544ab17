/*
 * Single no-argument, no-result method for implementers to supply.
 */
package app.ads.client;

public interface Callback {
    void onComplete();
}
