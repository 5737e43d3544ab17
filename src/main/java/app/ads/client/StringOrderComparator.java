/*
 * Comparator that ranks strings by a fixed shared list, with one shared instance.
 */
package app.ads.client;

import java.util.Comparator;
import java.util.List;

import ordering.StringOrder;

public final class StringOrderComparator implements Comparator {
    public static final StringOrderComparator INSTANCE = new StringOrderComparator();

    @Override
    public final int compare(Object l, Object r) {
        String s1 = (String) l;
        String s2 = (String) r;
        // orders strings by their position in the shared list
        List<String> list = StringOrder.VALUES;
        // indexOf gives -1 for strings not in the list, so those sort before every listed one and
        // tie with each other. For example, with [a, b], compare("b", "a") is 1 and compare("x",
        // "a") is -1. Non-String arguments throw ClassCastException.
        return list.indexOf(s1) - list.indexOf(s2);
    }
}
