/* Stand-in for Compose material3's DrawerState: open or closed. */
package androidx.compose.material3;

public class DrawerState {
    private final boolean open;

    public DrawerState(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
