/*
 * Layout params that hold a cell position (x, y) and a span in cells. Width and height are both
 * WRAP_CONTENT (-2).
 */
package app.home.view;

import android.view.ViewGroup;

public final class PageLayoutParams extends ViewGroup.LayoutParams {
    public int x;
    public int y;
    public int spanX;
    public int spanY;

    public PageLayoutParams(int x, int y, int spanX, int spanY) {
        super(-2, -2);
        this.x = x;
        this.y = y;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    /**
     * Example: new PageLayoutParams(1, 2, 3, 4) prints LayoutParams{_x=1, _xSpan=3, _y=2,
     * _ySpan=4}, with each span listed after its coordinate.
     */
    public final String toString() {
        StringBuilder str1 = new StringBuilder("LayoutParams{_x=");
        str1.append(this.x);
        str1.append(", _xSpan=");
        str1.append(this.spanX);
        str1.append(", _y=");
        str1.append(this.y);
        str1.append(", _ySpan=");
        str1.append(this.spanY);
        str1.append("}");

        return str1.toString();
    }
}
