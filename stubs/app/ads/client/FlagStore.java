// Stand-in for AdMob's flag store (zzba, renamed app.ads.client.FlagStore): flag values by flag.
package app.ads.client;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.yd;

import java.util.HashMap;
import java.util.Map;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Map<yd, Object> values = new HashMap<>();

    private FlagStore() {
        values.put(ce.h9, ce.h9.m());
        values.put(ce.o9, ce.o9.m());
    }
}
