/*
 * Declares the two-way contract: read builds a T from an h8.a_2 reader, and write sends a T to an
 * h8.b_2 writer.
 */
package adapter;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter<T> {
    public abstract T read(h8.a_2 reader) throws h8.c_2, MalformedURLException, UnknownHostException;

    public abstract void write(h8.b_2 writer, T value) throws IOException;
}
