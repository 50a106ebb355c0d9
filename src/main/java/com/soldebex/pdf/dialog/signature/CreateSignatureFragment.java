/*
 * The create page of the signature dialog. In typed mode (R()) the user types into I0 while H0
 * fits the same text to the pad; otherwise the signature is drawn on T0. Three style slots (S0,
 * saved as style_tag_1..3) give the color and font or thickness: tapping a slot selects it, tapping
 * the selected one opens the style dialog. The toolbar's edit item (CreateSignatureMenuListener)
 * makes the typed signature PDF, or completes T0's ink, which is made into a PDF here; either way
 * the path goes to createListener.
 */
package com.soldebex.pdf.dialog.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.soldebex.pdf.Convert;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.controls.AnnotStyleDialogFragment;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.model.j_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.widget.signature.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.listener.CreateSignatureListener;
import app.signature.AnnotStyleChangeListener;
import app.signature.StyleDialogDismissListener;
import app.signature.StyleListListener;
import app.signature.TextSizeUpdater;
import app.style.StylePreferences;
import app.tasks.ToolSettingsLoader;
import utils.AppPrefs;
import utils.ErrorReporter;
import utils.FileUtils;

public class CreateSignatureFragment extends Fragment {

    private static final String STORE_KEY = "signature_store_new_signature";
    private static final String STYLE_INDEX_KEY = "CreateSignatureFragment_selected_style_index";

    public CreateSignatureListener createListener;
    public Toolbar toolbar;
    public View E0;
    public TextView H0;
    public EditText I0;
    public SignatureView T0;
    public CheckBox C0;
    public ImageButton B0;
    public final ArrayList<AnnotStyle> S0 = new ArrayList<>();
    public int J0;
    public float K0;
    public j_2 L0;
    private final ArrayList<ImageButton> styleButtons = new ArrayList<>();
    private boolean typed;

    public static void U(Context context, boolean storeSignature) {
        AppPrefs.getPrefs(context).edit().putBoolean(STORE_KEY, storeSignature).apply();
    }

    public boolean R() {
        return typed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_signature, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Context context = view.getContext();
        typed = args.getBoolean("bundle_typed_signature");
        E0 = view;
        H0 = view.findViewById(R.id.signature_text_fit);
        I0 = view.findViewById(R.id.signature_text);
        T0 = view.findViewById(R.id.signature_ink);
        C0 = view.findViewById(R.id.signature_store);
        boolean store = args.getBoolean("bundle_store_new_signature", true);
        C0.setChecked(args.getBoolean("bundle_persist_store_signature") ? AppPrefs.getPrefs(context).getBoolean(STORE_KEY, store) : store);
        if (typed) {
            T0.setVisibility(View.GONE);
            H0.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            I0.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    H0.setText(s.toString());
                    I0.post(new TextSizeUpdater(CreateSignatureFragment.this));
                }
            });
        } else {
            H0.setVisibility(View.GONE);
            I0.setVisibility(View.GONE);
            T0.completeListener = this::createDrawnSignature;
        }
        int[] colors = args.getIntArray("bundle_signature_colors");
        ViewGroup slots = view.findViewById(R.id.signature_styles);
        slots.setVisibility(args.getBoolean("bundle_signature_presets") ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 3; i++) {
            AnnotStyle style = StylePreferences.loadStyle(context, "style_tag_" + (i + 1));
            if (style == null || style.x == null) {
                // a signature style: the given color (or the i-th of the given colors) and width
                style = new AnnotStyle(1002);
                style.g = colors != null && i < colors.length ? colors[i] : args.getInt("bundle_color", Color.BLACK);
                style.a = args.getFloat("bundle_stroke_width", style.a);
                style.x = new j_2("Helvetica", "Helvetica", "", "Helv");
            }
            S0.add(style);
            ImageButton button = (ImageButton) slots.getChildAt(i);
            styleButtons.add(button);
            int index = i;
            button.setOnClickListener(v -> {
                if (v == B0) {
                    showStyleDialog(index);
                } else {
                    W(v);
                }
            });
        }
        if (typed) {
            // the fonts' files are found first; StyleListListener then selects the saved slot
            new ToolSettingsLoader(context, new StyleListListener(this), null).execute();
        } else {
            W(P(Tool.getToolPreferences(context).getInt(STYLE_INDEX_KEY, 0)));
        }
    }

    public View P(int index) {
        return styleButtons.get(Math.max(0, Math.min(index, styleButtons.size() - 1)));
    }

    public void W(View button) {
        int index = styleButtons.indexOf(button);
        AnnotStyle style = S0.get(index);
        J0 = style.g;
        if (typed) {
            L0 = style.x;
            H0.setTextColor(J0);
            I0.setTextColor(J0);
            I0.setHintTextColor(J0);
            try {
                Typeface typeface = Typeface.createFromFile(L0.c);
                H0.setTypeface(typeface);
                I0.setTypeface(typeface);
            } catch (Exception ignored) {
                // no font file: the views keep their typeface
            }
        } else {
            K0 = style.a;
            T0.setColor(J0);
            T0.setStrokeWidth(K0);
        }
        for (int i = 0; i < styleButtons.size(); i++) {
            S(styleButtons.get(i), R.drawable.layer_floating_sig_style_bg, S0.get(i).g, i == index);
        }
        B0 = (ImageButton) button;
        Tool.getToolPreferences(button.getContext()).edit().putInt(STYLE_INDEX_KEY, index).apply();
    }

    public void S(ImageButton button, int drawableRes, int color, boolean selected) {
        button.setImageResource(drawableRes);
        button.setColorFilter(color);
        button.setAlpha(selected ? 1f : 0.4f);
    }

    private void showStyleDialog(int index) {
        AnnotStyleDialogFragment dialog = new AnnotStyleDialogFragment.c_2(S0.get(index)).a();
        dialog.setOnAnnotStyleChangeListener(new AnnotStyleChangeListener(this));
        dialog.W0 = new StyleDialogDismissListener(this, dialog, index);
        dialog.Z(getChildFragmentManager());
    }

    private void createDrawnSignature() {
        Context context = T0.getContext();
        Bitmap ink = T0.toBitmap();
        if (ink == null) {
            return;
        }
        U(context, C0.isChecked());
        String filePath = FileUtils.createSignatureFilePath(context, C0.isChecked());
        if (filePath != null) {
            // the ink image becomes the one page of the signature PDF
            File image = new File(context.getCacheDir(), "signature_ink.png");
            try {
                try (FileOutputStream out = new FileOutputStream(image)) {
                    ink.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                try (PDFDoc doc = new PDFDoc()) {
                    Convert.FileToPdf(doc.f, image.getAbsolutePath());
                    doc.I(filePath, 0);
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
                filePath = null;
            } finally {
                image.delete();
            }
        }
        if (createListener != null) {
            createListener.onSignatureCreated(filePath, C0.isChecked());
        }
    }

    void saveThumbnail(File signature) {
        Bitmap bitmap = typed ? textBitmap() : T0.toBitmap();
        File thumbnail = FileUtils.getThumbnailFile(getContext(), signature);
        if (bitmap == null || thumbnail == null) {
            return;
        }
        thumbnail.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    private Bitmap textBitmap() {
        if (H0.getWidth() == 0 || H0.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(H0.getWidth(), H0.getHeight(), Bitmap.Config.ARGB_8888);
        H0.draw(new Canvas(bitmap));
        return bitmap;
    }
}
