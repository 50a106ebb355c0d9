/*
 * Shows a themed bottom sheet that offers up to two saved signatures as quick picks, plus buttons
 * to go back, manage signatures or create a new one. onCreateView binds the views and wires their
 * clicks. Each click goes through the listener, which is cast to PresetController's
 * SignatureSelectionListener to reach the controller and its view models. The theme colors are
 * applied after that. Picking a saved signature applies its file to the currently selected preset
 * and closes the sheet through the controller's signaturePresets. updatePresetFiles and
 * setButtonVisibility are the public ways to change the sheet later, and both ignore calls made
 * before the lifecycle reaches CREATED.
 */
package com.soldebex.pdf.widget.preset.signature;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.velnetec.PresetController;
import app.velnetec.PresetController.SignatureSelectionListener;
import app.velnetec.PresetTheme;

import model.SavedSignatureItem;

import com.google.android.material.button.MaterialButton;
import com.soldebex.pdf.dialog.base.BaseBottomDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.preset.component.view.PresetSingleButton;

import java.io.File;
import java.util.List;

import utils.ViewUtils;

import signature.SignatureDialog;
import signature.SignatureViewModel;

public class SignatureSelectionDialog extends BaseBottomDialogFragment {

    /**
     * These quick-pick slots show the saved signatures at list index 0 and 1. They are assigned in
     * onCreateView, so they are null until then.
     */
    public PresetSingleButton firstSignButton;
    public PresetSingleButton secondSignButton;
    /**
     * This text is shown whenever fewer than two signatures are listed. With two it becomes
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public TextView additionalSignatureText;

    /**
     * The listener must be a PresetController.SignatureSelectionListener, because every click
     * handler casts it to that type. While it is null, every click except back does nothing.
     */
    @Nullable
    public Listener listener = null;
    /**
     * The theme is resolved in onCreateView from the view's context, and styleButton reads it, so
     * styleButton must not run before that.
     */
    public PresetTheme themeColors;
    public AppCompatImageView backButton;
    public MaterialButton manageButton;
    public MaterialButton createButton;

    /**
     * This interface has no methods. The real callbacks are reached by casting the listener to
     * SignatureSelectionListener.
     */
    public interface Listener {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.preset_signature_content;
    }

    @Override
    public final String getTagName() {
        return SignatureSelectionDialog.class.getName();
    }

    @Override
    public final Dialog onCreateDialog(@Nullable FragmentActivity savedInstanceState) {
        // The dialog is built as a SignatureDialog that receives this fragment and the
        // SignatureSelectionDialogStyle theme.
        return new SignatureDialog(this, savedInstanceState, R.style.SignatureSelectionDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        themeColors = PresetTheme.fromContext(view.getContext());

        View contentBackground = view.findViewById(R.id.content_background);
        firstSignButton = view.findViewById(R.id.first_sig);
        secondSignButton = view.findViewById(R.id.second_sig);
        backButton = view.findViewById(R.id.back_button);
        manageButton = view.findViewById(R.id.manage_button);
        createButton = view.findViewById(R.id.create_button);
        additionalSignatureText = view.findViewById(R.id.additional_signature);

        firstSignButton.setArrowIconVisible(false);
        firstSignButton.n(true);
        firstSignButton.setPreviewSize(96, 120);

        secondSignButton.setArrowIconVisible(false);
        secondSignButton.n(true);
        secondSignButton.setPreviewSize(96, 120);

        firstSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes through three guards: a listener, a selected preset and a
                // non-null saved-signature list. If any one is missing, the click is silently
                // ignored.
                if (listener != null) {
                    SignatureSelectionListener selectionListener = (SignatureSelectionListener) listener;
                    PresetController controller = selectionListener.controller;
                    if (controller.getViewModel().currentState() != null) {
                        SignatureViewModel viewModel = controller.getPresetStore();
                        if (viewModel.signaturesLiveData.getValue() != null) {
                            String presetId = controller.getViewModel().currentState().key();
                            List<SavedSignatureItem> signatures = viewModel.signaturesLiveData.getValue();
                            // apply the first saved signature
                            if (signatures.size() > 0) {
                                // The file path at index 0 is applied under the selected preset's
                                // id. Then the sheet is closed through the controller, whose
                                // dismissDialog also clears its reference to this dialog.
                                app.velnetec.SignatureSavedListener.applySignature(controller, controller.getToolHelper().toolManager, 1002, signatures.get(0).filePath, presetId, 0);
                                controller.getSignaturePresets().dismissDialog();
                            }
                        }
                    }
                }
            }
        });

        secondSignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    SignatureSelectionListener selectionListener = (SignatureSelectionListener) listener;
                    PresetController controller = selectionListener.controller;
                    if (controller.getViewModel().currentState() != null) {
                        SignatureViewModel viewModel = controller.getPresetStore();
                        if (viewModel.signaturesLiveData.getValue() != null) {
                            String presetId = controller.getViewModel().currentState().key();
                            List<SavedSignatureItem> signatures = viewModel.signaturesLiveData.getValue();
                            // apply the second saved signature, or open the signature dialog if there is none
                            if (signatures.size() > 1) {
                                app.velnetec.SignatureSavedListener.applySignature(controller, controller.getToolHelper().toolManager, 1002, signatures.get(1).filePath, presetId, 0);
                                controller.getSignaturePresets().dismissDialog();
                            } else {
                                // With fewer than two saved signatures, this slot opens the
                                // signature dialog with false, the same flag the manage button
                                // passes.
                                selectionListener.openSignatureDialog(false);
                            }
                        }
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the sheet directly. Unlike the controller's dismissDialog, it leaves
                // the controller's dialog reference untouched.
                dismiss(true);
            }
        });

        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manage button passes false and the create button passes true. That flag is
                // the only difference between their two calls.
                if (listener != null) {
                    ((SignatureSelectionListener) listener).openSignatureDialog(false);
                }
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ((SignatureSelectionListener) listener).openSignatureDialog(true);
                }
            }
        });
        // lets the user create a new signature when fewer than two signatures are shown
        additionalSignatureText.setOnClickListener(v -> {
            if (listener != null) {
                ((SignatureSelectionListener) listener).openSignatureDialog(true);
            }
        });

        // style
        contentBackground.setBackgroundColor(themeColors.backgroundColor);
        // Both quick-pick slots get the same theme colors through styleButton.
        styleButton(firstSignButton);
        styleButton(secondSignButton);

        backButton.setColorFilter(themeColors.iconColor);

        ViewUtils.setTextViewDrawableTint(themeColors.iconColor, additionalSignatureText);
        additionalSignatureText.setTextColor(themeColors.iconColor);

        manageButton.setTextColor(themeColors.accentColor);
        // Manage is outlined in the accent color, while create is filled with the accent color and
        // uses background-colored text.
        manageButton.setStrokeColor(ColorStateList.valueOf(themeColors.accentColor));

        createButton.setTextColor(themeColors.backgroundColor);
        createButton.setBackgroundColor(themeColors.accentColor);

        return view;
    }

    /**
     * Every state color from the theme is copied onto the button. Its own background is
     * transparent so the content background color shows through, and its empty state uses the
     * new-signature string.
     */
    public final void styleButton(PresetSingleButton button) {
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setIconColor(themeColors.iconColor);
        button.setExpandStyleIconColor(themeColors.expandStyleIconColor);
        button.setSelectedIconColor(themeColors.selectedIconColor);
        button.setDisabledIconColor(themeColors.disabledIconColor);
        button.setSelectedBackgroundColor(themeColors.selectedBackgroundColor);
        button.setClientBackgroundColor(themeColors.backgroundColor);
        button.setEmptyState(R.string.tools_qm_new_signature);
    }

    public final void updatePresetFiles(List<String> signatureFiles) {
        // Calls made before the fragment reaches CREATED, or after it is DESTROYED, are dropped
        // without touching any views.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }

        // With three paths, only the first two are shown and the third is ignored. With one path,
        // the second slot is GONE and the additional-signature text appears. With an empty list,
        // both slots are GONE.
        if (signatureFiles.size() >= 2) {
            String firstSignFilepath = signatureFiles.get(0);
            String secondSignFilepath = signatureFiles.get(1);
            firstSignButton.setPresetFile(new File(firstSignFilepath));
            secondSignButton.setPresetFile(new File(secondSignFilepath));
            firstSignButton.setVisibility(View.VISIBLE);
            secondSignButton.setVisibility(View.VISIBLE);
            additionalSignatureText.setVisibility(View.INVISIBLE);
        } else if (signatureFiles.size() == 1) {
            String firstSignFilepath = signatureFiles.get(0);
            firstSignButton.setPresetFile(new File(firstSignFilepath));
            firstSignButton.setVisibility(View.VISIBLE);
            secondSignButton.setVisibility(View.GONE);
            additionalSignatureText.setVisibility(View.VISIBLE);
        } else {
            firstSignButton.setVisibility(View.GONE);
            secondSignButton.setVisibility(View.GONE);
            additionalSignatureText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The id must be one of the six view ids from preset_signature_content. Any other id is
     * ignored, and the same lifecycle guard applies.
     */
    public final void setButtonVisibility(int id, int visibility) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        if (id == R.id.first_sig) {
            firstSignButton.setVisibility(visibility);
        } else if (id == R.id.second_sig) {
            secondSignButton.setVisibility(visibility);
        } else if (id == R.id.back_button) {
            backButton.setVisibility(visibility);
        } else if (id == R.id.manage_button) {
            manageButton.setVisibility(visibility);
        } else if (id == R.id.create_button) {
            createButton.setVisibility(visibility);
        } else if (id == R.id.additional_signature) {
            additionalSignatureText.setVisibility(visibility);
        }
    }
}
