/* Stand-in for Compose material's DrawerState: open or closed. */
package androidx.compose.material;

public class DrawerState {
    private final boolean open;

    public DrawerState(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
