package concurrent;

/**
 * An entry of a future's list of waiting threads, as ReflectionAccessor names it; the app names it
 * only as a parameter type there.
 */
public final class ThreadNode {
}
