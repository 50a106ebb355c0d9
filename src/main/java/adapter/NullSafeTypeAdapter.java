/*
 * Wraps another adapter so that nulls never reach it: reading stops when the reader's C() gives 9,
 * and writing calls the writer's r() for a null value.
 */
package adapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(h8.a_2 reader) throws h8.c_2, MalformedURLException, UnknownHostException {
        // z() is called before returning null, so the delegate is never invoked for this case.
        if (reader.C() == 9) {
            reader.z();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public final void write(h8.b_2 writer, Object value) throws IOException {
        if (value == null) {
            writer.r();
        } else {
            this.delegate.write(writer, value);
        }
    }
}
