/* Stand-in for Pendo's tap-on guide manager; counts the tap-on checks it is asked to run. */
package sdk.pendo.io.actions;

public class GuideTapOnManager {
    public static volatile int checks;

    public static void b() {
        checks++;
    }
}
