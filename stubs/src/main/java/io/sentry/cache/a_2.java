/* Stand-in for Sentry's envelope cache (obfuscated name): carries the options and the file charset. */
package io.sentry.cache;

import io.sentry.SentryOptions;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class a_2 {
    public static final Charset Y = StandardCharsets.UTF_8;
    public final SentryOptions f;
    public a_2(SentryOptions options) { f = options; }
}
