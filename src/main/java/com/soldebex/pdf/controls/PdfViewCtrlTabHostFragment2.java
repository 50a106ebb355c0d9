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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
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

/**
 * Keeps one child fragment per tab in host_tab_container and one TabFragmentHolder per tab in
 * tabs.listeners, in the order the tabs were added. A tab's place in that list is its index in the
 * tab menu and the value of currentTab. currentTab stays -1 until the first addTab, so
 * getCurrentTabFragment() returns null before then; showTools, onMenuItem and the page helpers
 * check for that. The switcher list is held in switcherViewModel, while the annotation toolbar
 * follows the separate selection in toolbarComponent.
 */
public class PdfViewCtrlTabHostFragment2 extends Fragment {
    /**
     * Handed to each tab that addTab creates. selectLastOpenedToolbar reads it, and a null value
     * there counts as remembering the last toolbar.
     */
    public ViewerConfig viewerConfig;
    // false shows only the default toolbar
    public boolean customToolbarsEnabled = true;
    /**
     * MutableLiveData starts with no value, so state.getValue() is null until something sets it;
     * showSwitcher and isViewToolbar both treat that null case.
     */
    public final SwitcherViewModel switcherViewModel = new SwitcherViewModel();
    /**
     * Its listeners list is the tab list: addTab appends a TabFragmentHolder and tab(index) casts
     * each entry back to one, so every entry there must be a holder.
     */
    public final TabEvents tabs = new TabEvents();
    /**
     * Index into tabs.listeners of the visible tab, or -1 for none; setCurrentTab compares the new
     * index with it to choose the scroll direction.
     */
    public int currentTab = -1;
    // the root (its width is what a tab switch scrolls by), the app bar and the divider under it
    public View rootView;
    public View appBar;
    public View appBarDivider;
    // the switcher title, in the toolbar on phones and under it on tablets
    public TitleView titleView;
    public TitleView tabletTitleView;
    // the view mode item, shown with the View toolbar
    public MenuItem viewModeItem;
    public ToolbarComponent toolbarComponent;
    PresetPanel presets;
    PresetController presetController;
    PopupMenu switcherMenu;
    /**
     * Holds the toolbar-list subscription made in onViewCreated.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.viewer_host, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        appBar = view.findViewById(R.id.host_app_bar);
        appBarDivider = view.findViewById(R.id.host_divider);
        titleView = view.findViewById(R.id.host_title);
        tabletTitleView = view.findViewById(R.id.host_title_tablet);
        appBar.setOnApplyWindowInsetsListener(new WindowInsetsPaddingListener());
        toolbarComponent = new ToolbarComponent(view.findViewById(R.id.host_annotation_toolbar));
        // Two observers of one selection: the component only toggles the annotation toolbar's
        // visibility, and showTools rebuilds its buttons; both test for the "SoldeBex_View" tag.
        toolbarComponent.viewModel.selectedToolbar.observe(this, toolbarComponent);
        toolbarComponent.viewModel.selectedToolbar.observe(this, this::showTools);
        Toolbar toolbar = view.findViewById(R.id.host_toolbar);
        // Added without an id, so onMenuItem recognises this item by reference, not by id.
        viewModeItem = toolbar.getMenu().add(R.string.viewer_view_mode);
        // Each MENU string resource serves as both the item's id and its title, which is what lets
        // onMenuItem map items to actions by comparing ids.
        for (int title : MENU) {
            toolbar.getMenu().add(0, title, 0, title);
        }
        toolbar.getMenu().add(0, R.string.viewer_tabs, 0, R.string.viewer_tabs);
        toolbar.setOnMenuItemClickListener(this::onMenuItem);
        titleView.setOnClickListener(this::showSwitcher);
        tabletTitleView.setOnClickListener(this::showSwitcher);
        // A "document" argument opens its tab here, before the toolbar-list build below, so that
        // build starts with a current tab only in this case.
        String document = getArguments() != null ? getArguments().getString("document") : null;
        if (document != null) {
            addTab(document);
        }
        switcherViewModel.state.observe(this, new ToolbarSelectionObserver(this, requireActivity()));
        // The boolean is whether a tab exists, taken on the main thread when the chain is built;
        // ToolbarListBuilder maps it on an io thread, ToolbarItemsConsumer gets the result on the
        // main thread, and any error is wrapped in an Exception and reported.
        disposables.add(Single.just(getCurrentTabFragment() != null).subscribeOn(Schedulers.io())
                .map(new ToolbarListBuilder(this, requireActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToolbarItemsConsumer(this), e -> ErrorReporter.report(new Exception((Throwable) e))));
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps ToolbarItemsConsumer from being called after the view it works on
        // is gone.
        disposables.clear();
    }

    // The annotation toolbar: a button per tool of the selected toolbar, one for its options (ToolbarOptionsDialogFragment), and the
    // panel of the tool's presets, which a PresetController on the current tab's tool manager runs.
    void showTools(ToolbarViewModel.ToolbarSelection selection) {
        AnnotationToolbar toolbar = toolbarComponent.views.toolbarView;
        PdfViewCtrlTabBaseFragment tab = getCurrentTabFragment();
        // With no tab, or with View selected, the buttons built for the last editing toolbar stay
        // as they are; ToolbarComponent hides the toolbar for View anyway.
        if (tab == null || selection.toolbar.tag.equals("SoldeBex_View")) {
            return;
        }
        ToolManager manager = tab.toolManager;
        FragmentActivity activity = requireActivity();
        // The panel and controller are made once, with the tool manager of whichever tab is
        // current at that moment; later calls only point the tool helper at the current tab's
        // manager through follow.
        if (presets == null) {
            presets = new PresetPanel(activity, null);
            presetController = new PresetController(this, getChildFragmentManager(), t0_2.f(activity, AnnotStyleViewModel.class),
                    new ToolHelper(manager), t0_2.f(activity, SignatureViewModel.class), presets,
                    new HashSet<>(Arrays.asList(ToolbarButtonType.values())));
            toolbar.addView(presets);
        }
        presetController.getToolHelper().follow(manager);
        // Clearing first keeps repeated selections from piling up buttons.
        toolbar.removeAllViews();
        // One button per tool mode that DefaultToolbars lists for the selected tag. Each label
        // comes from TOOL_NAMES at the ordinal of the mode's button type, so that array needs an
        // entry for every ToolbarButtonType used.
        for (ToolManager.ToolMode mode : DefaultToolbars.tools(activity, selection.toolbar.tag)) {
            Button button = new Button(activity, null, 0, R.style.AnnotationToolbarButton);
            button.setText(DefaultToolbars.TOOL_NAMES[mode.buttonType.ordinal()]);
            // The listener captures manager from this call, so the button drives the tool manager
            // of the tab that was current when the toolbar was built; createTool gets the current
            // tool as well as the mode.
            button.setOnClickListener(v -> manager.setTool(manager.createTool(mode, manager.getTool())));
            toolbar.addView(button);
        }
        Button options = new Button(activity, null, 0, R.style.AnnotationToolbarButton);
        options.setText(R.string.annotation_toolbar_options);
        options.setOnClickListener(v -> {
            // A new dialog on each click, given the toolbar and this host before it is shown.
            ToolbarOptionsDialogFragment dialog = new ToolbarOptionsDialogFragment();
            dialog.toolbar = toolbar;
            dialog.host = this;
            dialog.show(getChildFragmentManager(), "toolbar_options");
        });
        toolbar.addView(options);
    }

    /**
     * The order here is the order in the app bar menu, after the view mode item and before the
     * tabs item. Because the resource ids double as menu ids, they must differ from one another
     * and from viewer_tabs.
     */
    static final int[] MENU = {R.string.action_pdf_layers, R.string.viewer_outline, R.string.viewer_bookmarks,
            R.string.user_crop_enable, R.string.viewer_add_pages, R.string.viewer_annotations, R.string.viewer_save_copy};

    // The app bar menu: the open tabs by title, the view mode, and the current tab's dialogs and save a copy.
    boolean onMenuItem(MenuItem item) {
        PdfViewCtrlTabBaseFragment tab = getCurrentTabFragment();
        // The tab list works with no tab or document open. Each popup item's id is its tab index,
        // passed straight to setCurrentTab; this popup is a separate menu, so those small ids
        // never meet the resource ids.
        if (item.getItemId() == R.string.viewer_tabs) {
            PopupMenu tabMenu = new PopupMenu(getContext(), rootView.findViewById(R.id.host_toolbar));
            for (int i = 0; i < getTabCount(); i++) {
                tabMenu.getMenu().add(0, i, i, tab(i).title);
            }
            tabMenu.setOnMenuItemClickListener(picked -> {
                setCurrentTab(picked.getItemId());
                return true;
            });
            tabMenu.show();
            return true;
        }
        // Every other item, view mode included, does nothing while there is no tab or its document
        // is not open, yet the click still counts as handled.
        if (tab == null || tab.pdfDoc == null) {
            return true;
        }
        PDFViewCtrl ctrl = tab.pdfViewCtrl;
        DialogFragment dialog;
        int id = item.getItemId();
        if (item == viewModeItem) {
            tab.nextViewMode();
            return true;
        } else if (id == R.string.action_pdf_layers) {
            PdfLayerDialogFragment layers = new PdfLayerDialogFragment();
            layers.pdfViewCtrl = ctrl;
            dialog = layers;
        } else if (id == R.string.viewer_outline) {
            OutlineDialogFragment outline = new OutlineDialogFragment();
            outline.pdfViewCtrl = ctrl;
            dialog = outline;
        } else if (id == R.string.viewer_bookmarks) {
            UserBookmarkDialogFragment bookmarks = new UserBookmarkDialogFragment();
            bookmarks.pdfViewCtrl = ctrl;
            // Keyed by the tab's URI when it opened one, otherwise by its file; String.valueOf
            // turns a null value into the text "null" rather than throwing.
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
            // The annotation dialog takes the PDFViewCtrl in its n1 field.
            annotations.n1 = ctrl;
            dialog = annotations;
        } else {
            // The only id left to reach here is viewer_save_copy: view mode, tabs and the other
            // six MENU ids are all handled above.
            tab.saveCopy();
            return true;
        }
        // Every dialog shares one tag and the child fragment manager, so each belongs to this
        // fragment.
        dialog.show(getChildFragmentManager(), "viewer_dialog");
        return true;
    }

    public void addTab(String document) {
        PdfViewCtrlTabBaseFragment tab = new PdfViewCtrlTabBaseFragment();
        Bundle args = new Bundle();
        args.putString("document", document);
        tab.setArguments(args);
        tab.viewerConfig = viewerConfig;
        // The holder is appended before the switch, so size minus one is already the new tab's
        // index; with two tabs open, the third gets index 2.
        tabs.listeners.add(new TabFragmentHolder(tab));
        // commitNow runs the add at once, so the tab's view exists when setCurrentTab sets the
        // visibility of each tab view.
        getChildFragmentManager().beginTransaction().add(R.id.host_tab_container, tab).commitNow();
        setCurrentTab(tabs.listeners.size() - 1);
    }

    // The switch plays a transition that scrolls the content and closes the previous tab's password dialog;
    // the arriving tab gets the selected toolbar and, while its document waits for the password, the dialog.
    public void setCurrentTab(int index) {
        // Read before currentTab changes, so this is the tab being left.
        PdfViewCtrlTabBaseFragment previous = getCurrentTabFragment();
        // True when moving to a higher index, for example from tab 0 to tab 2, and also for the
        // first tab, since currentTab is then -1.
        Transition transition = new ChangeBounds().addListener(new TabTransitionScroller(this, index > currentTab));
        if (previous != null && previous.passwordDialog != null) {
            transition.addListener(new TransitionDismissListener(previous.passwordDialog));
        }
        // Must come before the visibility changes below so ChangeBounds can animate from the old
        // layout to the new one.
        TransitionManager.beginDelayedTransition((ViewGroup) rootView.findViewById(R.id.host_tab_container), transition);
        currentTab = index;
        // Only the chosen tab's view stays visible and the rest become GONE; tabs whose view does
        // not exist yet are skipped.
        for (int i = 0; i < getTabCount(); i++) {
            View view = tab(i).getView();
            if (view != null) {
                view.setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
        // Setting the same value again still notifies observers, so the toolbar selection is
        // applied again to the arriving tab.
        switcherViewModel.state.setValue(switcherViewModel.state.getValue());
        // A tab with no open document and a non-null locked value gets showOpenError(4) every time
        // it becomes current.
        if (getCurrentTabFragment().pdfDoc == null && getCurrentTabFragment().locked != null) {
            getCurrentTabFragment().showOpenError(4);
        }
    }

    public int getTabCount() {
        return tabs.listeners.size();
    }

    public PdfViewCtrlTabBaseFragment tab(int index) {
        return ((TabFragmentHolder) tabs.listeners.get(index)).fragment;
    }

    public PdfViewCtrlTabBaseFragment getCurrentTabFragment() {
        // Null only while currentTab is negative, that is, before the first addTab.
        return currentTab < 0 ? null : tab(currentTab);
    }

    void showSwitcher(View anchor) {
        ToolbarSwitcherState state = switcherViewModel.state.getValue();
        // Opens only when there are at least two toolbars; null state or a single item does
        // nothing.
        if (state == null || state.items.size() < 2) {
            return;
        }
        switcherMenu = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < state.items.size(); i++) {
            // Item ids are positions in state.items, which selectToolbar then uses as the index.
            switcherMenu.getMenu().add(0, i, i, state.items.get(i).getDisplayName(getContext()));
        }
        switcherMenu.setOnMenuItemClickListener(item -> {
            selectToolbar(item.getItemId());
            return true;
        });
        switcherMenu.show();
    }

    void selectToolbar(int index) {
        List<ToolbarSwitcherItem> items = switcherViewModel.state.getValue().items;
        for (int i = 0; i < items.size(); i++) {
            // Exactly one item ends up selected, the one at index.
            items.get(i).selected = i == index;
        }
        // A new state object around the same list, so observers see a fresh value; this expects
        // state to be set, which it is whenever showSwitcher has opened the list.
        switcherViewModel.state.setValue(new ToolbarSwitcherState(items));
    }

    boolean isViewToolbar() {
        ToolbarSwitcherState state = switcherViewModel.state.getValue();
        // With no state yet, View counts as selected, so the page indicator shows and
        // leaveReflowForEditing does nothing.
        return state == null || state.getSelectedItem().toolbar.tag.equals("SoldeBex_View");
    }

    // Selects the toolbar last opened, else the first; an empty list gets the default toolbar.
    public void selectLastOpenedToolbar(Activity activity, ArrayList<ToolbarSwitcherItem> items) {
        // Adds to the caller's list itself, so the caller sees the default toolbar afterwards.
        if (items.isEmpty()) {
            items.add(new ToolbarSwitcherItem(DefaultToolbars.defaultToolbar));
        }
        // The saved tag is read when viewerConfig is null or asks to remember; otherwise last
        // stays null, which no tag equals, so the first item is selected.
        String last = viewerConfig == null || viewerConfig.rememberLastToolbar
                ? AppPrefs.getPreferences(activity).getString("custom_toolbar_last_opened_toolbar", null) : null;
        int selected = 0;
        // For tags View, Annotate, Draw and a saved "Draw", selected becomes 2; with no match it
        // stays 0. If a tag appears twice, the later match wins.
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
    public void removeDuplicateToolbars(ArrayList<ToolbarSwitcherItem> items) {
        HashSet<String> tags = new HashSet<>();
        // HashSet.add returns false for a tag already seen, so later duplicates go and the list
        // order is kept; tags A, B, A become A, B.
        items.removeIf(item -> !tags.add(item.toolbar.tag));
    }

    public ToolbarSwitcherItem createSwitcherItem(Activity activity, String tag, boolean isThemeLight) {
        // Built from the tag's default toolbar after ToolbarUpdater.update.
        return new ToolbarSwitcherItem(ToolbarUpdater.update(activity, DefaultToolbars.get(tag)));
    }

    public boolean isLightTheme() {
        // Any night setting but YES, undefined included, counts as light.
        return (requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                != Configuration.UI_MODE_NIGHT_YES;
    }

    // Closes the switcher list.
    public void dismissSwitcher() {
        // Null until showSwitcher has opened a list.
        if (switcherMenu != null) {
            switcherMenu.dismiss();
        }
    }

    // Editing toolbars need the pages, so the tab leaves reflow (and its indicator shows the pages again).
    public void leaveReflowForEditing() {
        PdfViewCtrlTabBaseFragment tab = getCurrentTabFragment();
        // Only for editing toolbars; the View toolbar leaves reflow as it is.
        if (tab != null && !isViewToolbar()) {
            tab.setReflow(false);
            tab.updatePageIndicator();
        }
    }

    // The page indicator is shown with the View toolbar.
    public void updatePageIndicatorVisibility() {
        PdfViewCtrlTabBaseFragment tab = getCurrentTabFragment();
        if (tab != null && tab.pageIndicator != null) {
            // GONE also removes the indicator from the layout, not just from sight.
            tab.pageIndicator.setVisibility(isViewToolbar() ? View.VISIBLE : View.GONE);
        }
    }

    // The title for the form factor.
    public void updateTitleForFormFactor() {
        boolean tablet = ViewUtils.isTablet(getContext());
        // Exactly one of the two titles is visible.
        titleView.setVisibility(tablet ? View.GONE : View.VISIBLE);
        tabletTitleView.setVisibility(tablet ? View.VISIBLE : View.GONE);
    }

    // Hides the keyboard.
    public void hideKeyboard() {
        View view = getView();
        // Nothing to do once getView() is null, outside the view's lifetime.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showAppBarDivider() {
        appBarDivider.setVisibility(View.VISIBLE);
    }

    public void showViewModeItem() {
        // Null before onViewCreated has added it.
        if (viewModeItem != null) {
            viewModeItem.setVisible(true);
        }
    }

    public static final class TabletLayout {
        // Whether the view is on a tablet in landscape.
        public static boolean isLandscape(View view) {
            Context context = view.getContext();
            // Both must hold, so a phone in landscape or a tablet in portrait gives false.
            return ViewUtils.isTablet(context)
                    && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    public static final class SwitcherViewModel extends ViewModel {
        public final MutableLiveData<ToolbarSwitcherState> state = new MutableLiveData<>();
    }

    // A switcher title: showsArrow shows the drop-down arrow that updateArrow() puts in place.
    public static class TitleView extends TextView {
        /**
         * Changing it has no effect until updateArrow() runs.
         */
        public boolean showsArrow;

        public TitleView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void updateArrow() {
            // Relative placement puts the arrow at the end side, right in left-to-right text and
            // left in right-to-left.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, showsArrow ? R.drawable.ic_arrow_down_white_24dp : 0, 0);
            // Tinted with the current text colour so the arrow matches the text; after the text
            // colour changes, updateArrow() has to run again.
            ViewUtils.setTextViewDrawableTint(getCurrentTextColor(), this);
        }
    }

    // The annotation toolbar: shown for every toolbar but View.
    public static final class ToolbarComponent implements Observer<ToolbarViewModel.ToolbarSelection> {
        /**
         * A fresh ToolbarViewModel, separate from the switcher state; onViewCreated observes its
         * selectedToolbar twice.
         */
        public final ToolbarViewModel viewModel = new ToolbarViewModel();
        public final ToolbarViews views;

        ToolbarComponent(AnnotationToolbar toolbarView) {
            views = new ToolbarViews(toolbarView);
        }

        @Override
        public void onChanged(ToolbarViewModel.ToolbarSelection selection) {
            // Only visibility changes here; the buttons themselves come from the host's showTools.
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
