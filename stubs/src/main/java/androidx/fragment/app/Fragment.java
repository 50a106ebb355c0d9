/* Stand-in for AndroidX Fragment: a LifecycleOwner whose callbacks FragmentManager drives (attach/create when the
   host is created, view and start when it starts, resume, and back down on stop/remove/destroy). */
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Saved state is never kept: onCreate, onCreateView and onViewCreated always receive null. There
 * is no separate view lifecycle owner and no onDetach, unlike AndroidX Fragment.
 */
public class Fragment implements LifecycleOwner {
    LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    FragmentManager fragmentManager;
    FragmentManager childManager;
    FragmentActivity host;
    Bundle arguments;
    View view;
    ViewGroup container;
    String tag;
    int containerId;
    boolean added;
    boolean viewCreated;
    LayoutInflater inflater;

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getTag() {
        return tag;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        return (FragmentActivity) requireContext();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId, Object... args) {
        return args.length == 0 ? getResources().getString(resId) : getResources().getString(resId, args);
    }

    public final FragmentManager getParentFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) childManager = new FragmentManager(null, this);
        return childManager;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return added && host != null;
    }

    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    public final LayoutInflater getLayoutInflater() {
        if (inflater == null) inflater = onGetLayoutInflater(null);
        return inflater;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /* Called after the view is made (ON_CREATE), after onStart, after onStop and after onDestroyView (ON_DESTROY). */
    void onStep(Event step) {
    }

    void moveTo(State target) {
        for (State c; (c = lifecycle.getCurrentState()) != target; ) {
            if (c == State.INITIALIZED && target == State.DESTROYED) return;
            if (c.compareTo(target) < 0) up(c);
            else down(c);
        }
    }

    private void dispatchChildren(State s) {
        if (childManager != null) childManager.dispatch(s);
    }

    private void up(State c) {
        if (c == State.INITIALIZED) {
            host = fragmentManager.host();
            onAttach(host);
            onCreate(null);
            lifecycle.handleLifecycleEvent(Event.ON_CREATE);
            dispatchChildren(State.CREATED);
        } else if (c == State.CREATED) {
            if (!viewCreated) createView();
            onStart();
            lifecycle.handleLifecycleEvent(Event.ON_START);
            onStep(Event.ON_START);
            dispatchChildren(State.STARTED);
        } else {
            onResume();
            lifecycle.handleLifecycleEvent(Event.ON_RESUME);
            dispatchChildren(State.RESUMED);
        }
    }

    private void down(State c) {
        if (c == State.RESUMED) {
            dispatchChildren(State.STARTED);
            lifecycle.handleLifecycleEvent(Event.ON_PAUSE);
            onPause();
        } else if (c == State.STARTED) {
            dispatchChildren(State.CREATED);
            lifecycle.handleLifecycleEvent(Event.ON_STOP);
            onStop();
            onStep(Event.ON_STOP);
        } else {
            dispatchChildren(State.DESTROYED);
            if (viewCreated) {
                onDestroyView();
                onStep(Event.ON_DESTROY);
                if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                view = null;
                inflater = null;
                viewCreated = false;
            }
            lifecycle.handleLifecycleEvent(Event.ON_DESTROY);
            onDestroy();
            host = null;
        }
    }

    private void createView() {
        viewCreated = true;
        ViewGroup parent = container != null ? container : fragmentManager.findContainer(containerId);
        View v = onCreateView(getLayoutInflater(), parent, null);
        if (v == null) return;
        view = v;
        if (parent != null && v.getParent() == null) parent.addView(v);
        onViewCreated(v, null);
        onStep(Event.ON_CREATE);
    }
}
