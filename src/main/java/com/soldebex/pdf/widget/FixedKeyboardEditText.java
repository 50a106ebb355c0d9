/*
 * Edit text that gives up its focus when the back key closes the keyboard, so that the focus left
 * behind does not bring the keyboard back.
 */
package com.soldebex.pdf.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

public class FixedKeyboardEditText extends EditText {
    public FixedKeyboardEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
