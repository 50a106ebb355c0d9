/*
 * Holds the preset state of the current tool's toolbar button and the single button's preview.
 * Presets are read from preferences (or the tool manager's default styles, in preset colors), and
 * the selected one from "preset_index_<type>_<key>".
 */
package app.velnetec;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.ArrayList;
import java.util.Set;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import presetmodel.PresetPreview;
import presetmodel.PresetState;
import utils.AppPrefs;

public class AnnotStyleViewModel extends AndroidViewModel {
    private static final int[] PRESET_COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFF000000};
    public final MutableLiveData<PresetState> presetState = new MutableLiveData<>();
    public final MutableLiveData<PresetPreview> presetPreview = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AnnotStyleViewModel(Application application) {
        super(application);
    }

    public PresetState currentState() {
        return presetState.getValue();
    }

    // A tool without a toolbar button among the given ones gets a collapsed state; an edit tool has
    // the presets of the tool it came from.
    public void loadPresets(Context context, ToolManager toolManager, Tool tool, Set<ToolbarButtonType> buttons) {
        ToolbarButtonType type = tool == null ? null : tool.getCurrentDefaultToolMode().buttonType;
        String key = tool == null ? null : tool.getCurrentDefaultToolMode().name();
        PresetState state = new PresetState(presetState, type, key);
        if (type != null && buttons.contains(type)) {
            state.expanded = true;
            state.singleMode = type.single;
            int selected = AppPrefs.getPrefs(context).getInt("preset_index_" + type.value + "_" + key, 0);
            for (int i = 0; i < (type.single ? 1 : 4); i++) {
                PresetState.Preset preset = new PresetState.Preset();
                preset.selected = i == selected;
                preset.annotStyles = new ArrayList<>();
                for (int t = 0; t < type.annotTypes.length; t++) {
                    int annotType = t == 1 ? AppPrefs.getPrefs(context).getInt("pref_preset_annot_style_more_annot_type_1030_" + i + "_" + key, type.annotTypes[1]) : type.annotTypes[t];
                    preset.annotStyles.add(loadStyle(context, toolManager, annotType, i, key));
                }
                state.items.add(preset);
            }
        }
        presetState.setValue(state);
    }

    private static AnnotStyle loadStyle(Context context, ToolManager toolManager, int annotType, int index, String key) {
        String json = AppPrefs.loadAnnotStyle(annotType, index, context, key);
        AnnotStyle style = json != null ? AnnotStyle.fromJson(json) : null;
        if (style == null) {
            AnnotStyle base = toolManager == null ? null : toolManager.getAnnotStyleProperties().get(annotType);
            style = base != null ? AnnotStyle.fromJson(base.toJson()) : new AnnotStyle(annotType);
            style.color = PRESET_COLORS[index % PRESET_COLORS.length];
        }
        return style;
    }

    // The preset's second style becomes the given one (or its own) with the annotation type picked
    // among the dialog's more tools, and that type is kept for the preset.
    public void applyPresetAnnotStyle(int index, int moreToolAnnotType, Context context, String key, String extraAnnotStyle) {
        PresetState state = currentState();
        if (state == null || index >= state.items.size()) {
            return;
        }
        ArrayList<AnnotStyle> styles = state.presetAt(index).annotStyles;
        AnnotStyle style = extraAnnotStyle != null ? AnnotStyle.fromJson(extraAnnotStyle) : AnnotStyle.fromJson(styles.get(styles.size() - 1).toJson());
        style.annotType = moreToolAnnotType;
        AppPrefs.getPrefs(context).edit().putInt("pref_preset_annot_style_more_annot_type_1030_" + index + "_" + key, moreToolAnnotType).apply();
        AppPrefs.saveAnnotStyle(moreToolAnnotType, index, context, key, style.toJson());
        if (styles.size() > 1) {
            styles.set(1, style);
        } else {
            styles.add(style);
        }
        state.mode = 3;
        state.update();
    }

    public void applyAnnotStyles(ArrayList<AnnotStyle> styles, int index) {
        PresetState state = currentState();
        if (state != null && index < state.items.size()) {
            state.presetAt(index).annotStyles = styles;
            state.update();
        }
    }

    @Override
    public void onCleared() {
        disposables.clear();
    }
}
