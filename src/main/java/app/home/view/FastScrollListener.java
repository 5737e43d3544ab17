package app.home.view;

/**
 * Marks the owner that FastScrollView reports to; the view reads the owner's target itself.
 */
public interface FastScrollListener {
}
