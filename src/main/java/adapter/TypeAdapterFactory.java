/*
 * Supplies a TypeAdapter for the type described by a g8.a_2, given a d_2.
 */
package adapter;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(d_2 gson, g8.a_2<T> type);
}
