/*
 * Captures a generic Type at runtime, either from an anonymous subclass's type argument or from a
 * Type passed in. It stores the result of GsonTypes.canonicalize, its raw class and a hash cached
 * from it. Equality and hashing both work from that one canonical runtimeType.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.GsonTypes;

public class TypeToken<T> {
    public final Type runtimeType;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        // Needs a subclass such as new TypeToken<List<String>>(){}, whose generic superclass is
        // TypeToken<List<String>>; argument 0, List<String>, becomes runtimeType, while a plain
        // TypeToken with no subclass type argument throws.
        Type superClass = this.getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.runtimeType = GsonTypes.canonicalize(((ParameterizedType)superClass).getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) GsonTypes.getRawType(this.runtimeType);
            // Computed once, since all three fields are final.
            this.hash = this.runtimeType.hashCode();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TypeToken) {
            Type otherType = ((TypeToken)other).runtimeType;
            if (GsonTypes.equals(this.runtimeType, otherType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(this.runtimeType);
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.runtimeType = GsonTypes.canonicalize(type);
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.runtimeType);
        this.hash = this.runtimeType.hashCode();
    }
}
