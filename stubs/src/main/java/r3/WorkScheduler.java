/* Stand-in for datatransport's WorkScheduler: records each context and attempt it is asked to schedule. */
package r3;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkScheduler {
    public final List<Map.Entry<l3.s, Integer>> scheduled = new CopyOnWriteArrayList<>();

    public void b(l3.s context, int attempt) {
        scheduled.add(new AbstractMap.SimpleEntry<>(context, attempt));
    }
}
