/*
 * A no-argument completion notification with a single onComplete method.
 */
package app.ads;

public interface SimpleCallback {
	void onComplete();
}
