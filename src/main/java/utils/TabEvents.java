/*
 * The tabs of a viewer host: each open tab is registered by a listener that holds it, in tab order.
 */
package utils;

import java.util.ArrayList;

public final class TabEvents {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
    }
}
