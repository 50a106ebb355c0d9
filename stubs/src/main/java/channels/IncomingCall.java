/* Stand-in for a Flutter-channel-like incoming call (renamed). */
package channels;

public class IncomingCall {
}
