// The preset panel under PresetController: selecting, styling and saving presets, and the single-mode preview.
package app.velnetec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t0_2;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.controls.AnnotStyleDialogFragment;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import presetbar.PresetPanel;
import signature.SignatureViewModel;
import toolstate.ToolHelper;
import utils.AppPrefs;

/**
 * Wires a PresetPanel to a ToolManager through PresetController, with INK and STAMP buttons
 * enabled, and walks through one shared state in order. The ink tool starts on its default preset,
 * a tap selects preset 2, and a second tap opens the style dialog whose edit is saved. An edit
 * tool made from the ink tool keeps the ink presets, and a tap from it returns to a new ink tool.
 * Finally the stamper shows its single preset's preview. Preferences and the view model carry over
 * between steps, so the steps cannot be reordered.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetControllerTest {
    @Test
    public void presets() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnnotStyle stamp = new AnnotStyle(12);
        stamp.presetId = "Approved";
        // A stamp style with presetId "Approved" is saved under STAMPER so the stamper has a
        // preset to preview later.
        AppPrefs.saveAnnotStyle(12, 0, activity, "STAMPER", stamp.toJson());
        ToolManager toolManager = new ToolManager(new PDFViewCtrl(activity), 0);
        AnnotStyleViewModel vm = t0_2.f(activity, AnnotStyleViewModel.class);
        PresetPanel panel = new PresetPanel(activity, null);
        activity.setContentView(panel);
        new PresetController(activity, activity.getSupportFragmentManager(), vm, new ToolHelper(toolManager),
                t0_2.f(activity, SignatureViewModel.class), panel, new HashSet<>(Arrays.asList(ToolbarButtonType.INK, ToolbarButtonType.STAMP)));
        toolManager.setTool(toolManager.createTool(ToolManager.ToolMode.INK_CREATE, null));
        Tool ink = toolManager.getTool();
        // Before any tap, the ink tool uses preset 0's color, 0xFFE53935.
        assertEquals(0xFFE53935, ink.annotStyles.get(0).color);

        // a tap selects the preset, stores its index and gives its styles to the tool
        panel.buttons.get(2).performClick();
        // The default -1 tells a missing key apart from a stored index.
        assertEquals(2, AppPrefs.getPrefs(activity).getInt("preset_index_1_INK_CREATE", -1));
        assertEquals(0xFF43A047, ink.annotStyles.get(0).color);
        assertTrue(panel.buttons.get(2).isSelected() && !panel.buttons.get(0).isSelected());

        // a tap on the selected one opens the style dialog; closing it saves the edited style
        panel.buttons.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AnnotStyleDialogFragment dialog = (AnnotStyleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("annot_style_dialog");
        ((ViewGroup) ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0)).getChildAt(0)).getChildAt(5).performClick();
        // Dismissing the dialog triggers the save; the idle runs the posted work before the
        // checks.
        dialog.getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The edited color reaches three places: stored preferences, the live tool and the view
        // model's preset 2.
        assertEquals(0xFF8E24AA, AnnotStyle.fromJson(AppPrefs.loadAnnotStyle(14, 2, activity, "INK_CREATE")).color);
        assertEquals(0xFF8E24AA, ink.annotStyles.get(0).color);
        assertEquals(0xFF8E24AA, vm.currentState().presetAt(2).annotStyles.get(0).color);

        // an edit tool made from the ink tool shows the ink presets as stored; a tap returns to a new ink tool
        toolManager.setTool(toolManager.createTool(ToolManager.ToolMode.ANNOT_EDIT, ink));
        // The edit tool keeps preset 2 selected instead of resetting the panel.
        assertTrue(panel.buttons.get(2).isSelected());
        assertEquals(0xFF8E24AA, vm.currentState().presetAt(2).annotStyles.get(0).color);
        panel.buttons.get(1).performClick();
        Tool next = toolManager.getTool();
        assertEquals(ToolManager.ToolMode.INK_CREATE, next.getToolMode());
        assertEquals(0xFF1E88E5, next.annotStyles.get(0).color);
        // The tap builds a new ink tool with preset 1's color 0xFF1E88E5 instead of reusing the
        // old one.
        assertTrue(next != ink && next.forceSameNextToolMode);

        // single mode: the stamp preset's preview is drawn in the background
        toolManager.setTool(toolManager.createTool(ToolManager.ToolMode.STAMPER, null));
        // The preview is made off the main thread, so the test polls up to 100 × 20 ms = 2 s and
        // idles the main looper each time to run the posted result.
        for (int i = 0; i < 100 && vm.presetPreview.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(vm.presetPreview.getValue().bitmap.getWidth() > 24);
        // Single mode stores index 0 for the stamper.
        assertEquals(0, AppPrefs.getPrefs(activity).getInt("preset_index_3_STAMPER", -1));
    }
}
