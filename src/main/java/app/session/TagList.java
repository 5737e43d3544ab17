/*
 * Pairs a tag string with an untyped list of entries in public final fields; the constructor
 * stores both references without checks.
 */
package app.session;

import com.google.android.gms.internal.measurement.HolderGroup;

import java.util.Collections;
import java.util.List;

public final class TagList {
    public final String tag;
    public final List entries;
    public static final int defaultCount = 0;

    public TagList(String tag, List entries) {
        this.tag = tag;
        this.entries = entries;
    }

    static {
        Collections.unmodifiableList((List) new HolderGroup(23).y);
    }
}
