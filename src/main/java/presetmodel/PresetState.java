/*
 * The presets of the current toolbar button: each preset's styles and whether it is selected,
 * the panel's mode (0 apply, 1 open the style dialog, 2 refresh the selected button, 3 apply
 * after saving), and update(), which sends this state to the observers again.
 */
package presetmodel;

import androidx.lifecycle.MutableLiveData;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.ArrayList;
import java.util.List;

public class PresetState {
    public static class Preset {
        public boolean selected;
        public ArrayList<AnnotStyle> annotStyles;
    }

    private final MutableLiveData<PresetState> owner;
    private final String key;
    public final ToolbarButtonType buttonType;
    public final List<Preset> items = new ArrayList<>();
    public int mode;
    public boolean expanded;
    public boolean singleMode;

    public PresetState(MutableLiveData<PresetState> owner, ToolbarButtonType buttonType, String key) {
        this.owner = owner;
        this.buttonType = buttonType;
        this.key = key;
    }

    public String key() {
        return key;
    }

    public int toolbarTypeValue() {
        return buttonType == null ? 0 : buttonType.value;
    }

    public Preset presetAt(int index) {
        return items.get(index);
    }

    public void update() {
        owner.setValue(this);
    }
}
