/* Stand-in for Sentry's envelope sender (obfuscated name): d deletes a processed file unless its hint asks for a retry. */
package io.sentry;

import io.sentry.hints.k_2;
import java.io.File;

public class q_2 {
    public final f0 a;
    public q_2(f0 logger) { a = logger; }
    public static void d(q_2 sender, File file, k_2 hint) {
        if (!hint.retry && file.exists() && !file.delete()) sender.a.log(SentryLevel.ERROR, "Failed to delete: %s", file);
    }
}
