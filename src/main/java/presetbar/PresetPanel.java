/*
 * The preset bar of the annotation toolbar: a row of four preset buttons, or one preset button with
 * a preview, or a progress bar while the presets load. Taps go to clickListeners (row) and
 * callbacks (single button); panelCallbacks hear when its transitions end.
 */
package presetbar;

import android.content.Context;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.soldebex.pdf.widget.preset.component.view.PresetButton;
import com.soldebex.pdf.widget.preset.component.view.PresetSingleButton;

import java.util.ArrayList;

/**
 * Starts in the loading state with the row and single button hidden, and setSingleVisible ends it
 * by showing one of the two. container and anchor are the panel itself.
 */
public class PresetPanel extends LinearLayout {
    public interface OnPresetSelectedListener {
        void onPresetSelected(int index);
    }

    public interface Callback {
        void onSingleButtonClicked();
    }

    public interface PanelCallback {
        void onPanelTransitionEnd();
    }

    /**
     * Callers add and remove their own listeners in these lists; nothing here ever clears them.
     */
    public final ArrayList<PanelCallback> panelCallbacks = new ArrayList<>();
    public final ArrayList<Callback> callbacks = new ArrayList<>();
    public final ArrayList<OnPresetSelectedListener> clickListeners = new ArrayList<>();
    public final ArrayList<PresetButton> buttons = new ArrayList<>();
    public final PresetSingleButton singleButton;
    public final ViewGroup container = this;
    public final View anchor = this;
    private final LinearLayout row;
    private final ProgressBar progress;

    public PresetPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // Makes four buttons, and each click listener holds its own index 0-3 for
        // onPresetSelected.
        for (int i = 0; i < 4; i++) {
            PresetButton button = new PresetButton(context);
            int index = i;
            button.setOnClickListener(v -> {
                // Iterates a copy so that a listener may add or remove listeners while it is being
                // told.
                for (OnPresetSelectedListener listener : new ArrayList<>(clickListeners)) {
                    listener.onPresetSelected(index);
                }
            });
            buttons.add(button);
            row.addView(button, share());
        }
        singleButton = new PresetSingleButton(context, null);
        singleButton.setOnClickListener(v -> {
            // Iterates a copy, as the preset buttons do, so callbacks may change the list during
            // the call.
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onSingleButtonClicked();
            }
        });
        progress = new ProgressBar(context);
        addView(row, share());
        addView(singleButton, share());
        addView(progress);
        // Hides the row and single button until the presets are ready.
        setLoading(true);
    }

    // Views of equal weight share the panel's width.
    private static LayoutParams share() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Both the panel and the inner row turn vertical, so the buttons stack too.
     */
    protected void setVertical() {
        setOrientation(VERTICAL);
        row.setOrientation(VERTICAL);
        for (PresetButton button : buttons) {
            button.P0 = PresetButton.Direction.LEFT;
        }
    }

    public Transition createTransition() {
        // Returns a new transition on each call, so each caller gets its own and listeners added
        // to it reach only that run.
        return new AutoTransition();
    }

    /**
     * setLoading(false) only hides the progress bar and leaves the row and single button hidden;
     * setSingleVisible must be called to show content.
     */
    public void setLoading(boolean loading) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            row.setVisibility(GONE);
            singleButton.setVisibility(GONE);
        }
    }

    public void setSingleVisible(boolean single) {
        // Also hides the progress bar, so showing content ends the loading state.
        progress.setVisibility(GONE);
        row.setVisibility(single ? GONE : VISIBLE);
        singleButton.setVisibility(single ? VISIBLE : GONE);
    }
}
