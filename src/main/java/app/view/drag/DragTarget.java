/*
 * Declares canDrag, canDrop and the View holding the target's content.
 */
package app.view.drag;

import android.view.View;

public interface DragTarget {
    boolean canDrag();

    boolean canDrop();

    View getContentView();
}
