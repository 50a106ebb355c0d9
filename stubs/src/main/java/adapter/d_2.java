/* Stand-in for Gson's Gson instance class (obfuscated name); callers only pass it along. */
package adapter;

public class d_2 {
}
