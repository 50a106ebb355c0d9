// The signature preset sheet opened from the single preset button: quick picks, count cap, picking one; one sheet at a time.
package com.soldebex.pdf.widget.preset.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t0_2;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.dialog.signature.SignatureDialogFragment;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import app.velnetec.AnnotStyleViewModel;
import app.velnetec.PresetController;
import presetbar.PresetPanel;
import signature.SignatureViewModel;
import toolstate.ToolHelper;

@RunWith(RobolectricTestRunner.class)
public class SignatureSelectionDialogTest {
    /**
     * These are filled by start and read by each test afterwards.
     */
    private FragmentActivity activity;
    private ToolManager toolManager;
    private AnnotStyleViewModel vm;
    private PresetPanel panel;
    private PresetController controller;

    /**
     * The files are built the same way as in the picker test, but the thumbnail path for s2 is
     * written by hand under cacheDir/signature_thumbnails, so only s2, the newest, has one.
     */
    private File start() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File dir = new File(activity.getFilesDir(), "signatures");
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            new File(dir, "s" + i + ".pdf").createNewFile();
            new File(dir, "s" + i + ".pdf").setLastModified(1_000_000L * (i + 1));
        }
        File thumbnail = new File(activity.getCacheDir(), "signature_thumbnails/s2.pdf.png");
        thumbnail.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both view models come from the same activity and t0_2.f, so vm here is the one the
        // controller updates.
        toolManager = new ToolManager(new PDFViewCtrl(activity), 0);
        vm = t0_2.f(activity, AnnotStyleViewModel.class);
        SignatureViewModel signatures = t0_2.f(activity, SignatureViewModel.class);
        panel = new PresetPanel(activity, null);
        activity.setContentView(panel);
        // Only the SIGNATURE button type is passed, so the panel is driven just for signatures.
        controller = new PresetController(activity, activity.getSupportFragmentManager(), vm, new ToolHelper(toolManager),
                signatures, panel, new HashSet<>(List.of(ToolbarButtonType.SIGNATURE)));
        // Presets and tool styles read later (presetAt(0), getTool().annotStyles) come from this
        // signature tool.
        toolManager.setTool(toolManager.createTool(ToolManager.ToolMode.SIGNATURE, null));
        // Polls about two seconds for the three saved signatures to load before the sheet opens.
        for (int i = 0; i < 100 && signatures.signaturesLiveData.getValue().size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dir;
    }

    @Test
    public void oneSheet() throws Exception {
        start();
        panel.singleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignatureSelectionDialog sheet = controller.getSignaturePresets().dialog;
        // a second tap keeps the open sheet; "New signature" closes it under the signature dialog
        panel.singleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sheet, activity.getSupportFragmentManager().findFragmentByTag(sheet.getTagName()));
        assertSame(sheet, controller.getSignaturePresets().dialog);
        sheet.createButton.performClick();
        // idleFor moves the clock a second ahead, which also runs delayed main-looper work, before
        // checking that the sheet is gone and the dialog tagged signature_dialog is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(sheet.getTagName()));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("signature_dialog"));
    }

    @Test
    public void quickPicks() throws Exception {
        File dir = start();
        // With three saved signatures and a cap of three, the create button should be GONE
        // (checked below); the finally block sets the static back to -1.
        SignatureDialogFragment.maxSignatureCount = 3;
        try {
            panel.singleButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SignatureSelectionDialog sheet = controller.getSignaturePresets().dialog;
            // The quick-pick buttons fill in only after the list arrives, so this waits for the
            // second one.
            for (int i = 0; i < 100 && sheet.secondSignButton.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // the first shows its thumbnail image, the second (without one) its name
            assertEquals("", ((TextView) sheet.firstSignButton.getChildAt(1)).getText().toString());
            assertNotNull(((ImageView) sheet.firstSignButton.getChildAt(0)).getDrawable());
            assertEquals("s1.pdf", ((TextView) sheet.secondSignButton.getChildAt(1)).getText().toString());
            assertEquals(View.INVISIBLE, sheet.additionalSignatureText.getVisibility());
            assertEquals(View.GONE, sheet.createButton.getVisibility());

            // Picking closes the sheet and clears the controller's reference to it.
            sheet.secondSignButton.performClick();
            assertNull(controller.getSignaturePresets().dialog);
            // The picked file's absolute path becomes the presetId, both in the first preset style
            // and in the current tool's style.
            assertEquals(new File(dir, "s1.pdf").getAbsolutePath(), vm.currentState().presetAt(0).annotStyles.get(0).presetId);
            assertEquals(new File(dir, "s1.pdf").getAbsolutePath(), toolManager.getTool().annotStyles.get(0).presetId);
            // The preset preview loads later, so this polls until it has a file.
            for (int i = 0; i < 100 && (vm.presetPreview.getValue() == null || vm.presetPreview.getValue().file == null); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("s1.pdf", vm.presetPreview.getValue().file.getName());
        } finally {
            SignatureDialogFragment.maxSignatureCount = -1;
        }
    }
}
