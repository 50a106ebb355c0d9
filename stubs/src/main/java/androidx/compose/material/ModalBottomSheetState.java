/* Stand-in for Compose material's ModalBottomSheetState: visible or hidden. */
package androidx.compose.material;

public class ModalBottomSheetState {
    private final boolean visible;

    public ModalBottomSheetState(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
