/*
 * Cancels the owning PageGenerateTask when its progress dialog is cancelled, interrupting the
 * worker thread, then dismisses the dialog.
 */
package app.tasks;

import android.content.DialogInterface;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
   public final PageGenerateTask task;

   public ProgressCancelListener(PageGenerateTask task) {
      this.task = task;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      this.task.cancel(true);
      dialog.dismiss();
   }
}
