/* Stand-in for Room's InvalidationTracker (obfuscated): f the initialized flag, h the observed-table tracker. */
package y1;

public class g {
    public boolean f;
    public final ObservedTableTracker h;

    public g(int tableCount) {
        h = new ObservedTableTracker(tableCount);
    }

    public static final class ObservedTableTracker {
        public final boolean[] b;
        public boolean d;

        public ObservedTableTracker(int tableCount) {
            b = new boolean[tableCount];
        }
    }
}
