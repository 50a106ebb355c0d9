/* Stand-in for AndroidX FragmentActivity: an Activity with a lifecycle, a fragment manager driven by its
   callbacks, and a per-activity ViewModel store. */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/**
 * ViewModels are cleared on every onDestroy, configuration changes included, whereas AndroidX
 * keeps them across a configuration change. Fragments are never restored from saved state.
 */
public class FragmentActivity extends Activity implements LifecycleOwner {
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    final FragmentManager fragments = new FragmentManager(this, null);
    final HashMap<String, ViewModel> viewModels = new HashMap<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProcessLifecycleOwner.attach(getApplication());
        lifecycle.handleLifecycleEvent(Event.ON_CREATE);
        fragments.dispatch(State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Event.ON_START);
        fragments.dispatch(State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Event.ON_RESUME);
        fragments.dispatch(State.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(State.STARTED);
        lifecycle.handleLifecycleEvent(Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(State.CREATED);
        lifecycle.handleLifecycleEvent(Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(State.DESTROYED);
        lifecycle.handleLifecycleEvent(Event.ON_DESTROY);
        for (ViewModel vm : viewModels.values()) vm.onCleared();
        viewModels.clear();
        super.onDestroy();
    }
}
