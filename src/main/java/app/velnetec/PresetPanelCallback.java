/*
 * A tap on the single preset button: for signatures it shows the signature sheet with the saved
 * signatures as quick picks (or the create page when there are none); otherwise it opens the
 * preset's style dialog.
 */
package app.velnetec;

import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.widget.preset.signature.SignatureDialogController;
import com.soldebex.pdf.widget.preset.signature.SignatureSelectionDialog;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.List;

import presetbar.PresetPanel;
import presetmodel.PresetState;
import signature.SignatureListObserver;

public class PresetPanelCallback implements PresetPanel.Callback {
    private final PresetController controller;
    private final FragmentManager fragmentManager;

    public PresetPanelCallback(PresetController controller, FragmentManager fragmentManager) {
        this.controller = controller;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onSingleButtonClicked() {
        PresetState state = controller.getViewModel().currentState();
        if (state == null || state.items.isEmpty()) {
            return;
        }
        if (state.toolbarTypeValue() != ToolbarButtonType.SIGNATURE.value) {
            PresetController.showAnnotStyleDialog(controller, state.presetAt(0).annotStyles, fragmentManager, state.key(), 0);
            return;
        }
        SignatureDialogController sheets = controller.getSignaturePresets();
        List<?> saved = sheets.viewModel.signaturesLiveData.getValue();
        if (saved == null || saved.isEmpty()) {
            controller.getSignatureListener().openSignatureDialog(true);
            return;
        }
        // one sheet at a time: an open one is kept
        if (sheets.dialog != null && sheets.dialog.isAdded()) {
            return;
        }
        SignatureSelectionDialog dialog = new SignatureSelectionDialog();
        dialog.listener = controller.getSignatureListener();
        sheets.dialog = dialog;
        sheets.updateDialogBounds(controller.getPresetPanel().container);
        sheets.viewModel.signaturesLiveData.observe(dialog, new SignatureListObserver(sheets));
        dialog.show(fragmentManager, dialog.getTagName());
    }
}
