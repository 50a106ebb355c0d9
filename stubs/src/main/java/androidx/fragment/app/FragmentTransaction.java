/* Stand-in for AndroidX FragmentTransaction: records add/replace/remove and runs them on commit (posted to the
   main thread) or commitNow (at once). */
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * commit always returns 0, whereas AndroidX returns a negative number for a transaction not on the
 * back stack and refuses a second commit.
 */
public class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3;
    private final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();

    static final class Op {
        int cmd;
        int containerId;
        Fragment fragment;
        String tag;
    }

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    private FragmentTransaction op(int cmd, int containerId, Fragment f, String tag) {
        Op op = new Op();
        op.cmd = cmd;
        op.containerId = containerId;
        op.fragment = f;
        op.tag = tag;
        ops.add(op);
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return op(ADD, containerId, fragment, null);
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        return op(ADD, containerId, fragment, tag);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, 0, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return op(REPLACE, containerId, fragment, null);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        return op(REPLACE, containerId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, 0, fragment, null);
    }

    public int commit() {
        manager.enqueue(this);
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        manager.execute(this);
    }
}
