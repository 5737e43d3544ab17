/*
 * Keeps the working values of DependencyRegistry.getSubscribers between suspension points and
 * calls that method again with itself when resumed.
 */
package app.session2;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
public final class ResumeState extends ContinuationImpl {

    public Object first;
    public Object result;
    public int flags;
    public final DependencyRegistry owner;
    public Map cache;
    public Mutex mutex;
    public Map map;
    public Iterator iterator;
    public FolderListener state;

    public ResumeState(DependencyRegistry session, Continuation continuation) {
        super(continuation);
        this.owner = session;
    }

    // Stores the result and resumes the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the low bits of flags as they were, which marks this
        // frame as resumed for getSubscribers.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getSubscribers(this);
    }
}
