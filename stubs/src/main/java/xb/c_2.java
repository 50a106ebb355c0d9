/* Stand-in for a small library class (obfuscated); its nested f_2 runs its action on b. */
package xb;

public class c_2 {
    public static final class f_2 {
        private final Runnable action;

        public f_2(Runnable action) {
            this.action = action;
        }

        public void b() {
            action.run();
        }
    }
}
