// C9: the rich-text popup's toolbar buttons apply their action to the editor; dismiss clears the toggles.
package app.richtext;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.AlignmentSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.widget.richtext.RichEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RichTextPopupTest {

    @Test
    public void buttonsStyleTheSelectionAndDismissClearsToggles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RichTextPopup popup = new RichTextPopup(activity);
        RichEditor editor = new RichEditor(activity, null);
        popup.toolbar.A = editor;
        editor.setText("Hello world");
        editor.setSelection(0, 5);
        ViewGroup row = (ViewGroup) popup.toolbar.getChildAt(0);

        row.getChildAt(0).performClick();
        Editable text = editor.getText();
        StyleSpan[] bold = text.getSpans(0, 5, StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertTrue(popup.toolbar.f0.get(1).isSelected());

        row.getChildAt(9).performClick();
        assertEquals(1, editor.getText().getSpans(0, 5, AlignmentSpan.class).length);
        row.getChildAt(5).performClick();
        assertEquals(0, editor.getText().getSpans(0, 5, AlignmentSpan.class).length);
        assertEquals(1, editor.getText().getSpans(0, 5, StyleSpan.class).length);

        popup.dismiss();
        assertFalse(popup.toolbar.f0.get(1).isSelected());
    }
}
