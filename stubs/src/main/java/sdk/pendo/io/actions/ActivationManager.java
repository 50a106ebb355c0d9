/* Stand-in for Pendo's guide activation manager; keeps the activation events handed to it. */
package sdk.pendo.io.actions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivationManager {
    public static final List<Object> events = new CopyOnWriteArrayList<>();

    public static void c(Object event) {
        events.add(event);
    }
}
