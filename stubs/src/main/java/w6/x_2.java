/* Stand-in for Crashlytics' uncaught-exception handler (obfuscated); Y is set while a crash is handled. */
package w6;

import java.util.concurrent.atomic.AtomicBoolean;

public class x_2 {
    public final AtomicBoolean Y = new AtomicBoolean();
}
