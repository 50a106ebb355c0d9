// C7: the toolbar options fragment g flips the annotation toolbar's double-row flag, stores it and relays the toolbar.
package com.soldebex.pdf.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ToolbarOptionsFragmentTest {
    @Test
    public void togglesTheDoubleRowToolbar() {
        FragmentActivity a = Screens.activity();
        AnnotationToolbar toolbar = new AnnotationToolbar(a, null);
        for (int i = 0; i < 3; i++) {
            toolbar.addView(new View(a));
        }
        g f = new g();
        f.e = toolbar;
        Screens.show(a, f).getView().performClick();
        Screens.idle();
        assertTrue(toolbar.S0);
        assertTrue(AppPrefs.getPreferences(a).getBoolean("pref_double_row_toolbar_in_use", false));
        ViewGroup top = (ViewGroup) toolbar.getChildAt(0), bottom = (ViewGroup) toolbar.getChildAt(1);
        assertEquals(2, top.getChildCount());
        assertEquals(1, bottom.getChildCount());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertFalse(f.isAdded());
    }
}
