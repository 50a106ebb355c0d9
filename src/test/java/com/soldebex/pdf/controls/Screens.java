// Test support: an activity, a viewer over a PDFBox document, showing a dialog and waiting for background work.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.soldebex.common.Handles;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;

import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.Robolectric;

/**
 * Each helper runs on the test thread and drives the main looper by hand, since Robolectric runs
 * queued main-thread work only when asked.
 */
public final class Screens {
    public static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public static PDFViewCtrl viewer(FragmentActivity a, PDDocument d) {
        // The PDFBox document is registered with Handles and the result wrapped in a PDFDoc; tests
        // read it back through Handles.get.
        PDFViewCtrl v = new PDFViewCtrl(a);
        v.setDoc(new PDFDoc(Handles.put(d)));
        return v;
    }

    public static <T extends DialogFragment> T show(FragmentActivity a, T f) {
        // Every dialog is shown with the tag dialog, and idling commits the transaction so getView
        // is non-null on return.
        f.show(a.getSupportFragmentManager(), "dialog");
        idle();
        return f;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 3000 times at 20 ms, about 60 s, running main-looper work between checks;
        // the final assert fails the test if done is still false.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
