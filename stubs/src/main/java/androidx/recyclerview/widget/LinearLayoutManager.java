/* Stand-in for AndroidX LinearLayoutManager: carries the orientation (0 horizontal, 1 vertical) the rows use. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
