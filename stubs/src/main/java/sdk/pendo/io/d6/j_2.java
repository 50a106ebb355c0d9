/* Stand-in for Pendo's repackaged Rx Predicate under its obfuscated, non-generic name; joined to functions.Predicate. */
package sdk.pendo.io.d6;

import sdk.pendo.io.functions.Predicate;

public interface j_2 extends Predicate<Object> {
}
