// The signature dialog's typed create page: style slot edits, the edit item making the signature PDF (kept or not).
package com.soldebex.pdf.dialog.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.Tool;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import app.listener.CreateSignatureListener;
import utils.FileUtils;

/**
 * Both tests show a real SignatureDialogFragment and then read and drive the create page's fields
 * and toolbar menu directly, so renaming those fields breaks these tests.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateSignatureFragmentTest {
    /**
     * Every path passed to onSignatureCreated is appended, null included, in call order, so each
     * assertion indexes it by how many creations came before.
     */
    private final ArrayList<String> created = new ArrayList<>();

    /**
     * The caller must pass an activity that is already set up, because the dialog is shown through
     * its support fragment manager and the page is looked up in the dialog's child fragment
     * manager.
     */
    private CreateSignatureFragment open(FragmentActivity activity) throws Exception {
        SignatureDialogFragment dialog = new SignatureDialogFragment();
        // The cast below only holds if create mode puts CreateSignatureFragment in the pager.
        dialog.mode = SignatureDialogFragment.c_2.MODE_CREATE;
        dialog.createListener = new CreateSignatureListener() {
            // The store flag is not recorded, so whether a signature was kept is checked through
            // the signatures folder instead.
            public void onSignatureCreated(String filePath, boolean store) {
                created.add(filePath);
            }

            public void onAnnotStyleDialogFragmentDismissed(AnnotStyleDialogFragment d) {
            }
        };
        dialog.show(activity.getSupportFragmentManager(), "sig");
        // Idling runs the pending show transaction, so the dialog and its pager page exist before
        // findFragmentById.
        shadowOf(Looper.getMainLooper()).idle();
        CreateSignatureFragment page = (CreateSignatureFragment) dialog.getChildFragmentManager().findFragmentById(R.id.signature_pager);
        // The page's font only shows up after more looper work, so this polls up to 100 times at
        // 20 ms each, about two seconds, and returns the page even if font is still null.
        for (int i = 0; i < 100 && page.font == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void unsavedSignature() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateSignatureFragment page = open(activity);
        // "Save signature" unchecked: the signature is made, but not among the saved ones
        page.storeSignatureCheckBox.setChecked(false);
        page.textInput.setText("Ann");
        page.toolbar.getMenu().performIdentifierAction(R.id.controls_action_edit, 0);
        // The PDF file is written even though it is not kept.
        assertTrue(new File(created.get(0)).isFile());
        // Nothing is listed as saved, so an unchecked box only affects keeping the file, not
        // making it.
        assertEquals(0, FileUtils.getSignatureFiles(activity).length);
        // text that the signature's font cannot set fails after its page is made: no path is handed on
        page.textInput.setText("李");
        page.toolbar.getMenu().performIdentifierAction(R.id.controls_action_edit, 0);
        // A second listener call happened, so a failed render still reports back, but with no
        // path.
        assertEquals(2, created.size());
        assertNull(created.get(1));
    }

    @Test
    public void typedSignature() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateSignatureFragment page = open(activity);
        // The font is ready from open, and its default name is Helv; the width check below
        // measures with Helvetica.
        assertEquals("Helv", page.font.fontName);

        // tapping the selected slot opens the style dialog; a colour edit shows at once and is saved under style_tag_1
        page.selectedStyleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AnnotStyleDialogFragment style = (AnnotStyleDialogFragment) page.getChildFragmentManager().findFragmentByTag("annot_style_dialog");
        ((ViewGroup) ((ViewGroup) ((ViewGroup) style.getView()).getChildAt(0)).getChildAt(0)).getChildAt(4).performClick();
        // The colour reaches the page and its preview text before the style dialog closes.
        assertEquals(0xFF1E88E5, page.color);
        assertEquals(0xFF1E88E5, page.signatureText.getCurrentTextColor());
        style.getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF1E88E5, page.styles.get(0).color);
        // String.valueOf of 0xFF1E88E5 is the signed int -14776091, and that is the text looked
        // for in the stored style.
        assertTrue(Tool.getToolPreferences(activity).getString("annot_style_style_tag_1", "").contains(String.valueOf(0xFF1E88E5)));

        // empty text: nothing made
        assertTrue(page.toolbar.getMenu().performIdentifierAction(R.id.controls_action_edit, 0));
        assertTrue(created.isEmpty());

        page.textInput.setText("Ann");
        // Idling lets the text change reach the preview before the sizes are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.signatureText.getTextSize(), page.textInput.getTextSize(), 0.01);
        page.toolbar.getMenu().performIdentifierAction(R.id.controls_action_edit, 0);
        assertEquals(1, created.size());
        File file = new File(created.get(0));
        // With the checkbox left as it opened, the file lands in filesDir/signatures.
        assertEquals(new File(activity.getFilesDir(), "signatures"), file.getParentFile());
        try (PDDocument doc = Loader.loadPDF(file)) {
            assertEquals(1, doc.getNumberOfPages());
            PDRectangle box = doc.getPage(0).getCropBox();
            // Helvetica widths come in 1/1000 em: A 667 plus n 556 twice gives 1779, and at 48 pt
            // that is 85.392, so the box should be 105.392 with 20 pt of total padding.
            float w = new PDType1Font(Standard14Fonts.FontName.HELVETICA).getStringWidth("Ann") / 1000 * 48;
            assertEquals(w + 20, box.getWidth(), 0.01);
            // Crop box and media box must match, compared through their string forms.
            assertEquals(box.toString(), doc.getPage(0).getMediaBox().toString());
            assertEquals("Ann", new PDFTextStripper().getText(doc).trim());
        }
    }
}
