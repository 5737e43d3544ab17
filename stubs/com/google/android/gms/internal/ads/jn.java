// Stand-in for AdMob's CSI configuration (internal ads.jn): what the CSI reporter is set up with.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Map;

public final class jn {
    public final Context x;
    public final Map y;     // parameters sent with every report
    public final String z;  // afma version
    public final String A;  // label

    public jn(Context context, Map params, String afmaVersion, String label) {
        this.x = context;
        this.y = params;
        this.z = afmaVersion;
        this.A = label;
    }
}
