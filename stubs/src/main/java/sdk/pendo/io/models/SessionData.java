/* Stand-in for Pendo's session data model (opaque to the app). */
package sdk.pendo.io.models;

public class SessionData {
}
