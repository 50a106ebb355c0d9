/* Stand-in for a Flutter plugin registry of instances by name. */
package plugins;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginRegistry {
    public static final Map<String, Object> instances = new ConcurrentHashMap<>();
}
