/*
 * A signature file that could not be loaded makes the single preset button offer a new signature.
 */
package app.velnetec;

import com.soldebex.pdf.tools.R;

import io.reactivex.rxjava3.functions.Consumer;
import presetmodel.PresetPreview;

public class SignaturePreviewErrorHandler implements Consumer<Throwable> {
    private final AnnotStyleViewModel viewModel;

    public SignaturePreviewErrorHandler(AnnotStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        PresetPreview preview = new PresetPreview();
        preview.emptyStateRes = R.string.tools_qm_new_signature;
        viewModel.presetPreview.setValue(preview);
    }
}
