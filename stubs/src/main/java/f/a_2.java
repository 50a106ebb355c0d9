/* Stand-in for androidx.activity's ActivityResultContract (obfuscated name); a_3 is its SynchronousResult. */
package f;

public abstract class a_2 {
    public static final class a_3 {
        public final Object a;

        public a_3(Object a) {
            this.a = a;
        }
    }
}
