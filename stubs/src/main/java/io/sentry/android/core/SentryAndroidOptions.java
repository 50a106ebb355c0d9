/* Stand-in for Sentry's SentryAndroidOptions: the Android options. */
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
}
