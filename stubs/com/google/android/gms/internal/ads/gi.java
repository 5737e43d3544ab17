// Stand-in for a handler of an ad's JavaScript events (internal ads.gi).
package com.google.android.gms.internal.ads;

public interface gi {
}
