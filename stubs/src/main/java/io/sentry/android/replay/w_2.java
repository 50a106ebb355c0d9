/* Stand-in for Sentry replay's screenshot recorder config (obfuscated name). */
package io.sentry.android.replay;

public class w_2 {
}
