/*
 * Declares the canDrag and canDrop checks a drag source answers.
 */
package app.view.drag;

public interface DragSource {
    boolean canDrag();

    boolean canDrop();
}
