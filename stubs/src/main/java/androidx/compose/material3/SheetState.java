/* Stand-in for Compose material3's SheetState: visible or hidden. */
package androidx.compose.material3;

public class SheetState {
    private final boolean visible;

    public SheetState(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
