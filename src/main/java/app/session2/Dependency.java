/*
 * Pairs a Mutex with a Subscriber that starts null and may be set later, and compares instances by
 * both fields.
 */
package app.session2;

import app.utils.Intrinsics;

import kotlinx.coroutines.sync.Mutex;
public final class Dependency {

    public final Mutex mutex;
    public Subscriber subscriber;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return Intrinsics.areEqual(this.mutex, dependency.mutex) && Intrinsics.areEqual(this.subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        // The hash is the mutex hash times 31, plus 0 while subscriber is null, so setting
        // subscriber changes it; an instance must not be changed while it serves as a hash key.
        int hashCode = this.mutex.hashCode() * 31;
        Subscriber current = this.subscriber;
        return hashCode + (current == null ? 0 : current.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
