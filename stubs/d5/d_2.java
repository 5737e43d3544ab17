// Stand-in for Google data transport's EventStore (d5.d_2).
package d5;

public interface d_2 {
    /** Drops events past their age; answers how many went. */
    int cleanUp();
}
