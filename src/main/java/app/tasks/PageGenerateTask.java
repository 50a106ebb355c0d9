/*
 * Builds pageCount pages of one paper style in the background, then either hands them to the
 * callback or pushes them into a new PDFDoc. The constructor prepares a cancelable progress dialog
 * whose cancel listener cancels this task. onPreExecute schedules showRunnable on the handler
 * after 790 ms, and onPostExecute removes that pending show and dismisses the dialog, so runs
 * shorter than the delay never show it. doInBackground picks the page size, applies the
 * orientation, derives colors from colorMode, generates a one-style PDFDoc and fills pages from
 * it.
 */
package app.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFDocGenerator;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.controls.AddPageDialogFragment;
import com.soldebex.pdf.tools.R;

import enums.EnumOrdinals;

public final class PageGenerateTask extends AsyncTask<Void, Integer, Boolean> {
   public final int pageCount;
   public final AddPageDialogFragment.g callback;
   /**
    * Sized to pageCount in the constructor: a negative count throws there, and zero yields an
    * empty array. Every filled slot refers to the same Page object.
    */
   public final Page[] pages;
   public final ProgressDialog progressDialog;
   public final int paperType;
   public final int colorMode;
   public final int pageStyle;
   public final int orientation;
   public final double width;
   public final double height;
   /**
    * Created in the constructor, so it posts to the looper of the thread that builds the task, and
    * that thread must have a looper.
    */
   public final Handler handler;
   public final PageGenerateTask.ProgressShowRunnable showRunnable = new PageGenerateTask.ProgressShowRunnable();
   public final boolean appendToDoc;
   public PDFDoc doc;

   public PageGenerateTask(Context context, int pageCount, String savedPresetName, int paperType, int orientation, int colorMode, int pageStyle, double width, double height, boolean appendToDoc, AddPageDialogFragment.g cb) {
      this.pageCount = pageCount;
      this.callback = cb;
      this.paperType = paperType;
      this.colorMode = colorMode;
      this.pageStyle = pageStyle;
      this.width = width;
      this.height = height;
      this.appendToDoc = appendToDoc;
      this.orientation = orientation;
      this.pages = new Page[this.pageCount];
      this.handler = new Handler();
      this.progressDialog = new ProgressDialog(context);
      this.progressDialog.setIndeterminate(true);
      this.progressDialog.setMessage(context.getString(R.string.tools_misc_please_wait));
      this.progressDialog.setProgressStyle(0);
      this.progressDialog.setCancelable(true);
      this.progressDialog.setOnCancelListener(new ProgressCancelListener(this));
   }

   @Override
   public Boolean doInBackground(Void... params) {
      // page size by paper type; type 1 uses the custom size
      double pageWidth;
      double pageHeight;
      // Any type other than 1, 3, 4, 5 or 6, including 0, falls to the last branch with 8.5 by 11.
      // Type 1 takes width and height as given, with no range check.
      if (this.paperType == 3) {
         pageWidth = 8.5D;
         pageHeight = 14.0D;
      } else if (this.paperType == 6) {
         pageWidth = 11.0D;
         pageHeight = 17.0D;
      } else if (this.paperType == 5) {
         pageWidth = 11.69D;
         pageHeight = 16.53D;
      } else if (this.paperType == 4) {
         pageWidth = 8.27D;
         pageHeight = 11.69D;
      } else if (this.paperType == 1) {
         pageWidth = this.width;
         pageHeight = this.height;
      } else {
         pageWidth = 8.5D;
         pageHeight = 11.0D;
      }

      // swap the sides so the page matches the requested orientation
      if (this.orientation == 1 && pageWidth > pageHeight || this.orientation == 2 && pageHeight > pageWidth) {
         double tmp = pageWidth;
         pageWidth = pageHeight;
         pageHeight = tmp;
      }

      // This is the only cancellation check. Once generation starts, a cancel acts only through
      // the thread interrupt, and AsyncTask then calls onCancelled instead of onPostExecute.
      if (this.isCancelled()) {
         return false;
      }

      if (this.appendToDoc) {
         try {
            this.doc = new PDFDoc();
         } catch (PDFNetException e) {
            return false;
         }
      }

      // colorMode 3 gives 0.85 and every other mode 0.35. Most generators below receive this same
      // factor three times.
      double alphaLight = this.colorMode == 3 ? 0.85D : 0.35D;
      // Looks up one int per color mode and splits bits 16 to 23, 8 to 15 and 0 to 7 into red,
      // green and blue, each scaled to 0..1. A byte of 255 gives 1.0 and a byte of 128 about
      // 0.502.
      double r = (double)((AddPageDialogFragment.n1[EnumOrdinals.ordinal(this.colorMode)] & 16711680) >> 16) / 255.0D;
      double g = (double)((AddPageDialogFragment.n1[EnumOrdinals.ordinal(this.colorMode)] & '\uff00') >> 8) / 255.0D;
      double b = (double)(AddPageDialogFragment.n1[EnumOrdinals.ordinal(this.colorMode)] & 255) / 255.0D;

      try {
         // Stays null for a pageStyle outside 1 to 7. Then p stays null too, and when not
         // appending, pages is filled with nulls.
         PDFDoc d = null;
         if (this.pageStyle == 3) {
            long se = PDFDocGenerator.GenerateGridPaperDoc(pageWidth, pageHeight, 0.25D, 0.45D, alphaLight, alphaLight, alphaLight, r, g, b);
            d = new PDFDoc(se);
         } else if (this.pageStyle == 4) {
            long se = PDFDocGenerator.GenerateGraphPaperDoc(pageWidth, pageHeight, 0.25D, 0.45D, 1.7D, 5, alphaLight, alphaLight, alphaLight, r, g, b);
            d = new PDFDoc(se);
         } else if (this.pageStyle == 5) {
            long se = PDFDocGenerator.GenerateMusicPaperDoc(pageWidth, pageHeight, 0.5D, 10, 6.5D, 0.25D, alphaLight, alphaLight, alphaLight, r, g, b);
            d = new PDFDoc(se);
         } else if (this.pageStyle == 2) {
            // For colorMode 1 these six values are fixed. Otherwise they scale the same factor as
            // alphaLight: in mode 3, 0.7 times 0.85 is 0.595 and 0.45 times 0.85 is 0.3825; in
            // other modes they are 0.245 and 0.1575.
            double alphaTerta = this.colorMode == 1 ? 1.0D : 0.7D * (this.colorMode == 3 ? 0.85D : 0.35D);
            double rTerta = this.colorMode == 1 ? 0.5D : 0.7D * (this.colorMode == 3 ? 0.85D : 0.35D);
            double gTerta = this.colorMode == 1 ? 0.5D : 0.7D * (this.colorMode == 3 ? 0.85D : 0.35D);
            double alphaTertaRule = this.colorMode == 1 ? 1.0D : 0.45D * (this.colorMode == 3 ? 0.85D : 0.35D);
            double rTertaRule = this.colorMode == 1 ? 0.8D : 0.45D * (this.colorMode == 3 ? 0.85D : 0.35D);
            double gTertaRule = this.colorMode == 1 ? 0.8D : 0.45D * (this.colorMode == 3 ? 0.85D : 0.35D);
            long se = PDFDocGenerator.GenerateLinedPaperDoc(pageWidth, pageHeight, 0.25D, 0.45D, alphaLight, alphaLight, alphaLight, 1.2D, alphaTerta, rTerta, gTerta, alphaTertaRule, rTertaRule, gTertaRule, r, g, b, 0.85D, 0.35D);
            d = new PDFDoc(se);
         } else if (this.pageStyle == 1) {
            long se = PDFDocGenerator.GenerateBlankPaperDoc(pageWidth, pageHeight, r, g, b);
            d = new PDFDoc(se);
         } else if (this.pageStyle == 6) {
            long se = PDFDocGenerator.GenerateDottedPaperDoc(pageWidth, pageHeight, 0.25D, 2.0D, alphaLight, alphaLight, alphaLight, r, g, b);
            d = new PDFDoc(se);
         } else if (this.pageStyle == 7) {
            long se = PDFDocGenerator.GenerateIsometricDottedPaperDoc(pageWidth, pageHeight, 0.25D, 2.0D, alphaLight, alphaLight, alphaLight, r, g, b);
            d = new PDFDoc(se);
         }

         Page p = null;

         // d.n(1) is fetched once, on the first pass where d is set, and the same p is reused for
         // every index; in append mode PagePushBack gets that p once per requested page.
         for(int i = 0; i < this.pageCount; ++i) {
            if (p == null && d != null) {
               p = d.n(1);
            }

            if (!this.appendToDoc) {
               this.pages[i] = p;
            } else {
               PDFDoc.PagePushBack(this.doc.f, p.a);
            }
         }

         // In append mode the page has been copied into doc, so the one-style document is closed.
         if (this.appendToDoc && d != null) {
            d.close();
         }
      } catch (PDFNetException e) {
         return false;
      }

      return true;
   }

   @Override
   public void onPostExecute(Boolean success) {
      super.onPostExecute(success);
      // Removing the pending showRunnable first keeps the dialog from appearing after the work is
      // already done.
      if (this.handler != null) {
         this.handler.removeCallbacks(this.showRunnable);
      }

      if (this.progressDialog != null && this.progressDialog.isShowing()) {
         this.progressDialog.dismiss();
      }

      // A failed run, append mode or a missing callback ends here without notice once the dialog
      // is closed.
      if (success && !this.appendToDoc && this.callback != null) {
         this.callback.a(this.pages);
      }

   }

   @Override
   public void onPreExecute() {
      this.handler.postDelayed(this.showRunnable, 790L);
   }

   private final class ProgressShowRunnable implements Runnable {
      @Override
      public final void run() {
         PageGenerateTask.this.progressDialog.show();
      }
   }
}
