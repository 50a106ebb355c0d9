/* Stand-in for CrashlyticsCore (obfuscated); h is its controller. */
package w6;

public class u_2 {
    public final o_2 h = new o_2();
}
