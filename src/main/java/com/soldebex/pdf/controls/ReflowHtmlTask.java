/*
 * Renders one page of the adapter's document to reflowed HTML in a temporary file. The page
 * becomes a Reflow set from the adapter's image options and messages, and that Reflow is cached in
 * the adapter's map. Its HTML may then be styled and given a script tag, and the file goes to
 * the emitter's onSuccess. Failures end at its tryOnError.
 */
package com.soldebex.pdf.controls;

import android.content.Context;

import com.soldebex.pdf.Convert;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Reflow;
import com.soldebex.pdf.tools.R;

import java.io.File;
import java.io.FileWriter;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import utils.ErrorReporter;
import utils.ViewUtils;

public final class ReflowHtmlTask implements SingleOnSubscribe<File> {

    public final ReflowPagerAdapter owner;
    public final int pageNumber;
    public final Context context;

    public ReflowHtmlTask(ReflowPagerAdapter owner, int pageNumber, Context context) {
        this.owner = owner;
        this.pageNumber = pageNumber;
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {

        Context context = this.context;
        ReflowPagerAdapter owner = this.owner;

        // If isDisposed reports true, the task returns before touching the document and emits nothing.
        if (emitter.isDisposed()) {
            return;
        }

        // pageNumber is zero-based while getPage takes one-based numbers, so page 0 is fetched as
        // page 1; the cache below still uses the zero-based key.
        int pageNumberW1 = pageNumber + 1;
        float[] matrix = ReflowPagerAdapter.pageMatrix;
        Reflow reflow = null;
        boolean openedDoc = false;

        PDFDoc doc = owner.doc;
        try {
            doc.C();
            openedDoc = true;
            Page page = doc.getPage(pageNumberW1);

            // Checked again after fetching the page; returning here still runs the outer finally,
            // so the document is closed.
            if (emitter.isDisposed()) {
                return;
            }

            reflow = new Reflow(Convert.CreateReflow(page.a, ""));

            boolean outputTextMarkup = !owner.isJavaScriptEnabled();
            Reflow.SetHTMLOutputTextMarkup(reflow.nativeHandle, outputTextMarkup);
            // basic
            Reflow.SetIncludeImages(reflow.nativeHandle, owner.includeImages);
            Reflow.SetHideImagesUnderText(reflow.nativeHandle, owner.hideImagesUnderText);
            Reflow.SetHideBackgroundImages(reflow.nativeHandle, owner.hideBackgroundImages);
            Reflow.SetDoNotReflowTextOverImages(reflow.nativeHandle, owner.doNotReflowTextOverImages);
            Reflow.SetHideImagesUnderInvisibleText(reflow.nativeHandle, owner.hideImagesUnderInvisibleText);
            // advanced
            Reflow.SetMessageWhenNoReflowContent(reflow.nativeHandle, context.getApplicationContext().getResources().getString(R.string.reflow_no_content));
            Reflow.SetMessageWhenReflowFailed(reflow.nativeHandle, context.getApplicationContext().getResources().getString(R.string.reflow_failed));

            String contents = Reflow.GetHtml(reflow.nativeHandle);

            if(contents != null) {
                // save as soon as the page is reflow'd
                owner.reflowMap.put(pageNumber, reflow);
                // Styles are applied only in modes 2 and 3, and only when settings exist; every
                // other mode keeps the raw reflow HTML.
                if ((owner.mode == 3 || owner.mode == 2) &&
                        owner.settings != null) {
                    contents = ReflowStyler.applyStyles(contents, owner.settings);
                }

                if (owner.isJavaScriptEnabled()) {
                    if (!contents.contains("</script></body>")) { // skip if the script is already included
                        // add the javascript to the document here
                        contents = contents.replace("</body>", "<script type=\"text/javascript\" src=\"file:///android_asset/reflow.js\"></script></body>");
                    }
                }
                File outputFile = File.createTempFile("reflow", ".html");
                FileWriter destinationOutput = null;
                try {
                    destinationOutput = new FileWriter(outputFile);
                    destinationOutput.write(contents);
                    // Flushed before the file is emitted, so a subscriber that reads it on delivery
                    // finds the whole page. On success the return skips the error emission at the
                    // end, while both finally blocks still close the writer and then the document.
                    destinationOutput.flush();
                    emitter.onSuccess(outputFile);
                    return;
                } catch (Exception e) {
                    // let it fall through and emit error
                } finally {
                    if (destinationOutput != null) {
                        ViewUtils.closeQuietly(destinationOutput);
                    }
                }
            }
            // Null HTML falls through to the error emission at tryOnError, like a failed write.

        } catch (Exception e) {
            // Exceptions from the document or reflow calls are reported here and then fall through
            // to tryOnError; write failures are swallowed above and reach it without a report.
            ErrorReporter.getInstance().report(e);
        } finally {
            if (openedDoc) {
                ViewUtils.closeDocument(doc);
            }
        }

        emitter.tryOnError(new Exception("Could not create reflow for this page"));
    }
}
