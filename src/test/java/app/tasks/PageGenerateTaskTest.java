// PageGenerateTask in append mode fills a new document; cancelling its progress dialog cancels it.
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.Rect;
import com.soldebex.pdf.controls.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs one PageGenerateTask to completion and checks the pages it produced, then cancels a second
 * task through its progress dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PageGenerateTaskTest {
    @Test
    public void appendsToANewDocumentOrCancels() throws Exception {
        FragmentActivity a = Screens.activity();
        PageGenerateTask t = new PageGenerateTask(a, 3, null, 3, 2, 1, 1, 0, 0, true, null);
        t.execute();
        Screens.await(() -> t.getStatus() == AsyncTask.Status.FINISHED);
        // The finished document holds 3 pages.
        assertEquals(3, t.doc.p());
        Rect box = t.doc.n(3).c();
        // At 72 points per inch, the third page is 14 × 72 = 1008 points wide and 8.5 × 72 = 612
        // tall.
        assertEquals(14 * 72, box.x2 - box.x1, 0.01);
        assertEquals(8.5 * 72, box.y2 - box.y1, 0.01);

        PageGenerateTask c = new PageGenerateTask(a, 1, null, 2, 1, 1, 1, 0, 0, false, null);
        c.progressDialog.show();
        // Cancelling the shown dialog cancels the task; the idle runs the cancel callback before
        // the check.
        c.progressDialog.cancel();
        Screens.idle();
        assertTrue(c.isCancelled());
    }
}
