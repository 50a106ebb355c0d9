/*
 * Runs when deletion is confirmed: it deduplicates and sorts the selected positions, deletes each
 * signature's thumbnail and file from the highest position down, and drops successfully deleted
 * entries from the adapter. Afterwards it re-applies the create-button cap, clears the
 * selection and loads the saved signatures again, so the preset sheet drops the deleted ones.
 */
package com.soldebex.pdf.dialog.signature;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import adapters.SavedSignatureAdapter;

import utils.FileUtils;

public final class DeleteSignaturesListener implements DialogInterface.OnClickListener {
    public final List positions;
    public final SavedSignaturePickerFragment callback;

    public DeleteSignaturesListener(SavedSignaturePickerFragment fragment, ArrayList selectedPositions) {
        this.callback = fragment;
        this.positions = (List) selectedPositions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Drops duplicates through a set and sorts the passed-in list in place; for example [3, 1,
        // 3] becomes [1, 3].
        HashSet hashSet = new HashSet(this.positions);
        this.positions.clear();
        this.positions.addAll(hashSet);
        Collections.sort(this.positions);
        // remove from the highest position down so earlier indices stay valid
        for (int i = this.positions.size() - 1; i >= 0; --i) {
            int currentIndex = (Integer) this.positions.get(i);
            SavedSignaturePickerFragment objectsHolder = this.callback;
            SavedSignatureAdapter adapter = objectsHolder.stampAdapter;
            File annot = adapter.files.get(currentIndex);

            File thumbnail;
            boolean isDeleted;
            thumbnail = FileUtils.getThumbnailFile(adapter.contextRef.get(), annot);
            // The thumbnail is removed whenever it exists, independent of whether the signature
            // file itself deletes.
            if (thumbnail != null && thumbnail.exists()) {
                thumbnail.delete();
            }
            isDeleted = annot.delete();

            SavedSignaturePickerFragment owner = this.callback;
            SavedSignatureAdapter adapter2 = owner.stampAdapter;
            // Only a successful file delete removes the entry from the adapter's list and tells the
            // adapter of the removal.
            if (isDeleted) {
                adapter.files.remove(currentIndex);
                adapter2.notifyItemRemoved(currentIndex);
            }
        }

        SavedSignaturePickerFragment owner = this.callback;
        // Applies the same cap rule as the picker's observer, using the adapter's item count after
        // the removals.
        owner.createNewButton.setVisibility(SignatureDialogFragment.maxSignatureCount == -1 || owner.stampAdapter.getItemCount() < SignatureDialogFragment.maxSignatureCount ? View.VISIBLE : View.GONE);

        owner.resetSelection();
        if (owner.viewModel != null) {
            owner.viewModel.loadSignatures(owner.getActivity(), null);
        }
    }
}
