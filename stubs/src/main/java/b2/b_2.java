/* Stand-in for a library tracker (obfuscated name); f is true between ON_START and ON_STOP. */
package b2;

public class b_2 {
    public boolean f;
}
