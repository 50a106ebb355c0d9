/* Stand-in for Sentry's Breadcrumb (obfuscated name). */
package io.sentry;

public class d_2 {
}
