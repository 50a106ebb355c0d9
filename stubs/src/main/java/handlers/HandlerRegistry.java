/* Stand-in for a Flutter-channel-like registry of request handlers by name. */
package handlers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {
    public static final Map<String, RequestHandler> instances = new ConcurrentHashMap<>();
}
