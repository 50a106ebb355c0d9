/* Stand-in for a Pendo guide command (opaque to the app). */
package sdk.pendo.io.actions;

public class PendoCommand {
}
