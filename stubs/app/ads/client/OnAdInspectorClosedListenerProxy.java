// Stand-in for AdMob's IOnAdInspectorClosedListener proxy: a remote ad inspector listener.
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.q9_2;

public final class OnAdInspectorClosedListenerProxy extends q9_2 implements OnAdInspectorClosedListener {
    public OnAdInspectorClosedListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
    }
}
