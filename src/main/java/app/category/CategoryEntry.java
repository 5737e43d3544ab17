package app.category;

/**
 * The App Library category whose name is being edited: the category item, the drag host of the
 * settings list it sits in (which holds the screen) and its row position, to refresh that row.
 */
public final class CategoryEntry {
    public final Object item;
    public final Object parent;
    public final int position;

    public CategoryEntry(Object item, Object parent, int position) {
        this.item = item;
        this.parent = parent;
        this.position = position;
    }
}
