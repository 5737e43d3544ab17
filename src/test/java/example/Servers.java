package example;

import java.io.IOException;

import localservices.LocalServices;

import org.junit.rules.ExternalResource;

/** For one test, the launcher's servers on this machine: LocalServices started and launcher.services pointed at it. */
public final class Servers extends ExternalResource {
    @Override
    protected void before() throws IOException {
        System.setProperty("launcher.services", "http://localhost:" + LocalServices.start(0));
    }

    @Override
    protected void after() {
        System.clearProperty("launcher.services");
        LocalServices.stop();
    }
}
