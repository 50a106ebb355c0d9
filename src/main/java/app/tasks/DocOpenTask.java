/*
 * Opens a PDFDoc in the background from the first Uri through an e_2 filter built with the task's
 * context, then passes the result to the PdfViewCtrlTabBaseFragment that owns the listener. Any
 * failure yields null, which sets the fragment's pdfDoc to null and calls showOpenError(1). A document is stored
 * in pdfDoc and showDocument() is run; if showDocument() throws, pdfDoc is cleared, showOpenError(1) is called and the error is reported
 * with a tag.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;

import com.soldebex.filters.e_2;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import utils.ContextAsyncTask;
import utils.ErrorReporter;
import utils.ViewUtils;

public final class DocOpenTask extends ContextAsyncTask<Uri, Void, PDFDoc> {
   public DocOpenListener listener;

   public DocOpenTask(Context context) {
      super(context);
   }

   @Override
   public final PDFDoc doInBackground(Uri... uris) {
      PDFDoc d = null;
      e_2 filter = null;
      // No Uri, a null Uri or a missing context each return null before any filter is made.
      if (uris.length < 1) {
         return null;
      }
      Uri uri = uris[0];
      if (uri == null) {
         return null;
      } else {
         Context context = this.getContext();
         if (context == null) {
            return null;
         } else {
            try {
               filter = new e_2(context, uri);
               d = new PDFDoc(filter);
            } catch (IllegalArgumentException e) {
               // the content cannot be opened; no document is returned
            } catch (Exception e) {
               ErrorReporter.getInstance().sendException(e);
            } finally {
               // once opened, the document keeps using the filter
               if (d == null) {
                  ViewUtils.closeQuietly(filter);
               }
            }
            return d;
         }
      }
   }

   @Override
   public final void onCancelled(PDFDoc doc) {
      super.onCancelled(doc);
   }

   @Override
   public final void onPostExecute(PDFDoc doc) {
      super.onPostExecute(doc);
      if (this.listener != null) {
         // Only a PdfViewCtrlTabBaseFragment.OpenListener works here; any other DocOpenListener
         // throws ClassCastException.
         PdfViewCtrlTabBaseFragment fragment = ((PdfViewCtrlTabBaseFragment.OpenListener) this.listener).fragment;
         fragment.pdfDoc = doc;
         if (doc == null) {
            fragment.showOpenError(1);
         } else {
            try {
               fragment.showDocument();
            } catch (Exception e) {
               fragment.pdfDoc = null;
               fragment.showOpenError(1);
               ErrorReporter.getInstance().sendExceptionWithTag(e, "checkPdfDoc");
            }

         }
      }
   }

   public interface DocOpenListener {
   }
}
