package concurrent;

/**
 * An entry of a future's list of listeners, as ReflectionAccessor names it; the app names it only
 * as a parameter type there.
 */
public final class CallbackNode {
}
