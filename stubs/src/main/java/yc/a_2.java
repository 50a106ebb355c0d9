/* Stand-in for RxJava's Functions (obfuscated name): c is the empty action. */
package yc;

public final class a_2 {
    public static final a_3 c = new a_3();

    public static final class a_3 implements wc.a_2 {
        @Override
        public void run() {
        }
    }
}
