// Stand-in for Firebase components' LazySet (renamed components.PendingList): the providers of a set of
// components, queued until the set is first read and resolved after.
package components;

import inject.Result;

import java.util.HashSet;
import java.util.Set;

public final class PendingList {
    public Set<Result> waiting = new HashSet<>();
    public Set<Object> resolved;  // null until the set is first read
}
