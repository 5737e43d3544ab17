// Stand-in for the argument-count check of Google Analytics' tag expression evaluator (internal
// measurement), which CommonUtils.evaluateObjectCall calls before a built-in function runs.
package app.debug;

import java.util.List;

public final class DebugFlags {
    private DebugFlags() {
    }

    /** A built-in function called with another number of arguments than it takes is an error. */
    public static void checkArgCount(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s takes %d argument(s), not %d", name, count, arguments.size()));
        }
    }
}
