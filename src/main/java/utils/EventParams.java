/*
 * A usage event with its parameters; creating it records the event in the log under "Metrics".
 */
package utils;

import android.util.Log;

import java.util.LinkedHashMap;

public final class EventParams {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public static EventParams create(String action, String... keysAndValues) {
        EventParams params = new EventParams();
        params.values.put("action", action);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Log.i("Metrics", params.values.toString());
        return params;
    }
}
