// Stand-in for AdMob's executor holder (internal ads.ir): the background executor for ad loads.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ir {
    public static final Executor b = Executors.newCachedThreadPool();
}
