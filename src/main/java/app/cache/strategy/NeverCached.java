/*
 * Glide transition that never animates: returning false leaves the target to show the new resource
 * directly.
 */
package app.cache.strategy;

import com.bumptech.glide.request.transition.Transition;

import com.google.android.gms.internal.ads.b41;

public final class NeverCached implements Transition {
    public static final NeverCached INSTANCE = new NeverCached();

    public static final b41 placeholder = new b41();

    @Override
    public final boolean transition(Object current, Transition.ViewAdapter target) {
        return false;
    }
}
