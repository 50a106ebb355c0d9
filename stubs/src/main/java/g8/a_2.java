/* Stand-in for Gson's TypeToken (obfuscated name): the canonical Type and its raw class. */
package g8;

import app.internal.TypeUtils;
import java.lang.reflect.Type;

public class a_2<T> {
    public final Type a;
    public final Class<? super T> b;

    @SuppressWarnings("unchecked")
    public a_2(Type type) {
        a = TypeUtils.canonicalize(type);
        b = (Class<? super T>) TypeUtils.getRawType(a);
    }
}
