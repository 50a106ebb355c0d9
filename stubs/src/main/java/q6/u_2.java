/* Stand-in for Firebase's OptionalProvider (obfuscated): handler a waits until b leaves the empty sentinel d. */
package q6;

public class u_2 {
    public static final p7.b_2 d = new p7.b_2() {
    };
    public p7.a_2.a_3 a;
    public volatile p7.b_2 b = d;

    public u_2(p7.a_2.a_3 a) {
        this.a = a;
    }
}
