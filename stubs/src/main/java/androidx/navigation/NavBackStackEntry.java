/* Stand-in for androidx.navigation's NavBackStackEntry: its destination. */
package androidx.navigation;

/**
 * Holds only the destination; the AndroidX entry also carries arguments and a lifecycle.
 */
public class NavBackStackEntry {
    private final NavDestination destination;

    public NavBackStackEntry(NavDestination destination) {
        this.destination = destination;
    }

    public NavDestination getDestination() {
        return destination;
    }
}
