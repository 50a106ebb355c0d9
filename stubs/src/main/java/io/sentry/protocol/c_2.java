/* Stand-in for Sentry's Contexts (obfuscated name): a map of named contexts. */
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public class c_2 extends ConcurrentHashMap<String, Object> {
}
