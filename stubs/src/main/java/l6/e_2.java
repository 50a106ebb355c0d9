/* Stand-in for FirebaseApp (obfuscated): the named apps, registered under lock k in map l. */
package l6;

import java.util.HashMap;
import java.util.Map;

public abstract class e_2 {
    public static final Object k = new Object();
    public static final Map<String, e_2> l = new HashMap<>();
    public final String name;

    protected e_2(String name) {
        this.name = name;
        synchronized (k) {
            if (l.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            l.put(name, this);
        }
    }
}
