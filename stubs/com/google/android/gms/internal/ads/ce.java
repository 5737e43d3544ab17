// Stand-in for AdMob's flag registry (internal ads.ce): flag constants and their one-time set-up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ce {
    /** Background loading of app open ads. */
    public static final yd h9 = new yd(Boolean.FALSE);
    /** Keeping an overlay's own text over an event's text. */
    public static final yd o9 = new yd(Boolean.FALSE);

    /** The SDK reads its flags here; the stand-in's flags are fixed, so there is nothing to read. */
    public static void a(Context context) {
    }
}
