/*
 * Declares the two-way contract: read builds a T from a JsonReader, and write sends a T to a
 * JsonWriter.
 */
package adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter writer, T value) throws IOException;
}
