// Stand-in for Firebase sessions' dependency registry, which app.session2.ResumeState resumes.
// The sessions SDK is not in the build, so no subscriber is ever registered.
package app.session2;

import java.util.Collections;

public final class DependencyRegistry {
    // The registered subscribers by name: always none here
    public Object getSubscribers(ResumeState state) {
        return Collections.emptyMap();
    }
}
