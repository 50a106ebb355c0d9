/*
 * Options of the annotation toolbar: a check box for the double-row layout, toggled by
 * DoubleRowToggleListener, and the menu editor (reorders the selected toolbar's tools) and creator
 * (drags tools from all tools into it); what they report is kept under the toolbar's tag and shown
 * in the host's toolbar.
 */
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.dialog.menueditor.MenuCreatorDialogFragment;
import com.soldebex.pdf.dialog.menueditor.MenuEditorAdapter;
import com.soldebex.pdf.dialog.menueditor.MenuEditorDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;

import java.util.ArrayList;
import java.util.List;

import app.viewer.actions.DoubleRowToggleListener;
import menuitems.MenuEditorContentItem;
import menuitems.MenuEditorHeaderItem;
import menuitems.MenuEditorItem;
import menumodel.MenuEditorListener;
import model.ToolbarDefinition;
import switcher.ToolbarSwitcherItem;
import toolbar.DefaultToolbars;
import toolbar.ToolbarViewModel;
import utils.AppPrefs;

/**
 * The options view is built in code, so no layout resource is involved; toolbar and host must be
 * set before the dialog is shown, because onCreateView reads toolbar.doubleRow and editTools reads
 * the host's view model and context.
 */
public class ToolbarOptionsDialogFragment extends DialogFragment {
    public AnnotationToolbar toolbar;
    public PdfViewCtrlTabHostFragment2 host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout options = new LinearLayout(inflater.getContext());
        options.setOrientation(LinearLayout.VERTICAL);
        CheckBox doubleRow = new CheckBox(inflater.getContext());
        doubleRow.setText(R.string.annotation_toolbar_double_row);
        // The box starts from the toolbar's current doubleRow value, and clicks go to
        // DoubleRowToggleListener, which receives this fragment.
        doubleRow.setChecked(toolbar.doubleRow);
        doubleRow.setOnClickListener(new DoubleRowToggleListener(this));
        options.addView(doubleRow);
        // One loop builds both buttons; each lambda captures its own text id, so the add button
        // calls editTools(true) and the edit button calls editTools(false).
        for (int text : new int[]{R.string.annotation_toolbar_edit, R.string.annotation_toolbar_add}) {
            Button button = new Button(inflater.getContext());
            button.setText(text);
            button.setOnClickListener(v -> editTools(text == R.string.annotation_toolbar_add));
            options.addView(button);
        }
        return options;
    }

    void editTools(boolean create) {
        // The options dialog is closed first, so only the editor or creator stays on screen.
        dismiss();
        // The selection is read once, at the moment of the click, and the same object is handed
        // back to host.showTools after every save.
        ToolbarViewModel.ToolbarSelection selection = host.toolbarComponent.viewModel.selectedToolbar.getValue();
        // Inside this method, toolbar names this ToolbarDefinition and not the AnnotationToolbar
        // field of the same name.
        ToolbarDefinition toolbar = selection.toolbar;
        MenuEditorContentItem header = new MenuEditorContentItem();
        header.title = new ToolbarSwitcherItem(toolbar).getDisplayName(host.requireContext());
        DialogFragment dialog;
        MenuEditorAdapter adapter;
        // In create mode the source list gets every tool and the editable list is the creator's
        // targetAdapter, so the toolbar's current tools appear in the target list.
        if (create) {
            MenuCreatorDialogFragment creator = new MenuCreatorDialogFragment();
            creator.adapter.items.addAll(items(DefaultToolbars.allTools()));
            dialog = creator;
            adapter = creator.targetAdapter;
        } else {
            MenuEditorDialogFragment editor = new MenuEditorDialogFragment();
            dialog = editor;
            adapter = editor.adapter;
        }
        // The header goes in first and the toolbar's tools after it, so in both modes the edited
        // list starts with that header row.
        adapter.items.add(header);
        adapter.items.addAll(items(DefaultToolbars.tools(host.requireContext(), toolbar.tag)));
        // A new listener replaces any listener the adapter had, and the observer below is attached
        // to it.
        adapter.menuListener = new MenuEditorListener();
        // observeForever is not bound to a lifecycle, so this runs on every emission of itemsData
        // and does not depend on whether the dialog is still showing.
        adapter.menuListener.itemsData.observeForever(list -> {
            ArrayList<CharSequence> names = new ArrayList<>();
            for (MenuEditorItem item : list) {
                if (!item.isHeader()) {
                    names.add(((MenuEditorHeaderItem) item).text);
                }
            }
            // The names are joined in list order under the toolbar's tag; for example, texts A and
            // B are saved as "A,B". apply() writes the preferences asynchronously.
            AppPrefs.getPreferences(host.requireContext()).edit().putString(toolbar.tag, TextUtils.join(",", names)).apply();
            host.showTools(selection);
        });
        dialog.show(host.getChildFragmentManager(), "menu_editor");
    }

    /**
     * Each mode becomes one MenuEditorHeaderItem whose text is the enum constant's name, in the
     * order of the list; an empty list gives an empty list.
     */
    static ArrayList<MenuEditorItem> items(List<ToolManager.ToolMode> tools) {
        ArrayList<MenuEditorItem> items = new ArrayList<>();
        for (ToolManager.ToolMode mode : tools) {
            MenuEditorHeaderItem item = new MenuEditorHeaderItem();
            item.text = mode.name();
            items.add(item);
        }
        return items;
    }
}
