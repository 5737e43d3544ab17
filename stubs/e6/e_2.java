// Stand-in for Play services' BaseGmsClient (common.internal e6.e_2). No Google service exists here, so a
// request for the remote service binds nothing.
package e6;

import java.util.Collections;
import java.util.Set;

public class e_2 {
    public c_2 p;  // told when connecting fails

    /** Asks for the remote service with an account and scopes; there is none to bind here. */
    public void h(Object accountAccessor, Set<?> scopes) {
    }

    /** The scopes the client asks for: none. */
    public Set<?> p() {
        return Collections.emptySet();
    }
}
