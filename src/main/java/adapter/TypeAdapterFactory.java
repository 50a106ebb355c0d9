/*
 * Supplies a TypeAdapter for the type described by a TypeToken, given a Gson.
 */
package adapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
