/* Stand-in for AndroidX FragmentManager: runs transactions, keeps the added fragments and moves them with the
   host activity (or parent fragment); views go into the container found by id in the host's view tree. */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle.State;

import java.util.ArrayList;

/**
 * Adding a fragment that is already added is silently skipped, and commits after state is saved
 * are not refused; AndroidX throws IllegalStateException in both cases. There is no back stack.
 */
public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    FragmentActivity host() {
        return parent != null ? parent.host : activity;
    }

    private State state() {
        return (parent != null ? parent.lifecycle : activity.lifecycle).getCurrentState();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) if (tag != null && tag.equals(added.get(i).tag)) return added.get(i);
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) if (added.get(i).containerId == id) return added.get(i);
        return null;
    }

    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) execute(pending.remove(0));
        return any;
    }

    void enqueue(FragmentTransaction t) {
        pending.add(t);
        handler.post(this::executePendingTransactions);
    }

    void execute(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.ops) {
            if (op.cmd == FragmentTransaction.REPLACE) {
                for (Fragment f : new ArrayList<>(added)) if (f.containerId == op.containerId) remove(f);
            }
            if (op.cmd == FragmentTransaction.REMOVE) remove(op.fragment);
            else add(op.fragment, op.containerId, op.tag);
        }
    }

    private void add(Fragment f, int containerId, String tag) {
        if (added.contains(f)) return;
        if (f.lifecycle.getCurrentState() == State.DESTROYED) f.lifecycle = new androidx.lifecycle.LifecycleRegistry(f);
        f.fragmentManager = this;
        f.containerId = containerId;
        if (tag != null) f.tag = tag;
        f.added = true;
        added.add(f);
        f.moveTo(state());
    }

    private void remove(Fragment f) {
        if (!added.remove(f)) return;
        f.added = false;
        f.moveTo(State.DESTROYED);
    }

    void dispatch(State s) {
        for (Fragment f : new ArrayList<>(added)) f.moveTo(s);
    }

    ViewGroup findContainer(int id) {
        if (id == 0) return null;
        View v = parent != null ? (parent.view != null ? parent.view.findViewById(id) : null) : activity.findViewById(id);
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }
}
