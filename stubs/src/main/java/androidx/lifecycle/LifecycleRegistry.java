/* Stand-in for AndroidX LifecycleRegistry: moves observers of the served Lifecycle through its states in order. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the owner strongly and never checks the calling thread, unlike AndroidX, which keeps only
 * a weak reference to the owner and requires the main thread.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleObserver, Entry> observers = new LinkedHashMap<>();

    private static final class Entry {
        State state;
        LifecycleEventObserver observer;
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        Entry e = new Entry();
        e.state = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        e.observer = Lifecycling.lifecycleEventObserver(observer);
        observers.put(observer, e);
        sync();
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        state = next;
        sync();
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    private void sync() {
        List<Entry> list = new ArrayList<>(observers.values());
        for (Entry e : list) {
            while (e.state.compareTo(state) < 0 && observers.containsValue(e)) move(e, Event.upFrom(e.state));
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Entry e = list.get(i);
            while (e.state.compareTo(state) > 0 && observers.containsValue(e)) move(e, Event.downFrom(e.state));
        }
    }

    private void move(Entry e, Event ev) {
        if (ev == null) {
            e.state = state;
            return;
        }
        e.state = ev.getTargetState();
        e.observer.onStateChanged(owner, ev);
    }
}
