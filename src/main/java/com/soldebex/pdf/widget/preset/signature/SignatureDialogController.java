/*
 * Keeps track of the signature selection sheet currently shown for a lifecycle owner, closes it,
 * and passes the container's on-screen rectangle to it as containerBounds. The constructor
 * registers a lifecycle observer that calls disposables.clear() when the owner is destroyed, so it
 * must receive an owner whose lifecycle outlives this controller.
 */
package com.soldebex.pdf.widget.preset.signature;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import signature.SignatureViewModel;

public final class SignatureDialogController {
    public final LifecycleOwner owner;
    public final SignatureViewModel viewModel;
    public final Context context;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The dialog may be null, and both methods check for that before touching it.
     */
    public SignatureSelectionDialog dialog;

    public SignatureDialogController(@NonNull LifecycleOwner owner, SignatureViewModel viewModel, Context context) {
        this.context = context;
        this.viewModel = viewModel;
        this.owner = owner;
        this.owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposables.clear();
                }
            }
        });
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss(true);
        }
        // The reference is cleared even when the dialog was already null. Later dismiss and bounds
        // calls then do nothing until a new dialog is assigned.
        dialog = null;
    }

    public void updateDialogBounds(@Nullable ViewGroup container) {
        if (dialog != null) {
            if (container != null) {
                // For example, a container at window position (100, 200) with size 300x400 gives
                // Rect(100, 200, 400, 600). A null container clears the bounds instead.
                int[] containerLocation = new int[2];
                container.getLocationInWindow(containerLocation);
                dialog.containerBounds = new Rect(containerLocation[0],
                        containerLocation[1],
                        containerLocation[0] + container.getWidth(),
                        containerLocation[1] + container.getHeight());
            } else {
                dialog.containerBounds = null;
            }
        }
    }
}
