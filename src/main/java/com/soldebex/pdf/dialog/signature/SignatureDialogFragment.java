/*
 * The signature dialog: a toolbar over a pager with the saved-signature picker and the create
 * page. A picked or created signature goes on to the listeners given, then the dialog closes;
 * maxSignatureCount caps the saved signatures (-1: no cap).
 */
package com.soldebex.pdf.dialog.signature;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.t0_2;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.signature.SignaturePager;

import java.io.File;

import app.listener.CreateSignatureListener;
import listeners.SignaturePickListener;
import signature.SignatureViewModel;

/**
 * Sits as both the pick listener and the create listener of its own pages (this is passed twice
 * below). It forwards to createListener and pickListener, which callers set before the dialog is
 * shown, as Signature.showSignaturePickerDialog does.
 */
public class SignatureDialogFragment extends DialogFragment implements SignaturePickListener, CreateSignatureListener {

    /**
     * Which page the pager opens on: MODE_CREATE selects page 1 and MODE_SAVED selects page 0.
     */
    public enum c_2 {
        MODE_CREATE,
        MODE_SAVED
    }

    /**
     * Static, so the value is shared by every instance of the dialog rather than set per dialog.
     */
    public static int maxSignatureCount = -1;

    public SignaturePager viewPager;
    public c_2 mode = c_2.MODE_SAVED;
    /**
     * Copied into the adapter only when the view is created, so it must be set before the dialog
     * is shown.
     */
    public boolean typedSignature = true;
    public CreateSignatureListener createListener;
    public SignaturePickListener pickListener;
    private SignatureFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_dialog, container, false);
        Toolbar toolbar = view.findViewById(R.id.signature_toolbar);
        toolbar.inflateMenu(R.menu.fragment_signature_dialog);
        toolbar.setNavigationIcon(view.getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel));
        toolbar.setNavigationOnClickListener(v -> dismiss());
        adapter = new SignatureFragmentAdapter(getChildFragmentManager(), getString(R.string.signature_saved_title),
                getString(R.string.signature_create_title), toolbar, view.findViewById(R.id.signature_context_toolbar),
                Color.BLACK, 2f, true, false, true, R.string.signature_use, this, this, false, null, true, true);
        adapter.typedSignature = typedSignature;
        viewPager = view.findViewById(R.id.signature_pager);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the pager already has both pages to choose from.
        viewPager.setCurrentItem(mode == c_2.MODE_CREATE ? 1 : 0);
        return view;
    }

    @Override
    public void onSignatureSelected(String filePath) {
        if (pickListener != null) {
            pickListener.onSignatureSelected(filePath);
        }
        // The dialog closes after a pick whether or not a pickListener is set.
        dismiss();
    }

    @Override
    public void onSignatureCreated(String filePath, boolean storeSignature) {
        // There are three cases. A null path forwards and leaves the dialog open. A path with
        // storeSignature false forwards and closes. A path with storeSignature true also saves a
        // thumbnail when the create page is current, and reloads the saved signatures before it
        // forwards and closes.
        if (filePath != null && storeSignature) {
            if (adapter.currentFragment instanceof CreateSignatureFragment) {
                ((CreateSignatureFragment) adapter.currentFragment).saveThumbnail(new File(filePath));
            }
            // Skipped once the fragment is no longer attached to an activity, since the reload
            // needs one.
            if (getActivity() != null) {
                t0_2.f(getActivity(), SignatureViewModel.class).loadSignatures(getActivity(), null);
            }
        }
        if (createListener != null) {
            createListener.onSignatureCreated(filePath, storeSignature);
        }
        if (filePath != null) {
            dismiss();
        }
    }

    @Override
    public void onAnnotStyleDialogFragmentDismissed(AnnotStyleDialogFragment dialog) {
        if (createListener != null) {
            createListener.onAnnotStyleDialogFragmentDismissed(dialog);
        }
    }
}
