// NullSafeTypeAdapter keeps nulls from its delegate both ways; TypeToken captures and compares generic types.
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Checks that NullSafeTypeAdapter handles JSON nulls itself in both directions, so the UPPER
 * delegate only ever sees real strings. It also checks that a TypeToken captured by an anonymous
 * subclass equals one built from a Gson parameterized Type. The read half steps one shared reader
 * through a two-element array, so the order of the reads matters.
 */
public class NullSafeTypeAdapterTest {
    /**
     * The delegate uppercases on read and lowercases toString() on write; write dereferences
     * value, so a null reaching it would throw NullPointerException.
     */
    private static final TypeAdapter<Object> UPPER = new TypeAdapter<Object>() {
        @Override
        public Object read(JsonReader reader) throws MalformedJsonException {
            try {
                return reader.nextString().toUpperCase();
            } catch (java.io.IOException e) {
                // IOException from nextString is rewrapped because read declares only
                // MalformedJsonException.
                throw new MalformedJsonException(e);
            }
        }

        @Override
        public void write(JsonWriter writer, Object value) throws java.io.IOException {
            writer.value(value.toString().toLowerCase());
        }
    };

    @Test
    public void nullsBypassTheDelegate() throws Exception {
        NullSafeTypeAdapter adapter = new NullSafeTypeAdapter(UPPER);
        JsonReader reader = new JsonReader(new StringReader("[null, \"a\"]"));
        reader.beginArray();
        // The wrapper must consume the null token itself, or the next read would not land on "a".
        assertNull(adapter.read(reader));
        assertEquals("A", adapter.read(reader));

        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginArray();
        adapter.write(writer, null);
        adapter.write(writer, "B");
        writer.endArray();
        // Null is written literally and "B" passes through the delegate as "b"; JsonWriter's
        // default compact form puts no spaces between elements.
        assertEquals("[null,\"b\"]", out.toString());
    }

    @Test
    public void typeTokenCapturesTheGenericType() {
        TypeToken<List<Map<String, Integer>>> captured = new TypeToken<List<Map<String, Integer>>>() {};
        // This builds the same List<Map<String, Integer>> from Type objects instead of from a
        // subclass.
        TypeToken<?> given = new TypeToken<>(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                com.google.gson.reflect.TypeToken.getParameterized(Map.class, String.class, Integer.class).getType()).getType());
        assertEquals(List.class, captured.rawType);
        assertEquals(captured, given);
        // Equality and hashCode follow the captured type, not how the token was built.
        assertEquals(captured.hashCode(), given.hashCode());
        assertEquals("java.util.List<java.util.Map<java.lang.String, java.lang.Integer>>", captured.toString());
        // A different type argument alone makes the tokens unequal.
        assertNotEquals(captured, new TypeToken<List<String>>() {});
    }
}
