/*
 * Tells the panel's callbacks when its transition has ended.
 */
package presetbar;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

/**
 * Listens to a transition of the panel and passes its end on to the panel's callbacks.
 */
public class PresetAnimationCallback extends TransitionListenerAdapter {
    private final PresetPanel panel;

    public PresetAnimationCallback(PresetPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Iterates panelCallbacks itself, not a copy, so a callback must not add or remove
        // callbacks during this loop.
        for (PresetPanel.PanelCallback callback : panel.panelCallbacks) {
            callback.onPanelTransitionEnd();
        }
    }
}
