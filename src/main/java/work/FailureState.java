/*
 * Holds the throwable of a failed unit of work; toString embeds its message.
 */
package work;

public final class FailureState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String toString() {
        return String.format("FAILURE (%s)", throwable.getMessage());
    }
}
