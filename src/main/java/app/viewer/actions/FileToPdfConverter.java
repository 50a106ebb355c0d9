/*
 * Converts the file at path to a PDF in the directory given by fragment.getDocumentsFolder(), named after the
 * source's base name, and emits the output path.
 */
package app.viewer.actions;

import com.soldebex.pdf.Convert;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import java.io.File;

import files.FileNameUtils;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import utils.ViewUtils;

public final class FileToPdfConverter implements SingleOnSubscribe<String> {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final String path;

    public FileToPdfConverter(PdfViewCtrlTabBaseFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        String fileName = FileNameUtils.getName(path);
        String baseName = FileNameUtils.removeExtension(fileName);
        File output = new File(fragment.getDocumentsFolder(), baseName + ".pdf");
        // For input "notes.docx" the target is "notes.pdf" in that directory; the path actually
        // written and emitted is whatever getUniqueFilePath returns for it.
        String outputPath = ViewUtils.getUniqueFilePath(output.getAbsolutePath());

        PDFDoc doc = new PDFDoc();
        Convert.FileToPdf(doc.f, path);
        doc.I(outputPath, 2);

        // Only the chosen path is emitted; if the conversion or the save throws, onSuccess is
        // never reached.
        emitter.onSuccess(outputPath);
    }
}
