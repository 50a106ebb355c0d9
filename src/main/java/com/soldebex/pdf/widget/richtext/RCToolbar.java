/*
 * Rich-text toolbar: one button per action code 1..22 that sends its code to the editor A. Codes
 * 1-5 and 8 are toggles (kept in f0, selected while on); the others are one-shot actions.
 */
package com.soldebex.pdf.widget.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.soldebex.pdf.tools.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.richtext.*;

public class RCToolbar extends HorizontalScrollView {
    public RichEditor A;
    /**
     * Toggle buttons keyed by action code, in insertion order; the one-shot buttons are not kept
     * here.
     */
    public final Map<Integer, View> f0 = new LinkedHashMap<>();

    public RCToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        addView(row);
        View.OnClickListener[] actions = {new RichTextAction6Listener(this), new RichTextAction7Listener(this),
                new RichTextAction9Listener(this), new RichTextAction10Listener(this), new RichTextAction11Listener(this),
                new RichTextAction12Listener(this), new RichTextAction13Listener(this), new RichTextAction14Listener(this),
                new RichTextAction15Listener(this), new RichTextAction16Listener(this), new RichTextAction17Listener(this),
                new RichTextAction18Listener(this), new RichTextAction19Listener(this), new RichTextAction20Listener(this),
                new RichTextAction21Listener(this), new RichTextAction22Listener(this)};
        // The label array sets how many buttons there are. With 22 labels, the 16 codes that are
        // not toggles match the 16 listeners in actions, one each.
        String[] labels = getResources().getStringArray(R.array.rc_toolbar_actions);
        int next = 0;
        for (int code = 1; code <= labels.length; code++) {
            Button button = new Button(context);
            button.setText(labels[code - 1]);
            // Example: code 6 takes actions[0] and code 7 takes actions[1]. Code 8 is a toggle, so
            // code 9 takes actions[2]; next counts only one-shot buttons.
            if (code < 6 || code == 8) {
                f0.put(code, button);
                button.setOnClickListener(new RichTextViewListener(this, button));
            } else {
                button.setOnClickListener(actions[next++]);
            }
            row.addView(button);
        }
    }

    /**
     * Flips the button's selected state first, so the state shows the new on or off. It then looks
     * up the button's code by identity in f0 and passes that code to A. A must be set before any
     * toggle is clicked.
     */
    public void b(View view) {
        view.setSelected(!view.isSelected());
        for (Map.Entry<Integer, View> entry : f0.entrySet()) {
            if (entry.getValue() == view) {
                A.c(entry.getKey());
            }
        }
    }
}
