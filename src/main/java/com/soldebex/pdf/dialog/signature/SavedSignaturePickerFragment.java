/*
 * Shows the saved signatures as a one-column list. Tapping a row hands that file's absolute path
 * to the listener, and a long press starts a multi-select mode whose delete action removes the
 * chosen files after confirmation. onCreate fetches the view model, and onViewCreated wires the
 * list, selection tracker, adapter and a LiveData observer that rebuilds the adapter's file list
 * whenever the saved signatures change. listener, toolbar and contextToolbar are assigned from
 * outside, and a non-null actionMode is what switches taps from picking to toggling selection.
 * Every path that closes the mode clears the checked positions.
 */
package com.soldebex.pdf.dialog.signature;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.recyclerview.SimpleRecyclerView;

import adapters.SavedSignatureAdapter;

import model.SavedSignatureItem;

import listeners.SignaturePickListener;

import selection.RecyclerSelectionHelper;
import selection.SignatureSelectionTracker;

import utils.SignaturePickerMenu;
import utils.ViewUtils;

import signature.SignatureViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedSignaturePickerFragment extends Fragment {

    /**
     * Receives the chosen signature's absolute path; when it is null, taps pick nothing and the
     * create button does nothing.
     */
    public SignaturePickListener listener;
    /**
     * Tracks which list positions are checked; it is created in onViewCreated, so only code that
     * null-checks it, like resetSelection, may run before then.
     */
    public SignatureSelectionTracker selectionTracker;
    /**
     * Owns the current list of signature files; its files list is replaced whole on each LiveData
     * update and shrunk in place by DeleteSignaturesListener.
     */
    public SavedSignatureAdapter stampAdapter;
    public Button createNewButton;
    public Toolbar toolbar;
    public Toolbar contextToolbar;
    /**
     * Stays null if no activity was attached at onCreate, and then the observer is never
     * registered and the list stays empty.
     */
    public SignatureViewModel viewModel = null;
    /**
     * Non-null exactly while multi-select is active; every path that ends the mode sets it back to
     * null.
     */
    public SignaturePickerMenu actionMode;

    public static final int defaultPosition = 0;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view;

        view = inflater.inflate(R.layout.fragment_saved_signature_picker, container, false);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the adapter's pending load when the fragment stops; this relies on onViewCreated
        // having already created the adapter.
        stampAdapter.loader.cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Context context = view.getContext();

        // Reads the item background color from the theme, falling back to the utility variant
        // color; the TypedArray must be recycled once read.
        TypedArray styledAttributes =
                context.obtainStyledAttributes(
                        null,
                        R.styleable.SavedSignaturePickerDialogTheme,
                        R.attr.pt_saved_signature_picker_dialog_style,
                        R.style.PTSavedSignaturePickerDialogTheme);
        int itemBackgroundColor =
                styledAttributes.getColor(
                        R.styleable.SavedSignaturePickerDialogTheme_itemBackgroundColor,
                        context.getResources().getColor(R.color.pt_utility_variant_color));
        styledAttributes.recycle();

        createNewButton = view.findViewById(R.id.create_new_signature_btn);
        createNewButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // switch the pager to the "create signature" page
                        if (listener != null) {
                            ((SignatureDialogFragment) listener).viewPager.setCurrentItem(1);
                        }
                    }
                });

        SimpleRecyclerView stampList = view.findViewById(R.id.stamp_list);
        // A grid with a span count of 1 lays the signatures out as a single column.
        stampList.setLayoutManager(new GridLayoutManager(context, 1));

        RecyclerSelectionHelper selectionHelper = new RecyclerSelectionHelper();
        selectionHelper.attachToRecyclerView(stampList);
        // With no selection mode open a tap picks that signature; while the mode is open the tap
        // toggles that row's checked state instead.
        selectionHelper.itemClickListener =
                new RecyclerSelectionHelper.ItemClickListener() {
                    @Override
                    public void onItemClick(
                            @NonNull RecyclerView recyclerView, @NonNull View view, int pos) {
                        if (actionMode == null) {
                            File file = null;
                            // The bounds check keeps an out-of-range position from indexing past
                            // the file list; such a tap then picks nothing.
                            if (pos >= 0 && pos < stampAdapter.files.size()) {
                                file = stampAdapter.files.get(pos);
                            }
                            if (listener != null && null != file) {
                                listener.onSignatureSelected(file.getAbsolutePath());
                            }
                        } else {
                            // Flips the row's checked state and invalidates the mode so its title
                            // shows the new count.
                            boolean selected = !selectionTracker.isItemChecked(pos);
                            selectionTracker.setItemChecked(pos, selected);
                            actionMode.invalidate();
                        }
                    }
                };
        // A long press starts selection mode with the pressed row already checked; returning false
        // while a mode is open leaves that press unconsumed.
        selectionHelper.itemLongClickListener =
                new RecyclerSelectionHelper.MenuCreatorDialogFragmentHolder() {
                    @Override
                    public boolean onItemLongClick(@NonNull View view, int pos) {
                        if (actionMode == null) {
                            selectionTracker.setItemChecked(pos, true);
                            actionMode =
                                    new SignaturePickerMenu(
                                            context,
                                            SavedSignaturePickerFragment.this.contextToolbar);
                            // The mode is given the main toolbar as well as the context toolbar,
                            // then started with actionModeCallback, which fills its menu and
                            // title.
                            actionMode.setMainToolbar(SavedSignaturePickerFragment.this.toolbar);
                            actionMode.startActionMode(actionModeCallback);
                            return true;
                        }
                        return false;
                    }
                };

        // If the tracker is already bound to a different list, its choices are cleared before it
        // is rebound to this one, so stale positions never carry over.
        selectionTracker = new SignatureSelectionTracker();
        RecyclerView attachedView = selectionTracker.recyclerView;
        if (attachedView != stampList) {
            if (attachedView != null) {
                selectionTracker.clearChoices();
            }
            selectionTracker.recyclerView = stampList;
        }
        selectionTracker.initialize();
        // The adapter receives the tracker, and the tracker's data observer is registered on the
        // adapter so it hears about every data change.
        stampAdapter = new SavedSignatureAdapter(context, selectionTracker);
        stampAdapter.registerAdapterDataObserver(selectionTracker.dataObserver);

        if (viewModel != null) {
            // Observed with the fragment as lifecycle owner, so updates arrive only while the
            // fragment is at least started and stop when it is destroyed.
            viewModel.signaturesLiveData.observe(
                    this,
                    new Observer<List<SavedSignatureItem>>() {
                        @Override
                        public void onChanged(@Nullable List<SavedSignatureItem> savedSignatureItems) {
                            // Each item becomes a File from its stored path, and the adapter gets
                            // its own list copy, which deletions later shrink in place.
                            List<File> files = new ArrayList<>();
                            for (SavedSignatureItem item : savedSignatureItems) {
                                File f = new File(item.filePath);
                                files.add(f);
                            }
                            stampAdapter.files = new ArrayList<>(files);
                            stampAdapter.notifyDataSetChanged();
                            // The create button shows when there is no cap (maxSignatureCount of
                            // -1) or fewer items than the cap; with a cap of 3, two saved
                            // signatures keep it visible and three hide it.
                            createNewButton.setVisibility(SignatureDialogFragment.maxSignatureCount == -1 || savedSignatureItems.size() < SignatureDialogFragment.maxSignatureCount ? View.VISIBLE : View.GONE);
                        }
                    });
        }
        stampList.setAdapter(stampAdapter);

        TextView newGuideText = view.findViewById(R.id.new_custom_stamp_guide_text_view);
        newGuideText.setText(R.string.signature_new_guide);

        view.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only key-up events are considered, so a single back press is acted on
                        // once rather than on both down and up.
                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            return false;
                        }

                        boolean hasHandled = false;
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // back closes the selection mode if it is open
                            if (isAdded() && actionMode != null) {

                                if (actionMode != null) {
                                    // Ends the mode, forgets it and clears the checked rows; the
                                    // key counts as handled only when a mode was actually open, so
                                    // otherwise back falls through.
                                    actionMode.finish();
                                    actionMode = null;
                                    hasHandled = true;
                                }
                                resetSelection();
                            }
                        }

                        return hasHandled;
                    }
                });
    }

    /**
     * Clears every checked position and, if a mode is still open, invalidates it so its title
     * count updates; both fields are null-checked, so it also works before onViewCreated.
     */
    public void resetSelection() {
        if (selectionTracker != null) {
            selectionTracker.clearChoices();
        }
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    /**
     * Drives the selection mode's menu, item clicks, title and teardown for the long-press path
     * above.
     */
    public final SignaturePickerMenu.ContextActionModeCallback actionModeCallback =
            new SignaturePickerMenu.ContextActionModeCallback() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onCreateActionMode(SignaturePickerMenu actionMode, Menu menu) {
                    int menuRes = R.menu.cab_fragment_saved_signature;
                    Toolbar actionMenu = actionMode.toolbar;
                    // The context toolbar's menu is cleared before the delete menu is loaded, so
                    // starting the mode again does not stack duplicate items.
                    if (actionMenu != null) {
                        actionMenu.getMenu().clear();
                        actionMenu.inflateMenu(menuRes);
                    }
                }

                @Override
                public boolean onActionItemClicked(MenuItem item) {
                    int id = item.getItemId();
                    // Keeps only positions whose flag is true, since the array may hold keys
                    // mapped to false; for example {0:true, 2:false, 4:true} yields [0, 4].
                    SparseBooleanArray selectedPositions = selectionTracker.getCheckedItemPositions();
                    int selectedNum = selectedPositions.size();
                    ArrayList<Integer> selectedPositionArray = new ArrayList<>();
                    for (int i = 0; i < selectedNum; i++) {
                        if (selectedPositions.valueAt(i)) {
                            selectedPositionArray.add(selectedPositions.keyAt(i));
                        }
                    }
                    int numSelectedRows = selectedPositionArray.size();
                    // With nothing selected the click is not consumed and no dialog appears.
                    if (numSelectedRows == 0) {
                        return false;
                    }
                    if (id == R.id.controls_signature_action_delete) {
                        // Deletion waits for confirmation; the positive button passes this
                        // fragment and the selected positions to DeleteSignaturesListener, which
                        // removes the files and updates the list.
                        AlertDialog confirmDeleteDialog =
                                new AlertDialog.Builder(getContext())
                                        .setMessage(R.string.signature_dialog_delete_message)
                                        .setTitle(R.string.signature_dialog_delete_title)
                                        .setPositiveButton(
                                                R.string.tools_misc_yes,
                                                new DeleteSignaturesListener(
                                                        SavedSignaturePickerFragment.this,
                                                        selectedPositionArray))
                                        .setNegativeButton(
                                                R.string.cancel,
                                                new CancelDeleteListener())
                                        .create();
                        confirmDeleteDialog.show();
                    }
                    // Once something is selected, any menu item, not just delete, is reported as
                    // consumed.
                    return true;
                }

                @Override
                public void onPrepareActionMode(SignaturePickerMenu actionMode) {
                    // Tablets and landscape (orientation value 2) get the full localized
                    // selected-count string; narrow portrait screens show just the number.
                    if (ViewUtils.isTablet(getContext())
                            || getResources().getConfiguration().orientation == 2) {
                        actionMode.setTitle(
                                getString(
                                        R.string.controls_thumbnails_view_selected,
                                        ViewUtils.localizeNumber(
                                                Integer.toString(selectionTracker.checkedItemCount))));
                    } else {
                        actionMode.setTitle(
                                ViewUtils.localizeNumber(
                                        Integer.toString(selectionTracker.checkedItemCount)));
                    }
                }

                @Override
                public void onDestroyActionMode() {
                    // Nulling the field before resetSelection returns taps to pick mode; it also
                    // means resetSelection does not invalidate the ended mode.
                    actionMode = null;
                    resetSelection();
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // The view model is requested with the host activity and only when one is attached;
            // onViewCreated relies on it being set here to observe the saved signatures.
            viewModel = t0_2.f(getActivity(), SignatureViewModel.class);
        }
    }
}
