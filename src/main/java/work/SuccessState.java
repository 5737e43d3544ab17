package work;

import app.utils.CommonUtils;

/**
 * Holds no state; WorkStates.SUCCESS is the shared instance.
 */
public final class SuccessState extends CommonUtils {

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
