/*
 * Supplies the pages of a signature pager: with saved signatures shown, page 0 is the
 * saved-signature picker and page 1 the create page, otherwise the create page is the only page.
 * The constructor captures the drawing options, which createSignatureFragment packs into the
 * create page's argument bundle, while listeners and toolbars are set directly as fields on each
 * new fragment. setPrimaryItem runs on page changes to rebind the listener and toolbar menu
 * handler for the visible page and relabel its edit item. It then shows the main toolbar and hides
 * the context toolbar.
 */
package com.soldebex.pdf.dialog.signature;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.R;

import app.signature.CreateSignatureMenuListener;
import app.signature.SavedSignatureMenuListener;

import app.listener.CreateSignatureListener;
import listeners.SignaturePickListener;

import java.util.HashMap;

public class SignatureFragmentAdapter extends d0 {

    public final String savedTitle;
    public final String createTitle;
    public final boolean showSavedSignature;
    public final CreateSignatureListener createListener;
    public final SignaturePickListener savedListener;
    public final Toolbar toolbar;
    public final Toolbar contextToolbar;
    public final int editTitleId;
    /**
     * Defaults to true, but the constructor always overwrites it, as it does
     * persistStoreSignature.
     */
    public boolean storeNewSignature = true;
    public boolean persistStoreSignature = true;

    public final int color;
    public final float strokeWidth;
    public final boolean signatureFromImage;
    /**
     * typedSignature and signatureColors are not set by the constructor; they are read only when a
     * create page is built, so they must be assigned before then to take effect.
     */
    public boolean typedSignature;
    public final boolean signaturePresets;
    public int[] signatureColors;
    public final HashMap<Integer, AnnotStyle> annotStyles;
    public final boolean pressureSensitive;

    /**
     * The page setPrimaryItem last handled, used to skip rebinding when the same page is reported
     * again.
     */
    public Fragment currentFragment;

    public SignatureFragmentAdapter(FragmentManager fm, String savedTitle, String createTitle, Toolbar toolbar,
                             Toolbar contextToolbar, int color, float strokeWidth,
                             boolean showSavedSignature, boolean signatureFromImage,
                             boolean signaturePresets,
                             int editTitleId, CreateSignatureListener createListener,
                             SignaturePickListener savedListener,
                             boolean pressureSensitive, HashMap<Integer, AnnotStyle> annotStyles,
                             boolean storeNewSignature, boolean persistStoreSignature) {
        super(fm);
        this.savedTitle = savedTitle;
        this.createTitle = createTitle;
        this.toolbar = toolbar;
        this.contextToolbar = contextToolbar;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.showSavedSignature = showSavedSignature;
        this.signatureFromImage = signatureFromImage;
        this.signaturePresets = signaturePresets;
        this.createListener = createListener;
        this.savedListener = savedListener;
        this.editTitleId = editTitleId;
        this.pressureSensitive = pressureSensitive;
        this.annotStyles = annotStyles;
        this.storeNewSignature = storeNewSignature;
        this.persistStoreSignature = persistStoreSignature;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With saved signatures shown, positions past 1 get a null title; with them hidden every
        // position maps to the create title.
        if (showSavedSignature) {
            switch (position) {
                case 0:
                    return savedTitle;
                case 1:
                    return createTitle;
                default:
                    return null;
            }
        } else {
            return createTitle;
        }
    }

    @Override
    public int getCount() {
        return showSavedSignature ? 2 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        // The picker receives its toolbars and listener as plain fields rather than arguments,
        // which is why setPrimaryItem sets its listener again when it becomes current.
        if (showSavedSignature) {
            switch (position) {
                case 0:
                    SavedSignaturePickerFragment fragment = new SavedSignaturePickerFragment();
                    fragment.toolbar = this.toolbar;
                    fragment.contextToolbar = this.contextToolbar;
                    fragment.listener = savedListener;
                    return fragment;
                default:
                    return createSignatureFragment();
            }
        } else {
            return createSignatureFragment();
        }
    }

    public CreateSignatureFragment createSignatureFragment() {
        // Both values are read at build time, so later changes affect only create pages built
        // afterwards.
        boolean typedSignature = this.typedSignature;
        int[] signatureColors = this.signatureColors;
        CreateSignatureFragment fragment = new CreateSignatureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_color", color);
        bundle.putFloat("bundle_stroke_width", strokeWidth);
        bundle.putBoolean("bundle_signature_from_image", signatureFromImage);
        bundle.putBoolean("bundle_typed_signature", typedSignature);
        bundle.putBoolean("bundle_signature_presets", signaturePresets);
        bundle.putBoolean("bundle_show_saved_signature", showSavedSignature);
        bundle.putBoolean("bundle_pressure_sensitive", pressureSensitive);
        bundle.putBoolean("bundle_store_new_signature", storeNewSignature);
        bundle.putBoolean("bundle_persist_store_signature", persistStoreSignature);
        bundle.putSerializable("annot_style_property", annotStyles);
        bundle.putIntArray("bundle_signature_colors", signatureColors);
        fragment.setArguments(bundle);
        // The listener and toolbar are set as fields, not bundle arguments, and setPrimaryItem
        // rebinds the listener when the page becomes current.
        fragment.createListener = createListener;
        fragment.toolbar = toolbar;
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,
                               @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // Acts only on an actual page change, since the pager calls this repeatedly for the same
        // current page.
        if (currentFragment != fragment) {
            currentFragment = fragment;
            if (fragment instanceof SavedSignaturePickerFragment) {
                SavedSignaturePickerFragment signaturePickerFragment = (SavedSignaturePickerFragment) fragment;
                signaturePickerFragment.listener = savedListener;

                Context context = container.getContext();
                if (signaturePickerFragment.toolbar != null) {
                    // Entering the picker ends any open selection mode and clears checked rows,
                    // then routes main-toolbar menu clicks to a handler bound to the picker.
                    if (signaturePickerFragment.actionMode != null) {
                        signaturePickerFragment.actionMode.finish();
                        signaturePickerFragment.actionMode = null;
                    }
                    signaturePickerFragment.resetSelection();
                    signaturePickerFragment.toolbar.setOnMenuItemClickListener(new SavedSignatureMenuListener(signaturePickerFragment, context));
                }
                // On the picker page the edit item uses the standard edit label; on the create
                // page it uses editTitleId.
                toolbar.getMenu().findItem(R.id.controls_action_edit).setTitle(R.string.tools_qm_edit);
            } else if (fragment instanceof CreateSignatureFragment) {
                CreateSignatureFragment createSignatureFragment = (CreateSignatureFragment) fragment;
                createSignatureFragment.createListener = createListener;

                container.getContext();
                Toolbar toolbar = createSignatureFragment.toolbar;
                if (toolbar != null) {
                    toolbar.setOnMenuItemClickListener(
                            new CreateSignatureMenuListener(createSignatureFragment));
                }
                this.toolbar.getMenu().findItem(R.id.controls_action_edit).setTitle(editTitleId);
            }
            // Every page switch shows the main toolbar and hides the context toolbar, so a
            // selection toolbar never stays up after a page change.
            this.toolbar.setVisibility(View.VISIBLE);
            this.contextToolbar.setVisibility(View.GONE);
        }
    }
}
