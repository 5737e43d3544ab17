package app.compass;

import kotlin.jvm.functions.Function0;

/**
 * What Up does when navigation could not handle it: nothing, so the activity's own navigateUp
 * decides.
 */
public final class FallbackNavigateUp implements Function0<Boolean> {

    public static final FallbackNavigateUp INSTANCE = new FallbackNavigateUp();

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
