/* Stand-in for a Flutter-channel-like piece (renamed); only its reply sink type is used. */
package channels;

public final class CallChannel {
    public interface ReplySink {
    }
}
