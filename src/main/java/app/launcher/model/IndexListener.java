/*
 * Callback interface that receives the position of a newly selected page.
 */
package app.launcher.model;

public interface IndexListener {
    void onPageSelected(int position);
}
