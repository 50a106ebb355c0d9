/* Stand-in for Pendo's visual guide base; keeps the commands dispatched to it. */
package sdk.pendo.io.actions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VisualGuideBase {
    public final List<PendoCommand> commands = new CopyOnWriteArrayList<>();

    public static void a(VisualGuideBase guide, PendoCommand command) {
        guide.commands.add(command);
    }
}
