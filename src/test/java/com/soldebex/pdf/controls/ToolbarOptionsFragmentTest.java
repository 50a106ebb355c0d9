// The launcher's annotation toolbar: tools and INK presets tapped at 320dp, the signature sheet's width; its
// options fragment flips the double-row flag, stores it and relays the toolbar, and a new launch keeps it.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.t0_2;

import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.preset.component.view.PresetButton;
import com.soldebex.pdf.widget.preset.component.view.PresetSingleButton;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import signature.SignatureViewModel;
import toolbar.DefaultToolbars;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ToolbarOptionsFragmentTest {
    // The launcher with the switcher's toolbar of this index.
    public static PdfViewCtrlTabHostFragment2 launch(int toolbar) throws Exception {
        // The file is named by System.nanoTime, so two launches in one test each get a file of
        // their own.
        PdfViewCtrlTabHostFragment2 host = ViewerActivityTest.start(Uri.fromFile(new ViewerActivityTest().pdf(System.nanoTime() + ".pdf", 1)), ViewerActivityTest.OPEN);
        // Idling after the switch lets the chosen toolbar's buttons be laid out before the caller
        // reads them.
        host.selectToolbar(toolbar);
        Screens.idle();
        return host;
    }

    static List<Button> buttons(PdfViewCtrlTabHostFragment2 host) {
        List<Button> buttons = new ArrayList<>();
        // Rows 0 and 1 are read in order, so indexes run across the first row and on into the
        // second; every child is cast to Button, so rows must hold only buttons.
        for (int row = 0; row < 2; row++) {
            ViewGroup tools = row(host.toolbarComponent.views.toolbarView, row);
            for (int i = 0; i < tools.getChildCount(); i++) {
                buttons.add((Button) tools.getChildAt(i));
            }
        }
        return buttons;
    }

    // A row of tools, inside its sideways scroller.
    static ViewGroup row(AnnotationToolbar toolbar, int row) {
        return (ViewGroup) ((ViewGroup) toolbar.getChildAt(row)).getChildAt(0);
    }

    public static List<String> labels(PdfViewCtrlTabHostFragment2 host) {
        return buttons(host).stream().map(b -> b.getText().toString()).toList();
    }

    // A user's tap on v, which must lie in its window.
    static void tap(View v) {
        // Advances the looper clock by 100 ms first, so delayed posts have run before the view's
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Only the horizontal bounds are checked; the vertical position at[1] is not.
        assertTrue(v.getWidth() > 0 && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The events go to the root view at the view's centre, so normal hit testing routes
            // the down and the up, as it would for a finger.
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
        Screens.idle();
    }

    public static ViewGroup options(PdfViewCtrlTabHostFragment2 host) {
        List<Button> buttons = buttons(host);
        // The last button is Options in these toolbars; tapping it shows the fragment tagged
        // toolbar_options.
        tap(buttons.get(buttons.size() - 1));
        return (ViewGroup) host.getChildFragmentManager().findFragmentByTag("toolbar_options").getView();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toolsAndPresetsHaveRoomAt320dp() throws Exception {
        // mkdirs and createNewFile both return true only for a new folder and file, so the assert
        // also fails if an earlier run left them.
        File signatures = new File(RuntimeEnvironment.getApplication().getFilesDir(), "signatures");
        assertTrue(signatures.mkdirs() && new File(signatures, "s.pdf").createNewFile());
        PdfViewCtrlTabHostFragment2 host = launch(1);
        ToolManager manager = host.getCurrentTabFragment().toolManager;
        List<Button> buttons = buttons(host);
        // At 320dp wide all seven labels must be present, with Options last.
        assertEquals(List.of("Ink", "Pen", "Stamp", "Signature", "Count", "Text", "Options"), labels(host));
        for (Button button : buttons) {
            assertTrue(button.getLineCount() == 1 && button.getLayout().getEllipsisCount(0) == 0);
        }
        // The Options button's right edge meets the toolbar's width, so the row fills it exactly.
        assertEquals(host.toolbarComponent.views.toolbarView.getWidth(), buttons.get(6).getRight());
        // Taps buttons 5 down to 0, skipping Options; button i must select mode i of
        // DefaultToolbars.allTools.
        for (int i = buttons.size() - 2; i >= 0; i--) {
            tap(buttons.get(i));
            assertEquals(DefaultToolbars.allTools().get(i), manager.getTool().getToolMode());
        }
        // Waits until the first preset button is on screen.
        Screens.await(() -> host.presets.buttons.get(0).isShown());
        // With the toolbar and presets showing, the tab's view must still take more than half the
        // window's height.
        assertTrue(host.getCurrentTabFragment().getView().getHeight() * 2 > host.rootView.getRootView().getHeight());
        for (PresetButton preset : host.presets.buttons) {
            // An unselected preset is first tapped to select it; the next tap on a selected preset
            // must open a dialog, which is closed before the next preset.
            if (!preset.isSelected()) {
                tap(preset);
            }
            tap(preset);
            assertTrue(preset.isSelected() && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            Screens.idle();
        }
        // Button 3 is Signature, per the label list above.
        tap(buttons.get(3));
        SignatureViewModel saved = t0_2.f(host.requireActivity(), SignatureViewModel.class);
        Screens.await(() -> !saved.signaturesLiveData.getValue().isEmpty());
        tap(host.presets.singleButton);
        // The sheet opened from the single preset button must be exactly as wide as the preset
        // bar.
        assertEquals(host.presets.getWidth(), ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
        // the sheet's quick pick shows the signature at 96 px while the toolbar's preset line stays 64 px high
        PresetSingleButton pick = host.presetController.getSignaturePresets().dialog.firstSignButton;
        Screens.await(() -> pick.getHeight() > 0);
        assertTrue(pick.getChildAt(0).getWidth() == 96 && pick.getChildAt(0).getHeight() == 96 && pick.getHeight() >= 120);
        assertEquals(64, host.presets.singleButton.getHeight());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void manyToolsKeepWholeNamesAndScrollAt320dp() throws Exception {
        // Three copies of every tool mode, stored comma-separated under the SoldeBex_Annotate key
        // before launch.
        List<String> modes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DefaultToolbars.allTools().forEach(mode -> modes.add(mode.name()));
        }
        // commit writes synchronously, so the value is in place before the launch below reads it.
        AppPrefs.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("SoldeBex_Annotate", String.join(",", modes)).commit();
        PdfViewCtrlTabHostFragment2 host = launch(1);
        List<Button> buttons = buttons(host);
        // With six modes per copy, 3 × 6 = 18 tool buttons plus Options give 19.
        assertEquals(19, buttons.size());
        for (Button button : buttons) {
            // Each button must be at least as wide as its measured label, so none is squeezed to
            // fit 320dp.
            assertTrue(button.getLineCount() == 1 && button.getLayout().getEllipsisCount(0) == 0
                    && button.getWidth() >= button.getPaint().measureText(button.getText().toString()));
        }
        // Index 17 is the last tool, just before Options; with six modes per copy it is the third
        // copy's mode at index 5.
        Button last = buttons.get(17);
        ((View) last.getParent().getParent()).scrollTo(last.getRight(), 0);
        // The button's grandparent is the scroller; scrolling to the button's right edge brings it
        // into the window, so tap's bounds check passes.
        tap(last);
        assertEquals(DefaultToolbars.allTools().get(5), host.getCurrentTabFragment().toolManager.getTool().getToolMode());
    }

    @Test
    public void optionsFlipTheRowsAndANewLaunchKeepsThem() throws Exception {
        PdfViewCtrlTabHostFragment2 first = launch(1);
        // The first child of the options view must set the double-row flag to true in one click.
        options(first).getChildAt(0).performClick();
        Screens.idle();
        assertTrue(AppPrefs.getPreferences(first.requireContext()).getBoolean("pref_double_row_toolbar_in_use", false));
        // The layout must hold both on the launcher that set the flag and on a new launch that
        // reads it from preferences.
        for (PdfViewCtrlTabHostFragment2 host : List.of(first, launch(1))) {
            AnnotationToolbar toolbar = host.toolbarComponent.views.toolbarView;
            // The seven buttons split 4 and 3 across the rows, and the second row must be visible.
            assertEquals(4, row(toolbar, 0).getChildCount());
            assertEquals(3, row(toolbar, 1).getChildCount());
            assertEquals(View.VISIBLE, toolbar.getChildAt(1).getVisibility());
        }
    }
}
