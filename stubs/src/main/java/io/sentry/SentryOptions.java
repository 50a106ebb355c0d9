/* Stand-in for Sentry's SentryOptions: the plain name of the options class s3_2. */
package io.sentry;

public class SentryOptions extends s3_2 {
}
