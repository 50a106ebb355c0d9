/*
 * Stand-in for Pendo's screen manager: tracks the root view, its layout listeners and the current
 * screen id; screen-change events pass through an Rx chain that refreshes the id when it changed.
 */
package sdk.pendo.io.screenmanager;

import android.view.View;
import android.view.ViewTreeObserver;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import sdk.pendo.io.Pendo;
import sdk.pendo.io.PendoInternal;
import sdk.pendo.io.logging.PendoLogger;
import sdk.pendo.io.observers.ObserverFactory;
import sdk.pendo.io.subjects.PublishSubject;
import sdk.pendo.io.utilities.RxVoidEvent;

public class ScreenManager {
    public final Pendo.PendoOptions options;
    private final PublishSubject<RxVoidEvent> screenSubject = PublishSubject.create();
    private final List<ViewTreeObserver.OnGlobalLayoutListener> layoutListeners = new CopyOnWriteArrayList<>();
    private final StateResolver stateResolver = new StateResolver();
    private volatile View rootView;
    private volatile String screenId;

    public ScreenManager(Pendo.PendoOptions options) {
        this.options = options;
    }

    // Becomes the active manager and routes screen events to handleScreenChange when the id changed.
    public void start() {
        PendoInternal.screenManager = this;
        screenSubject.a(e -> shouldRefresh()).a(ObserverFactory.create(e -> handleScreenChange(), "ScreenManager observer"));
    }

    // The tracker's hook for a new root view: view ready, pending layout listeners attached, root changed.
    public void setRootView(View view) {
        if (view == rootView) return;
        onViewReady();
        rootView = view;
        for (ViewTreeObserver.OnGlobalLayoutListener l : layoutListeners) view.getViewTreeObserver().addOnGlobalLayoutListener(l);
        onRootViewChanged(view);
    }

    public void onViewReady() {
        screenSubject.onNext(new RxVoidEvent());
    }

    public void onRootViewChanged(View view) {
        screenSubject.onNext(new RxVoidEvent());
    }

    public void onStop() {
        View view = rootView;
        if (view != null) {
            for (ViewTreeObserver.OnGlobalLayoutListener l : layoutListeners) view.getViewTreeObserver().removeOnGlobalLayoutListener(l);
        }
        layoutListeners.clear();
        rootView = null;
    }

    public View rootView() {
        return rootView;
    }

    public void addLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        layoutListeners.add(listener);
        View view = rootView;
        if (view != null) view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public PublishSubject<RxVoidEvent> screenSubject() {
        return screenSubject;
    }

    // The id of the screen last reported.
    public String screenRoute() {
        return screenId;
    }

    // The base id: the simple class name of the root view's context (the activity).
    public String getScreenId() {
        return designPartnerInfo();
    }

    public String designPartnerInfo() {
        View view = rootView;
        return view == null ? null : view.getContext().getClass().getSimpleName();
    }

    public StateResolver stateResolver() {
        return stateResolver;
    }

    public boolean shouldRefresh() {
        return !Objects.equals(getScreenId(), screenId);
    }

    public void handleScreenChange() {
        screenId = getScreenId();
        PendoLogger.d("ScreenManager", "screen changed to " + screenId);
    }

    public void notifyStateChanged() {
        screenSubject.onNext(new RxVoidEvent());
    }

    // Builds a screen id from a route, the drawer and sheet flags, and an optional partner prefix.
    public static class StateResolver {
        public String resolve(String route, boolean drawerOpen, boolean sheetVisible, String partnerInfo) {
            return (partnerInfo == null ? "" : partnerInfo + "/") + (route == null ? "" : route)
                    + (drawerOpen ? "#drawer" : "") + (sheetVisible ? "#sheet" : "");
        }
    }
}
