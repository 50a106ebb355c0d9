/* Stand-in for Sentry's PropagationContext (obfuscated name). */
package io.sentry;

public class b4_2 {
}
