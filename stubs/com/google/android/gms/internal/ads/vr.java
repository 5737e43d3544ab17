// Stand-in for AdMob's background executor (internal ads.vr).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class vr {
    public static final Executor a = Executors.newCachedThreadPool();
}
