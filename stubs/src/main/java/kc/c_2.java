/* Stand-in for FlutterFirebaseCorePlugin (obfuscated); s tells whether it has been initialized once. */
package kc;

public class c_2 {
    public boolean s;
}
