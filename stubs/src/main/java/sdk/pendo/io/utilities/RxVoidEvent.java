/* Stand-in for Pendo's empty Rx event. */
package sdk.pendo.io.utilities;

public class RxVoidEvent {
}
