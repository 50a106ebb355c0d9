/*
 * Handles the edit action on the signature-creation toolbar. When isTypedSignature() is true, it writes the typed
 * text into a one-page PDF at a path from FileUtils as a flattened FreeText annotation, crops the
 * page to the text, and reports the path to the fragment's CreateSignatureListener. Otherwise it
 * asks the widget in signatureView.ink to complete. Document access sits between B() and an unlock in finally,
 * and the document is closed after the page check.
 */
package app.signature;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.soldebex.common.PDFNetIterator;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.FreeText;
import com.soldebex.pdf.dialog.signature.CreateSignatureFragment;
import com.soldebex.pdf.model.FreeTextHelper;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.signature.SignatureInk;

import java.io.File;

import app.listener.CreateSignatureListener;
import utils.ErrorReporter;
import utils.FileUtils;
import utils.ViewUtils;

public final class CreateSignatureMenuListener implements Toolbar.OnMenuItemClickListener {

    public final CreateSignatureFragment fragment;

    public CreateSignatureMenuListener(CreateSignatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Without the toolbar, the click is reported as unhandled.
        if (fragment.toolbar == null) {
            return false;
        }

        if (menuItem.getItemId() == R.id.controls_action_edit) {
            if (fragment.isTypedSignature()) {
                // Empty text or a missing font consumes the click but creates nothing and calls no
                // listener.
                if (fragment.signatureText.getText().toString().isEmpty()) {
                    return true;
                }
                if (fragment.font == null) {
                    return true;
                }

                CreateSignatureFragment.saveStoreSignature(fragment.signatureText.getContext(), fragment.storeSignatureCheckBox.isChecked());

                String filePath = FileUtils.createSignatureFilePath(fragment.signatureText.getContext(), fragment.storeSignatureCheckBox.isChecked());

                TextView textInput = fragment.signatureText;
                int color = fragment.color;
                String fontName = fragment.font.fontName;
                PDFDoc doc = null;
                // A null path skips all PDF work, so doc stays null, created stays false, and the
                // listener receives a null path.
                if (filePath != null) {
                    String signatureText = textInput.getText().toString();
                    boolean locked = false;
                    try {
                        doc = FileUtils.openDocument(new File(filePath));
                        doc.B();
                        // This is set only after B() returns, so the finally block unlocks only a
                        // document that was actually locked.
                        locked = true;
                        // Replace any existing first page with a fresh one
                        if (doc.p() > 0) {
                            PDFNetIterator iterator = doc.t(1);
                            PDFDoc.PageRemove(doc.f, iterator.f);
                        }
                        // The new 1224 by 792 page is appended after any removal, so it becomes
                        // page 1.
                        Page page = doc.E(new Rect(0.0, 0.0, 1224.0, 792.0));
                        long pageHandle = page.a;
                        PDFDoc.PagePushBack(doc.f, pageHandle);
                        Rect pageRect = page.c();
                        try {
                            // Render the text as a flattened FreeText annotation and crop the page to it
                            long textHandle;
                            FreeText freeText = new FreeText(textHandle = FreeText.Create(doc.f, pageRect.f), doc);
                            freeText.z(1);
                            freeText.o(signatureText);
                            FreeText.SetFontSize(textHandle, 48.0);
                            Annot.a_2 borderStyle = freeText.b();
                            // The border style object is released with a() on both paths, and a
                            // failure in a() is attached as suppressed instead of hiding the
                            // original error.
                            try {
                                borderStyle.n(0.0);
                                Annot.SetBorderStyle(textHandle, borderStyle.f);
                            } catch (Throwable t) {
                                try {
                                    borderStyle.a();
                                } catch (Throwable suppressed) {
                                    t.addSuppressed(suppressed);
                                }
                                throw t;
                            }
                            borderStyle.a();
                            FreeText.SetTextColor(textHandle, ViewUtils.toColorPt(color).f, 3);
                            freeText.m();
                            FreeTextHelper.setFont(freeText, fontName);
                            Page.AnnotPushBack(pageHandle, textHandle);
                            Annot.Flatten(textHandle, pageHandle);
                            // The bounds used for cropping come from freeText after it has been
                            // added to the page and flattened.
                            try (Rect textRect = FreeTextHelper.getTextBounds(freeText)) {
                                // The text bounds are padded by 10 before serving as both crop box
                                // and media box, so the saved page holds only the text plus that
                                // margin.
                                textRect.u(10.0);
                                Page.SetCropBox(pageHandle, textRect.f);
                                Page.SetMediaBox(pageHandle, textRect.f);
                            }
                            doc.I(filePath, 2);
                        } catch (Throwable t) {
                            try {
                                pageRect.a();
                            } catch (Throwable suppressed) {
                                t.addSuppressed(suppressed);
                            }
                            throw t;
                        }
                        pageRect.a();
                    } catch (Exception e) {
                        ErrorReporter.getInstance();
                        ErrorReporter.sendException(e);
                        e.getMessage();
                        // The file was not made, so the listener receives a null path.
                        filePath = null;
                    } finally {
                        if (locked) {
                            ViewUtils.unlockQuietly(doc);
                        }
                    }
                }

                // created is true only when a document was opened and n(1) returns a page for
                // which j() is true; a failed open leaves doc null, and any failure clears the path.
                boolean created = false;
                if (doc != null) {
                    try {
                        Page firstPage = doc.n(1);
                        created = firstPage != null && firstPage.j();
                    } catch (Exception e) {
                        ErrorReporter.getInstance();
                        ErrorReporter.sendException(e);
                    } finally {
                        ViewUtils.closeQuietly(doc);
                    }
                }

                CreateSignatureListener listener = fragment.createListener;

                if (listener != null) {
                    // The storeSignatureCheckBox state is passed along with the path in both outcomes.
                    listener.onSignatureCreated(created ? filePath : null, fragment.storeSignatureCheckBox.isChecked());
                }
            } else {
                SignatureInk signatureWidget = fragment.signatureView.ink;
                if (signatureWidget != null) {
                    signatureWidget.completeListener.onComplete();
                }
            }
            return true;
        }

        return false;
    }
}
