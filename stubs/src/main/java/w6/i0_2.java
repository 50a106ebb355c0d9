/* Stand-in for Crashlytics' session reporting coordinator (obfuscated); records each persisted event. */
package w6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class i0_2 {
    public final List<Object[]> events = new CopyOnWriteArrayList<>();

    public void e(Throwable t, Thread thread, String sessionId, String type, long timestamp, boolean fatal) {
        events.add(new Object[] {t, thread, sessionId, type, timestamp, fatal});
    }
}
