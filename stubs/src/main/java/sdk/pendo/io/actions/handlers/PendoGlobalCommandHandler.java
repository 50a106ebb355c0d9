/* Stand-in for Pendo's global command handler; keeps the last guide step it was handed. */
package sdk.pendo.io.actions.handlers;

import sdk.pendo.io.models.StepModel;

public class PendoGlobalCommandHandler {
    public static volatile String guideId;
    public static volatile StepModel step;
    public static volatile boolean stepSeen;

    public static void b(String id, StepModel model, Boolean seen) {
        guideId = id;
        step = model;
        stepSeen = Boolean.TRUE.equals(seen);
    }
}
