/*
 * The annotation style dialog, built with Builder around a style (and any extra styles as JSON, one tab
 * each). It edits the styles in an AnnotStyleView; on a tab with more tools the annotation type can
 * be switched. When it closes, a preset dialog (setPresetMode) reports its styles to saveCallback,
 * then dismissListener hears of it.
 */
package com.soldebex.pdf.controls;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Keeps its settings in the arguments Bundle from Builder and in fields set by the setters; the
 * listeners, defaults and rich-content flag are read while the views are built, so they need to be
 * set before onCreateView runs.
 */
public class AnnotStyleDialogFragment extends DialogFragment {
    /**
     * Told after switchType replaces the current tab's style, with that new style as JSON and its
     * annotation type.
     */
    public interface MoreToolListener {
        void onMoreToolSelected(String annotStyleJson, int annotType);
    }

    public static class Builder {
        public final Bundle args = new Bundle();

        public Builder(AnnotStyle style) {
            // The main style travels as JSON under annotStyle; getAnnotStyles parses it back as
            // the first tab's style.
            args.putString("annotStyle", style.toJson());
        }

        public Builder setWhiteListFonts(Set<String> allowedFonts) {
            // The set is copied into a list because a Bundle holds string lists, not sets; the
            // list order is the set's iteration order.
            args.putStringArrayList("whiteListFonts", new ArrayList<>(allowedFonts));
            return this;
        }

        public Builder setFontsFromAssets(String[] assetFonts) {
            args.putStringArray("fontsFromAssets", assetFonts);
            return this;
        }

        public Builder setFontsFromStorage(String[] storageFonts) {
            args.putStringArray("fontsFromStorage", storageFonts);
            return this;
        }

        // The dialog is laid over the container's place in the window.
        public Builder setAnchor(ViewGroup container) {
            // getLocationInWindow fills at with the container's left and top in window
            // coordinates, e.g. a 600x400 container at (40, 120) gives Rect(40, 120, 640, 520),
            // which onStart turns into the window's position and width.
            int[] at = new int[2];
            container.getLocationInWindow(at);
            args.putParcelable("anchor", new Rect(at[0], at[1], at[0] + container.getWidth(), at[1] + container.getHeight()));
            return this;
        }

        public AnnotStyleDialogFragment build() {
            AnnotStyleDialogFragment dialog = new AnnotStyleDialogFragment();
            dialog.setArguments(args);
            return dialog;
        }
    }

    // free text keeps its size instead of fitting its text
    public boolean keepFreeTextSize;
    /**
     * Run from onDismiss only after setPresetMode; it takes no arguments, and the edited styles
     * stay reachable through getAnnotStyles.
     */
    public Runnable saveCallback;
    public DialogInterface.OnDismissListener dismissListener;
    private MoreToolListener moreToolListener;
    private AnnotStyle.OnAnnotStyleChangeListener changeListener;
    /**
     * Default style per annotation type, read by switchType; the map given to setDefaultStyles is
     * kept as it is, not copied.
     */
    private HashMap<Integer, AnnotStyle> defaults = new HashMap<>();
    private boolean showRichContent;
    private boolean preset;
    /**
     * Null until getAnnotStyles first runs; then one style per tab in argument order, with entries
     * replaced in place by switchType.
     */
    private ArrayList<AnnotStyle> styles;
    /**
     * Index into styles of the tab on show; first set by getAnnotStyles from initialTabIndex, then
     * by showTab.
     */
    private int tab;
    private AnnotStyleView styleView;
    private RadioGroup moreTools;

    public void setOnAnnotStyleChangeListener(AnnotStyle.OnAnnotStyleChangeListener listener) {
        changeListener = listener;
    }

    public void setShowRichContentOption(boolean showRichContentOption) {
        showRichContent = showRichContentOption;
    }

    public void setPresetMode() {
        preset = true;
    }

    public void setDefaultStyles(HashMap<Integer, AnnotStyle> defaultStyles) {
        defaults = defaultStyles;
    }

    public void setMoreToolListener(MoreToolListener listener) {
        moreToolListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "annot_style_dialog");
    }

    /**
     * Parses the styles only once: the main style first, then each extraAnnotStyle JSON in order,
     * so tab i shows styles.get(i).
     */
    public ArrayList<AnnotStyle> getAnnotStyles() {
        if (styles == null) {
            styles = new ArrayList<>();
            styles.add(AnnotStyle.fromJson(getArguments().getString("annotStyle")));
            ArrayList<String> extra = getArguments().getStringArrayList("extraAnnotStyle");
            for (String json : extra == null ? new ArrayList<String>() : extra) {
                styles.add(AnnotStyle.fromJson(json));
            }
            // A missing initialTabIndex reads as 0, and Math.min caps it at the last style, e.g.
            // index 3 with two styles gives tab 1.
            tab = Math.min(getArguments().getInt("initialTabIndex"), styles.size() - 1);
        }
        return styles;
    }

    /**
     * Goes through getAnnotStyles so that styles and tab are set before tab is used as the index.
     */
    public AnnotStyle getAnnotStyle() {
        return getAnnotStyles().get(tab);
    }

    public int getTabIndex() {
        return tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(args.getBoolean("show_horizontally") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        String[] titles = args.getStringArray("tabTitles");
        // Builds styles and sets tab before the tab buttons and showTab need them.
        getAnnotStyles();
        if (titles != null) {
            RadioGroup tabs = new RadioGroup(inflater.getContext());
            // Stops at the shorter of titles and styles, so a title without a style gets no
            // button.
            for (int i = 0; i < titles.length && i < styles.size(); i++) {
                // Button ids are the tab index plus one; the listener below takes the one off
                // again before calling showTab.
                tabs.addView(button(tabs, i + 1, titles[i]));
            }
            // Checked before the listener is attached, so this first check does not run showTab a
            // second time.
            tabs.check(tab + 1);
            tabs.setOnCheckedChangeListener((group, id) -> showTab(id - 1));
            root.addView(tabs);
        }
        styleView = new AnnotStyleView(inflater.getContext());
        root.addView(styleView);
        ArrayList<Integer> types = args.getIntegerArrayList("more_tools");
        if (types != null) {
            moreTools = new RadioGroup(inflater.getContext());
            moreTools.setOrientation(LinearLayout.HORIZONTAL);
            // Types 8 to 11 index this array at type - 8, e.g. type 9 gives
            // preset_style_underline; every other type gets preset_style_markup.
            int[] names = {R.string.preset_style_highlight, R.string.preset_style_underline, R.string.preset_style_squiggly, R.string.preset_style_strikeout};
            for (int type : types) {
                // Each button's id is the annotation type itself, so the checked id is the type
                // handed to switchType and compared with annotType in showTab.
                moreTools.addView(button(moreTools, type, getString(type >= 8 && type <= 11 ? names[type - 8] : R.string.preset_style_markup)));
            }
            moreTools.setOnCheckedChangeListener((group, type) -> switchType(type));
            root.addView(moreTools);
        }
        // Fills the style view for the starting tab and sets the more-tools row's visibility; it
        // comes last because it needs styleView and moreTools to exist.
        showTab(tab);
        return root;
    }

    private RadioButton button(RadioGroup group, int id, String text) {
        RadioButton button = new RadioButton(group.getContext());
        button.setId(id);
        button.setText(text);
        return button;
    }

    /**
     * One styleView is shared by all tabs and just gets the new style; the more-tools row shows
     * only on the tab equal to more_tools_tab_index, whose default -1 matches no tab.
     */
    private void showTab(int index) {
        tab = index;
        styleView.setAnnotStyle(getAnnotStyle(), changeListener, getArguments(), showRichContent);
        if (moreTools != null) {
            boolean shown = tab == getArguments().getInt("more_tools_tab_index", -1);
            moreTools.setVisibility(shown ? View.VISIBLE : View.GONE);
            // Checking a button fires switchType, which returns at once since the type already
            // equals annotType; the guard skips even that call when the right button is already
            // checked.
            if (shown && moreTools.getCheckedRadioButtonId() != getAnnotStyle().annotType) {
                moreTools.check(getAnnotStyle().annotType);
            }
        }
    }

    // The style of the tab takes the picked type, from that type's default style if there is one.
    private void switchType(int type) {
        if (type == getAnnotStyle().annotType) {
            return;
        }
        // With no default for the type, the current style object is changed in place; otherwise a
        // JSON round-trip copy is used, so the stored default itself stays untouched.
        AnnotStyle base = defaults.get(type);
        AnnotStyle style = base != null ? AnnotStyle.fromJson(base.toJson()) : getAnnotStyle();
        style.annotType = type;
        // From here getAnnotStyle and getAnnotStyles return the switched style for this tab.
        styles.set(tab, style);
        styleView.setAnnotStyle(style, changeListener, getArguments(), showRichContent);
        if (moreToolListener != null) {
            moreToolListener.onMoreToolSelected(style.toJson(), type);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an anchor, or before the dialog has a window, the default placement is kept;
        // TOP|START gravity makes x and y offsets from the top-left, matching setAnchor's window
        // coordinates, and only the width is taken over.
        Rect anchor = getArguments().getParcelable("anchor");
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (anchor != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = anchor.left;
            params.y = anchor.top;
            params.width = anchor.width();
            window.setAttributes(params);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The preset save runs first, then dismissListener, and only after both the fragment's own
        // dismiss handling.
        if (preset && saveCallback != null) {
            saveCallback.run();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }
}
