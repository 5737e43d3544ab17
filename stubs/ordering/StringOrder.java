// Stand-in for the ads SDK's shared string ordering list read by app.ads.client.StringOrderComparator
// (an AdMob client internal with no launcher logic). The SDK's list is not available, so it is empty
// and every string compares equal.
package ordering;

import java.util.Collections;
import java.util.List;

public final class StringOrder {
    public static final List<String> VALUES = Collections.emptyList();

    private StringOrder() {
    }
}
