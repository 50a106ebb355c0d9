/*
 * The viewer host: shows its documents in tabs (PdfViewCtrlTabBaseFragment) under an app bar whose
 * title is the toolbar switcher. The switcher list is built in the background and applied on the
 * main thread; the selected toolbar decides which parts of the app bar and the tab are shown.
 */
package com.soldebex.pdf.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.dialog.pdflayer.PdfLayerDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.velnetec.AnnotStyleViewModel;
import app.velnetec.PresetController;
import app.viewer.actions.TabFragmentHolder;
import app.viewer.actions.TabTransitionScroller;
import app.viewer.actions.ToolbarItemsConsumer;
import app.viewer.actions.ToolbarListBuilder;
import app.viewer.actions.ToolbarSelectionObserver;
import config.ViewerConfig;
import presetbar.PresetPanel;
import signature.SignatureViewModel;
import switcher.ToolbarSwitcherItem;
import switcher.ToolbarSwitcherState;
import toolstate.ToolHelper;
import toolbar.DefaultToolbars;
import toolbar.ToolbarUpdater;
import toolbar.ToolbarViewModel;
import utils.AppPrefs;
import utils.ErrorReporter;
import utils.TabEvents;
import utils.ViewUtils;

public class PdfViewCtrlTabHostFragment2 extends Fragment {
    public ViewerConfig z0;
    // false shows only the default toolbar
    public boolean a2 = true;
    public final SwitcherViewModel I1 = new SwitcherViewModel();
    public final TabEvents tabs = new TabEvents();
    public int currentTab = -1;
    // the root (its width is what a tab switch scrolls by), the app bar and the divider under it
    public View R1;
    public View C0;
    public View D0;
    // the switcher title, in the toolbar on phones and under it on tablets
    public TitleView U1;
    public TitleView V1;
    // the view mode item, shown with the View toolbar
    public MenuItem G1;
    public ToolbarComponent P1;
    PresetPanel presets;
    PresetController presetController;
    PopupMenu switcherMenu;
    final uc.a_2 disposables = new uc.a_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_host, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        R1 = view;
        C0 = view.findViewById(R.id.host_app_bar);
        D0 = view.findViewById(R.id.host_divider);
        U1 = view.findViewById(R.id.host_title);
        V1 = view.findViewById(R.id.host_title_tablet);
        C0.setOnApplyWindowInsetsListener(new WindowInsetsPaddingListener());
        P1 = new ToolbarComponent(view.findViewById(R.id.host_annotation_toolbar));
        P1.viewModel.selectedToolbar.observe(this, P1);
        P1.viewModel.selectedToolbar.observe(this, this::showTools);
        Toolbar toolbar = view.findViewById(R.id.host_toolbar);
        G1 = toolbar.getMenu().add(R.string.viewer_view_mode);
        for (int title : MENU) {
            toolbar.getMenu().add(0, title, 0, title);
        }
        toolbar.getMenu().add(0, R.string.viewer_tabs, 0, R.string.viewer_tabs);
        toolbar.setOnMenuItemClickListener(this::onMenuItem);
        U1.setOnClickListener(this::showSwitcher);
        V1.setOnClickListener(this::showSwitcher);
        String document = getArguments() != null ? getArguments().getString("document") : null;
        if (document != null) {
            addTab(document);
        }
        I1.d.observe(this, new ToolbarSelectionObserver(this, requireActivity()));
        disposables.e(new ed.f_2<>(b0() != null).d(kd.a_2.b)
                .map(new ToolbarListBuilder(this, requireActivity()))
                .observeOn(tc.a_2.a())
                .subscribe(new ToolbarItemsConsumer(this), e -> ErrorReporter.report(new Exception((Throwable) e))));
    }

    @Override
    public void onDestroyView() {
        disposables.f();
    }

    // The annotation toolbar: a button per tool of the selected toolbar, one for its options (g), and the
    // panel of the tool's presets, which a PresetController on the current tab's tool manager runs.
    void showTools(ToolbarViewModel.ToolbarSelection selection) {
        AnnotationToolbar toolbar = P1.views.toolbarView;
        PdfViewCtrlTabBaseFragment tab = b0();
        if (tab == null || selection.toolbar.tag.equals("SoldeBex_View")) {
            return;
        }
        ToolManager manager = tab.toolManager;
        FragmentActivity activity = requireActivity();
        if (presets == null) {
            presets = new PresetPanel(activity, null);
            presetController = new PresetController(this, getChildFragmentManager(), t0_2.f(activity, AnnotStyleViewModel.class),
                    new ToolHelper(manager), t0_2.f(activity, SignatureViewModel.class), presets,
                    new HashSet<>(Arrays.asList(ToolbarButtonType.values())));
            toolbar.addView(presets);
        }
        presetController.getToolHelper().follow(manager);
        toolbar.removeAllViews();
        for (ToolManager.ToolMode mode : DefaultToolbars.tools(activity, selection.toolbar.tag)) {
            Button button = new Button(activity, null, 0, R.style.AnnotationToolbarButton);
            button.setText(DefaultToolbars.TOOL_NAMES[mode.buttonType.ordinal()]);
            button.setOnClickListener(v -> manager.setTool(manager.createTool(mode, manager.getTool())));
            toolbar.addView(button);
        }
        Button options = new Button(activity, null, 0, R.style.AnnotationToolbarButton);
        options.setText(R.string.annotation_toolbar_options);
        options.setOnClickListener(v -> {
            com.soldebex.pdf.controls.g dialog = new com.soldebex.pdf.controls.g();
            dialog.e = toolbar;
            dialog.host = this;
            dialog.show(getChildFragmentManager(), "toolbar_options");
        });
        toolbar.addView(options);
    }

    static final int[] MENU = {R.string.action_pdf_layers, R.string.viewer_outline, R.string.viewer_bookmarks,
            R.string.user_crop_enable, R.string.viewer_add_pages, R.string.viewer_annotations, R.string.viewer_save_copy};

    // The app bar menu: the open tabs by title, the view mode, and the current tab's dialogs and save a copy.
    boolean onMenuItem(MenuItem item) {
        PdfViewCtrlTabBaseFragment tab = b0();
        if (item.getItemId() == R.string.viewer_tabs) {
            PopupMenu tabMenu = new PopupMenu(getContext(), R1.findViewById(R.id.host_toolbar));
            for (int i = 0; i < getTabCount(); i++) {
                tabMenu.getMenu().add(0, i, i, tab(i).L0);
            }
            tabMenu.setOnMenuItemClickListener(picked -> {
                setCurrentTab(picked.getItemId());
                return true;
            });
            tabMenu.show();
            return true;
        }
        if (tab == null || tab.y1 == null) {
            return true;
        }
        PDFViewCtrl ctrl = tab.pdfViewCtrl;
        DialogFragment dialog;
        int id = item.getItemId();
        if (item == G1) {
            tab.nextViewMode();
            return true;
        } else if (id == R.string.action_pdf_layers) {
            PdfLayerDialogFragment layers = new PdfLayerDialogFragment();
            layers.pdfViewCtrl = ctrl;
            dialog = layers;
        } else if (id == R.string.viewer_outline) {
            OutlineDialogFragment outline = new OutlineDialogFragment();
            outline.M0 = ctrl;
            dialog = outline;
        } else if (id == R.string.viewer_bookmarks) {
            UserBookmarkDialogFragment bookmarks = new UserBookmarkDialogFragment();
            bookmarks.pdfViewCtrl = ctrl;
            bookmarks.fileKey = String.valueOf(tab.isUsingUri() ? tab.getUri() : tab.getFile());
            dialog = bookmarks;
        } else if (id == R.string.user_crop_enable) {
            UserCropDialogFragment crop = new UserCropDialogFragment();
            crop.pdfViewCtrl = ctrl;
            dialog = crop;
        } else if (id == R.string.viewer_add_pages) {
            AddPageDialogFragment addPages = new AddPageDialogFragment();
            addPages.pdfViewCtrl = ctrl;
            dialog = addPages;
        } else if (id == R.string.viewer_annotations) {
            AnnotationDialogFragment annotations = new AnnotationDialogFragment();
            annotations.n1 = ctrl;
            dialog = annotations;
        } else {
            tab.saveCopy();
            return true;
        }
        dialog.show(getChildFragmentManager(), "viewer_dialog");
        return true;
    }

    public void addTab(String document) {
        PdfViewCtrlTabBaseFragment tab = new PdfViewCtrlTabBaseFragment();
        Bundle args = new Bundle();
        args.putString("document", document);
        tab.setArguments(args);
        tab.viewerConfig = z0;
        tabs.listeners.add(new TabFragmentHolder(tab));
        getChildFragmentManager().beginTransaction().add(R.id.host_tab_container, tab).commitNow();
        setCurrentTab(tabs.listeners.size() - 1);
    }

    // The switch plays a transition that scrolls the content and closes the previous tab's password dialog;
    // the arriving tab gets the selected toolbar and, while its document waits for the password, the dialog.
    public void setCurrentTab(int index) {
        PdfViewCtrlTabBaseFragment previous = b0();
        Transition transition = new ChangeBounds().addListener(new TabTransitionScroller(this, index > currentTab));
        if (previous != null && previous.passwordDialog != null) {
            transition.addListener(new TransitionDismissListener(previous.passwordDialog));
        }
        TransitionManager.beginDelayedTransition((ViewGroup) R1.findViewById(R.id.host_tab_container), transition);
        currentTab = index;
        for (int i = 0; i < getTabCount(); i++) {
            View view = tab(i).getView();
            if (view != null) {
                view.setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
        I1.d.setValue(I1.d.getValue());
        if (b0().y1 == null && b0().locked != null) {
            b0().A0(4);
        }
    }

    public int getTabCount() {
        return tabs.listeners.size();
    }

    public PdfViewCtrlTabBaseFragment tab(int index) {
        return ((TabFragmentHolder) tabs.listeners.get(index)).fragment;
    }

    public PdfViewCtrlTabBaseFragment b0() {
        return currentTab < 0 ? null : tab(currentTab);
    }

    void showSwitcher(View anchor) {
        ToolbarSwitcherState state = I1.d.getValue();
        if (state == null || state.items.size() < 2) {
            return;
        }
        switcherMenu = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < state.items.size(); i++) {
            switcherMenu.getMenu().add(0, i, i, state.items.get(i).getDisplayName(getContext()));
        }
        switcherMenu.setOnMenuItemClickListener(item -> {
            selectToolbar(item.getItemId());
            return true;
        });
        switcherMenu.show();
    }

    void selectToolbar(int index) {
        List<ToolbarSwitcherItem> items = I1.d.getValue().items;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == index;
        }
        I1.d.setValue(new ToolbarSwitcherState(items));
    }

    boolean isViewToolbar() {
        ToolbarSwitcherState state = I1.d.getValue();
        return state == null || state.getSelectedItem().toolbar.tag.equals("SoldeBex_View");
    }

    // Selects the toolbar last opened, else the first; an empty list gets the default toolbar.
    public void Q1(Activity activity, ArrayList<ToolbarSwitcherItem> items) {
        if (items.isEmpty()) {
            items.add(new ToolbarSwitcherItem(DefaultToolbars.defaultToolbar));
        }
        String last = z0 == null || z0.rememberLastToolbar
                ? AppPrefs.getPreferences(activity).getString("custom_toolbar_last_opened_toolbar", null) : null;
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toolbar.tag.equals(last)) {
                selected = i;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == selected;
        }
    }

    // Keeps the first toolbar of each tag.
    public void P1(ArrayList<ToolbarSwitcherItem> items) {
        HashSet<String> tags = new HashSet<>();
        items.removeIf(item -> !tags.add(item.toolbar.tag));
    }

    public ToolbarSwitcherItem J1(Activity activity, String tag, boolean isThemeLight) {
        return new ToolbarSwitcherItem(ToolbarUpdater.update(activity, DefaultToolbars.get(tag)));
    }

    public boolean Z1() {
        return (requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                != Configuration.UI_MODE_NIGHT_YES;
    }

    // Closes the switcher list.
    public void y1() {
        if (switcherMenu != null) {
            switcherMenu.dismiss();
        }
    }

    // Editing toolbars need the pages, so the tab leaves reflow (and its indicator shows the pages again).
    public void C1() {
        PdfViewCtrlTabBaseFragment tab = b0();
        if (tab != null && !isViewToolbar()) {
            tab.setReflow(false);
            tab.updatePageIndicator();
        }
    }

    // The page indicator is shown with the View toolbar.
    public void t1() {
        PdfViewCtrlTabBaseFragment tab = b0();
        if (tab != null && tab.Y1 != null) {
            tab.Y1.setVisibility(isViewToolbar() ? View.VISIBLE : View.GONE);
        }
    }

    // The title for the form factor.
    public void z1() {
        boolean tablet = ViewUtils.isTablet(getContext());
        U1.setVisibility(tablet ? View.GONE : View.VISIBLE);
        V1.setVisibility(tablet ? View.VISIBLE : View.GONE);
    }

    // Hides the keyboard.
    public void w1() {
        View view = getView();
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void W1() {
        D0.setVisibility(View.VISIBLE);
    }

    public void Y1() {
        if (G1 != null) {
            G1.setVisible(true);
        }
    }

    public static final class o_2 {
        // Whether the view is on a tablet in landscape.
        public static boolean a(View view) {
            Context context = view.getContext();
            return ViewUtils.isTablet(context)
                    && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    public static final class SwitcherViewModel extends ViewModel {
        public final MutableLiveData<ToolbarSwitcherState> d = new MutableLiveData<>();
    }

    // A switcher title: A shows the drop-down arrow that b() puts in place.
    public static class TitleView extends TextView {
        public boolean A;

        public TitleView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void b() {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, A ? R.drawable.ic_arrow_down_white_24dp : 0, 0);
            ViewUtils.setTextViewDrawableTint(getCurrentTextColor(), this);
        }
    }

    // The annotation toolbar: shown for every toolbar but View.
    public static final class ToolbarComponent implements Observer<ToolbarViewModel.ToolbarSelection> {
        public final ToolbarViewModel viewModel = new ToolbarViewModel();
        public final ToolbarViews views;

        ToolbarComponent(AnnotationToolbar toolbarView) {
            views = new ToolbarViews(toolbarView);
        }

        @Override
        public void onChanged(ToolbarViewModel.ToolbarSelection selection) {
            views.toolbarView.setVisibility(selection.toolbar.tag.equals("SoldeBex_View") ? View.GONE : View.VISIBLE);
        }
    }

    public static final class ToolbarViews {
        public final AnnotationToolbar toolbarView;

        ToolbarViews(AnnotationToolbar toolbarView) {
            this.toolbarView = toolbarView;
        }
    }
}
