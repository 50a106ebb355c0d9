/* Stand-in for Gson's internal GsonTypes ($Gson$Types) under a renamed package; hands on to Gson. */
package app.internal;

import com.google.gson.internal.GsonTypes;
import java.lang.reflect.Type;

public final class TypeUtils {
    public static Type canonicalize(Type type) {
        return GsonTypes.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return GsonTypes.getRawType(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }
}
