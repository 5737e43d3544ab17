/*
 * Mutable collector of ad request fields that build() packs into an AdRequestParcel, filling every
 * other constructor slot with a fixed constant or null.
 */
package app.ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder {
    public Bundle bundle = new Bundle();
    public List items = new ArrayList();
    public boolean flag = false;
    public int index = -1;

    public final Bundle extrasA = new Bundle();
    public final Bundle extrasB = new Bundle();
    public final ArrayList listA = new ArrayList();
    public int index2 = -1;
    public String label = null;
    public final ArrayList listB = new ArrayList();
    public int timeout = 60000;

    /**
     * Each call creates a new AdRequestParcel from the fields' current values, so the builder can
     * be changed and built again. build() itself makes no copies of the bundles and lists.
     */
    public final AdRequestParcel build() {
        return new AdRequestParcel(
                8,
                -1L,
                bundle,
                -1,
                items,
                flag,
                index,
                false,
                null,
                null,
                null,
                null,
                extrasA,
                extrasB,
                listA,
                null,
                null,
                false,
                null,
                index2,
                label,
                listB,
                timeout,
                null
        );
    }
}
