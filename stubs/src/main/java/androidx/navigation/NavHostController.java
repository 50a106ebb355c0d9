/* Stand-in for androidx.navigation's NavHostController: a back stack whose visible entries are a StateFlow. */
package androidx.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class NavHostController {
    private final MutableStateFlow<List<NavBackStackEntry>> entries =
            StateFlowKt.MutableStateFlow(Collections.<NavBackStackEntry>emptyList());

    /**
     * Any route is pushed without a graph lookup; AndroidX throws IllegalArgumentException for a
     * route its graph lacks.
     */
    public void navigate(String route) {
        List<NavBackStackEntry> list = new ArrayList<>(entries.getValue());
        list.add(new NavBackStackEntry(new NavDestination(route)));
        entries.setValue(Collections.unmodifiableList(list));
    }

    public NavDestination getCurrentDestination() {
        List<NavBackStackEntry> list = entries.getValue();
        return list.isEmpty() ? null : list.get(list.size() - 1).getDestination();
    }

    public StateFlow<List<NavBackStackEntry>> getVisibleEntries() {
        return entries;
    }
}
