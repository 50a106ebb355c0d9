// F1: NullSafeTypeAdapter keeps nulls from its delegate both ways; TypeToken captures and compares generic types.
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import app.reflect.TypeToken;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NullSafeTypeAdapterTest {
    private static final TypeAdapter<Object> UPPER = new TypeAdapter<Object>() {
        @Override
        public Object read(h8.a_2 reader) throws h8.c_2 {
            try {
                return reader.nextString().toUpperCase();
            } catch (java.io.IOException e) {
                throw new h8.c_2(e);
            }
        }

        @Override
        public void write(h8.b_2 writer, Object value) throws java.io.IOException {
            writer.value(value.toString().toLowerCase());
        }
    };

    @Test
    public void nullsBypassTheDelegate() throws Exception {
        NullSafeTypeAdapter adapter = new NullSafeTypeAdapter(UPPER);
        h8.a_2 reader = new h8.a_2(new StringReader("[null, \"a\"]"));
        reader.beginArray();
        assertNull(adapter.read(reader));
        assertEquals("A", adapter.read(reader));

        StringWriter out = new StringWriter();
        h8.b_2 writer = new h8.b_2(out);
        writer.beginArray();
        adapter.write(writer, null);
        adapter.write(writer, "B");
        writer.endArray();
        assertEquals("[null,\"b\"]", out.toString());
    }

    @Test
    public void typeTokenCapturesTheGenericType() {
        TypeToken<List<Map<String, Integer>>> captured = new TypeToken<List<Map<String, Integer>>>() {};
        TypeToken<?> given = new TypeToken<>(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                com.google.gson.reflect.TypeToken.getParameterized(Map.class, String.class, Integer.class).getType()).getType());
        assertEquals(List.class, captured.rawType);
        assertEquals(captured, given);
        assertEquals(captured.hashCode(), given.hashCode());
        assertEquals("java.util.List<java.util.Map<java.lang.String, java.lang.Integer>>", captured.toString());
        assertNotEquals(captured, new TypeToken<List<String>>() {});
    }
}
