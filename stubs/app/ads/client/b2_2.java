// Stand-in for AdMob's AdRequest builder data (zzdw, renamed app.ads.client.b2_2): network extras and test devices.
package app.ads.client;

import android.os.Bundle;

import java.util.HashSet;

public final class b2_2 {
    public final Bundle b = new Bundle();               // network extras by adapter class name
    public final HashSet<String> d = new HashSet<>();   // test device ids
}
