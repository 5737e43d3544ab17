package app.coroutine;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Owner of the collector that SuspendAction hands its flow to.
 */
public final class Owner {
    public final FlowCollector<Object> scrollUtils;

    public Owner(FlowCollector<Object> scrollUtils) {
        this.scrollUtils = scrollUtils;
    }
}
