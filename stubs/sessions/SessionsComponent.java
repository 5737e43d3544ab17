// Stand-in for Firebase Sessions (renamed sessions.SessionsComponent): the registry of session subscribers.
package sessions;

import java.util.ArrayList;
import java.util.List;

import app.utils.PerfSessionSubscriber;

public class SessionsComponent {
    private final List<PerfSessionSubscriber> subscribers = new ArrayList<>();

    public synchronized void register(PerfSessionSubscriber subscriber) {
        subscribers.add(subscriber);
    }
}
