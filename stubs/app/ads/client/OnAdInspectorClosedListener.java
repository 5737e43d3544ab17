// Stand-in for AdMob's IOnAdInspectorClosedListener binder interface.
package app.ads.client;

import android.os.IInterface;

public interface OnAdInspectorClosedListener extends IInterface {
}
