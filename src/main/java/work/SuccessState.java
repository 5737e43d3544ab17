/*
 * Marker state that carries no data; prints as SUCCESS.
 */
package work;

public final class SuccessState {

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
