// The signature dialog's saved page: listing with thumbnails, selection mode, confirmed delete (the list reloaded) with the count cap, picking.
package com.soldebex.pdf.dialog.signature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import model.SavedSignatureItem;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SavedSignaturePickerFragmentTest {
    @Test
    public void savedSignatures() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Three empty files with mtimes of 1, 2 and 3 million ms make s2 the newest, s1 next and
        // s0 the oldest.
        File dir = new File(activity.getFilesDir(), "signatures");
        dir.mkdirs();
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new File(dir, "s" + i + ".pdf");
            files[i].createNewFile();
            files[i].setLastModified(1_000_000L * (i + 1));
        }
        // Only s1 gets a thumbnail, an 8×8 PNG filled red, stored where FileUtils expects it.
        File thumbnail = FileUtils.getThumbnailFile(activity, files[1]);
        thumbnail.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        SignatureDialogFragment dialog = new SignatureDialogFragment();
        dialog.pickListener = picked::add;
        // The cap equals the file count, so the create button should start hidden; the field is
        // static and outlives this test, so the finally block sets it back to -1.
        SignatureDialogFragment.maxSignatureCount = 3;
        try {
            dialog.show(activity.getSupportFragmentManager(), "sig");
            shadowOf(Looper.getMainLooper()).idle();
            SavedSignaturePickerFragment picker = (SavedSignaturePickerFragment) dialog.getChildFragmentManager().findFragmentById(R.id.signature_pager);
            // Files are listed some time after show, so this polls until the adapter holds all
            // three.
            for (int i = 0; i < 100 && picker.stampAdapter.files.size() < 3; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Row order is newest first: s2, s1, s0.
            assertEquals(files[2], picker.stampAdapter.files.get(0));
            assertEquals(View.GONE, picker.createNewButton.getVisibility());
            ViewGroup rows = picker.getView().findViewById(R.id.stamp_list);
            // the thumbnail decodes
            ImageView image = rows.getChildAt(1).findViewById(R.id.signature_thumbnail);
            for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The centre pixel of the decoded drawable shows the image came from the PNG.
            assertEquals(Color.RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(4, 4));

            // long press starts the mode with that row; a tap adds another; delete asks first
            assertTrue(rows.getChildAt(0).performLongClick());
            assertEquals(View.VISIBLE, picker.contextToolbar.getVisibility());
            rows.getChildAt(2).performClick();
            assertTrue(picked.isEmpty());
            picker.contextToolbar.getMenu().performIdentifierAction(R.id.controls_signature_action_delete, 0);
            // Both files still exist until the confirm dialog's positive button is pressed.
            assertTrue(files[0].exists() && files[2].exists());
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(files[0].exists() || files[2].exists());
            // One row (s1) remains, below the cap, so the create button returns and the selection
            // count drops to zero.
            assertEquals(1, rows.getChildCount());
            assertEquals(View.VISIBLE, picker.createNewButton.getVisibility());
            assertEquals(0, picker.selectionTracker.checkedItemCount);
            // the saved signatures are loaded again: the preset sheet's list lost the deleted ones
            List<SavedSignatureItem> saved = picker.viewModel.signaturesLiveData.getValue();
            // The view model reloads later, so this polls until only one item is left.
            for (int i = 0; i < 100 && saved.size() > 1; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                saved = picker.viewModel.signaturesLiveData.getValue();
            }
            assertEquals(files[1].getAbsolutePath(), saved.get(0).filePath);
            // The mode is ended before the next step, which starts it again a different way.
            picker.actionMode.finish();

            // the edit item starts the mode too
            picker.toolbar.getMenu().performIdentifierAction(R.id.controls_action_edit, 0);
            assertNotNull(picker.actionMode);
            // While the mode is active the regular toolbar is hidden.
            assertEquals(View.GONE, picker.toolbar.getVisibility());
            picker.actionMode.finish();

            // Row 0 is now s1, so a plain tap picks its absolute path, and idling lets the dialog
            // dismiss.
            rows.getChildAt(0).performClick();
            assertEquals(files[1].getAbsolutePath(), picked.get(0));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        } finally {
            // Runs even when an assertion fails, so later tests see the static cap at -1.
            SignatureDialogFragment.maxSignatureCount = -1;
        }
    }
}
