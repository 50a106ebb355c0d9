/*
 * Shows an RCToolbar, inflated from a layout, in a full-width popup with a transparent background
 * that stays usable while the soft keyboard is open; its Done button dismisses it. Dismissing the
 * popup clears the selected state of the toolbar's buttons.
 */
package app.richtext;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.richtext.RCToolbar;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class RichTextPopup extends PopupWindow {
    public final RCToolbar toolbar;

    public RichTextPopup(FragmentActivity activity) {
        super(activity);

        View view = LayoutInflater.from(activity)
                .inflate(R.layout.rc_container_popupwindow, null, false);
        setContentView(view);

        // Resize mode plus INPUT_METHOD_NEEDED let the popup interact with the soft keyboard
        // instead of ignoring it.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        toolbar = view.findViewById(R.id.rc_toolbar);
        view.findViewById(R.id.rc_done).setOnClickListener(v -> dismiss());
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after super.dismiss, so the next show starts with every view in toolbar.f0
        // unselected.
        for (View button : toolbar.f0.values()) {
            button.setSelected(false);
        }
    }
}
