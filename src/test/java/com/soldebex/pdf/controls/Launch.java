// The start (not a test): runs the launcher with the document given as -Ddoc on Robolectric, prints what
// its screen holds and writes a PNG of the window to app/target/screen.png.
package com.soldebex.pdf.controls;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void run() throws Exception {
        // Without -Ddoc the intent is sent with null data.
        String doc = System.getProperty("doc");
        // setup drives the activity through create, start and resume, so its views exist on
        // return.
        ViewerActivity a = Robolectric.buildActivity(ViewerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(doc == null ? null : Uri.parse(doc))).setup().get();
        PdfViewCtrlTabHostFragment2 host = a.host;
        // Waits until the switcher has a state and then for any sign that the launch has settled:
        // no tab, a tab with its document, a toast or a dialog, so a failed open also ends the
        // wait.
        ViewerActivityTest.idle(() -> host.switcherViewModel.state.getValue() != null && (host.getCurrentTabFragment() == null || host.getCurrentTabFragment().pdfDoc != null
                || ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != null));
        // tab is null when there is no current tab, which the page line below allows for.
        PdfViewCtrlTabBaseFragment tab = host.getCurrentTabFragment();
        System.out.println("title: " + a.getActionBar().getTitle());
        System.out.println("toolbar: " + host.titleView.getText());
        System.out.println("tabs: " + host.getTabCount());
        System.out.println("page: " + (tab == null ? "" : tab.pageIndicator.getText()));
        // Printed only when a toast was shown, so the output has no empty toast line.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an AlertDialog that is still showing has its title printed.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle());
        }
        // Drawing the decor view captures everything in the window; native graphics mode is what
        // makes the drawing produce real pixels.
        View window = a.getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(png));
        // basedir defaults to the working directory; the target folder must already exist, because
        // FileOutputStream does not create folders.
        File out = new File(System.getProperty("basedir", "."), "target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            png.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }
}
