// The style dialog's font picker, filled by ToolSettingsLoader through AnnotStyleFontsListener in name order.
package com.soldebex.pdf.controls;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.model.FontResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnnotStyleViewFontsTest {
    @Test
    public void fontsListed() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The filter further down keeps only paths under this folder, so the three offered files
        // must use this prefix.
        String dir = activity.getFilesDir() + "/fonts/";
        AnnotStyle style = new AnnotStyle(2);
        // The font starts with an empty third argument; the test later expects it to carry the
        // path of Zeta-Regular.ttf.
        style.font = new FontResource("Zeta", "Zeta", "", "Zeta-Regular");
        // Three paths are offered, one of them a text file, so only the two font files should
        // become entries.
        AnnotStyleDialogFragment dialog = new AnnotStyleDialogFragment.Builder(style)
                .setFontsFromStorage(new String[] {dir + "Zeta-Regular.ttf", dir + "notes.txt", dir + "Alpha-Bold.otf"}).build();
        dialog.show(activity.getSupportFragmentManager());
        // show only queues the fragment transaction; idling the main looper runs it so getView
        // returns the dialog's view.
        shadowOf(Looper.getMainLooper()).idle();
        AnnotStyleView view = (AnnotStyleView) ((ViewGroup) dialog.getView()).getChildAt(0);
        // The list fills in later, so this polls up to 100 times at 20 ms, about two seconds,
        // until the count is non-zero.
        for (int i = 0; i < 100 && view.P0.getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ArrayList<String> names = new ArrayList<>();
        for (FontResource font : view.P0.fonts) {
            // Keeps entries with no file path or a path under the fonts folder and drops any
            // others; with notes.txt left out that is three entries.
            if (font.filePath.isEmpty() || font.filePath.startsWith(dir)) {
                names.add(font.displayName);
            }
        }
        assertEquals(3, names.size());
        // The first kept entry is the one without a path; the two files follow in name order,
        // Alpha before Zeta, although Zeta was passed first.
        assertEquals(List.of("Alpha Bold", "Zeta Regular"), names.subList(1, 3));
        assertEquals(dir + "Zeta-Regular.ttf", dialog.getAnnotStyle().font.filePath);
        // indexOf compares with equals, so the spinner must sit on the entry equal to the style's
        // font.
        assertEquals(view.P0.fonts.indexOf(style.font), ((Spinner) view.getChildAt(2)).getSelectedItemPosition());
    }
}
