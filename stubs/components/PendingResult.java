// Stand-in for Firebase components' OptionalProvider (renamed components.PendingResult): a component that may
// be provided later, with the listener waiting for it. No Firebase component is ever provided in this build.
package components;

import inject.Result;
import inject.ResultListener;

public final class PendingResult {
    /** The value while nothing has been provided. */
    public static final Result UNSET = () -> null;

    public Result value = UNSET;
    public ResultListener listener;

    public PendingResult(ResultListener listener) {
        this.listener = listener;
    }
}
