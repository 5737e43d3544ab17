package concurrent;

/**
 * The future whose value, waiter list and listener list ReflectionAccessor swaps atomically; the
 * app names it only as a parameter type there.
 */
public abstract class AtomicState {
}
