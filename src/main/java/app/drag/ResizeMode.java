package app.drag;

/**
 * Switch keys for the drag and resize code: maps the codes of CellLayout.resolveDrop and of the
 * resize handles of ResizableItemView to the case numbers their callers switch on.
 */
public final class ResizeMode {
    private ResizeMode() {
    }

    /**
     * resolveDrop result to a hover case: 2 (the cell can take the item) gives 1, highlight the
     * cell; 1 (the cell is still taken) gives 0, show the icon under the finger as a folder target;
     * 3 (no cell) gives -1, which leaves everything as it is.
     */
    public static int fromResult(int result) {
        switch (result) {
            case 2:
                return 1;
            case 1:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Resize handle (1 left, 2 top, 3 right, 4 bottom) to its case 0 to 3; no handle gives -1.
     */
    public static int ordinal(int dragMode) {
        if (dragMode >= 1 && dragMode <= 4) {
            return dragMode - 1;
        }
        return -1;
    }
}
