/*
 * The viewer's usage metrics: an opened document is recorded with the origin of its file.
 */
package utils;

public final class Metrics {
    public static EventParams eventParams(int origin) {
        return EventParams.create("open_document", "origin", String.valueOf(origin));
    }
}
