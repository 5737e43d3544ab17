// Stand-in for FirebaseApp (renamed firebase.CoreApp): the app's Firebase instance, which here only holds the context.
package firebase;

import android.content.Context;

public class CoreApp {
    public Context applicationContext;

    /** The stand-in app is never deleted, so it is always ready. */
    public void ensureReady() {
    }
}
