/* Stand-in for androidx.navigation's NavDestination: its route. */
package androidx.navigation;

public class NavDestination {
    private final String route;

    public NavDestination(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }
}
