// Stand-in for Firebase Performance's session subscriber (renamed app.utils.PerfSessionSubscriber): ties Performance to sessions.
package app.utils;

import app.startup2.SdkInitializer;

import perfconfig.PerfConfigResolver;

public final class PerfSessionSubscriber {
    public final SdkInitializer performance;
    public final PerfConfigResolver config;

    public PerfSessionSubscriber(SdkInitializer performance, PerfConfigResolver config) {
        this.performance = performance;
        this.config = config;
    }
}
