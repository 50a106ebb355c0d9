/* Stand-in for datatransport's SQLite event store (obfuscated): events per context kept in memory;
   its own lock is the synchronization guard. */
package s3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 implements t3.b_2 {
    public final Map<l3.s, List<Object>> events = new HashMap<>();

    @Override
    public synchronized Object a(t3.b_2.a_2 section) {
        return section.g();
    }

    public synchronized boolean z0(l3.s context) {
        List<Object> list = events.get(context);
        return list != null && !list.isEmpty();
    }

    public synchronized Iterable<Object> i(l3.s context) {
        List<Object> list = events.get(context);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized int cleanUp() {
        int before = events.size();
        events.values().removeIf(List::isEmpty);
        return before - events.size();
    }
}
