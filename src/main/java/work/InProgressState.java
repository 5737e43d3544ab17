package work;

import app.utils.CommonUtils;

/**
 * Holds no state; WorkStates.IN_PROGRESS is the shared instance.
 */
public final class InProgressState extends CommonUtils {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
