/*
 * Marker state that carries no data; prints as IN_PROGRESS.
 */
package work;

public final class InProgressState {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
