/*
 * The create page of the signature dialog. In typed mode (isTypedSignature()) the user types into textInput while signatureText
 * fits the same text to the pad; otherwise the signature is drawn on signatureView. Three style slots (styles,
 * saved as style_tag_1..3) give the color and font or thickness: tapping a slot selects it, tapping
 * the selected one opens the style dialog. The toolbar's edit item (CreateSignatureMenuListener)
 * makes the typed signature PDF, or completes signatureView's ink, which is made into a PDF here; either way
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
import com.soldebex.pdf.model.FontResource;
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

    /**
     * Preference key for the last state of the store check box.
     */
    private static final String STORE_KEY = "signature_store_new_signature";
    /**
     * Key in the tool preferences for the last selected style slot.
     */
    private static final String STYLE_INDEX_KEY = "CreateSignatureFragment_selected_style_index";

    public CreateSignatureListener createListener;
    public Toolbar toolbar;
    public View rootView;
    public TextView signatureText;
    public EditText textInput;
    public SignatureView signatureView;
    public CheckBox storeSignatureCheckBox;
    public ImageButton selectedStyleButton;
    /**
     * Three entries whose indices match styleButtons.
     */
    public final ArrayList<AnnotStyle> styles = new ArrayList<>();
    /**
     * color, strokeWidth and font hold the selected slot's values; only the fields used by the
     * current mode are updated.
     */
    public int color;
    public float strokeWidth;
    public FontResource font;
    private final ArrayList<ImageButton> styleButtons = new ArrayList<>();
    private boolean typed;

    /**
     * The flag is written asynchronously with apply().
     */
    public static void saveStoreSignature(Context context, boolean storeSignature) {
        AppPrefs.getPrefs(context).edit().putBoolean(STORE_KEY, storeSignature).apply();
    }

    public boolean isTypedSignature() {
        return typed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_signature, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing arguments are treated as an empty bundle, so every flag without an explicit
        // default reads false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Context context = view.getContext();
        typed = args.getBoolean("bundle_typed_signature");
        rootView = view;
        signatureText = view.findViewById(R.id.signature_text_fit);
        textInput = view.findViewById(R.id.signature_text);
        signatureView = view.findViewById(R.id.signature_ink);
        storeSignatureCheckBox = view.findViewById(R.id.signature_store);
        boolean store = args.getBoolean("bundle_store_new_signature", true);
        // With the persist flag set, the saved preference wins over the store argument; for
        // example, with persist true, no saved value and store false, the box starts unchecked.
        storeSignatureCheckBox.setChecked(args.getBoolean("bundle_persist_store_signature") ? AppPrefs.getPrefs(context).getBoolean(STORE_KEY, store) : store);
        if (typed) {
            signatureView.setVisibility(View.GONE);
            // Uniform auto-size shrinks or grows the text to fit the view.
            signatureText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            textInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is mirrored into the fitted view, and TextSizeUpdater is posted so
                    // that it runs after this change has been handled.
                    signatureText.setText(s.toString());
                    textInput.post(new TextSizeUpdater(CreateSignatureFragment.this));
                }
            });
        } else {
            signatureText.setVisibility(View.GONE);
            textInput.setVisibility(View.GONE);
            // In drawn mode, completing the ink calls createDrawnSignature.
            signatureView.completeListener = this::createDrawnSignature;
        }
        // This may be null, and then every slot falls back to bundle_color.
        int[] colors = args.getIntArray("bundle_signature_colors");
        ViewGroup slots = view.findViewById(R.id.signature_styles);
        // The slots are set up even when they are hidden, so the saved slot is still applied.
        slots.setVisibility(args.getBoolean("bundle_signature_presets") ? View.VISIBLE : View.GONE);
        // slots must have at least three ImageButton children, because each one is cast and taken
        // by index.
        for (int i = 0; i < 3; i++) {
            AnnotStyle style = StylePreferences.loadStyle(context, "style_tag_" + (i + 1));
            // A saved style without a font is replaced as well, so every slot ends up with a font.
            if (style == null || style.font == null) {
                // a signature style: the given color (or the i-th of the given colors) and width
                style = new AnnotStyle(1002);
                // For example, colors {A, B} give slot 1 A and slot 2 B, while slot 3 gets
                // bundle_color or black.
                style.color = colors != null && i < colors.length ? colors[i] : args.getInt("bundle_color", Color.BLACK);
                // Without bundle_stroke_width the new style keeps its own default thickness.
                style.thickness = args.getFloat("bundle_stroke_width", style.thickness);
                style.font = new FontResource("Helvetica", "Helvetica", "", "Helv");
            }
            styles.add(style);
            ImageButton button = (ImageButton) slots.getChildAt(i);
            styleButtons.add(button);
            int index = i;
            // The first tap on a slot selects it, and a tap on the already selected slot opens its
            // style dialog.
            button.setOnClickListener(v -> {
                if (v == selectedStyleButton) {
                    showStyleDialog(index);
                } else {
                    selectStyle(v);
                }
            });
        }
        if (typed) {
            // the fonts' files are found first; StyleListListener then selects the saved slot
            new ToolSettingsLoader(context, new StyleListListener(this), null).execute();
        } else {
            // A saved index outside 0..2 is clamped by getStyleButton.
            selectStyle(getStyleButton(Tool.getToolPreferences(context).getInt(STYLE_INDEX_KEY, 0)));
        }
    }

    public View getStyleButton(int index) {
        // The index is clamped to the list; for example, 5 gives the third button and -1 gives the
        // first.
        return styleButtons.get(Math.max(0, Math.min(index, styleButtons.size() - 1)));
    }

    public void selectStyle(View button) {
        // button must be one of the three slot buttons, because an index of -1 would fail in
        // styles.get.
        int index = styleButtons.indexOf(button);
        AnnotStyle style = styles.get(index);
        color = style.color;
        if (typed) {
            font = style.font;
            signatureText.setTextColor(color);
            textInput.setTextColor(color);
            textInput.setHintTextColor(color);
            try {
                Typeface typeface = Typeface.createFromFile(font.filePath);
                signatureText.setTypeface(typeface);
                textInput.setTypeface(typeface);
            } catch (Exception ignored) {
                // no font file: the views keep their typeface
            }
        } else {
            // Drawn mode takes the thickness, while typed mode takes the font; both take the
            // color.
            strokeWidth = style.thickness;
            signatureView.setColor(color);
            signatureView.setStrokeWidth(strokeWidth);
        }
        // Every slot is redrawn in its own color, fully opaque when selected and at 0.4 alpha
        // otherwise.
        for (int i = 0; i < styleButtons.size(); i++) {
            showStyleButton(styleButtons.get(i), R.drawable.layer_floating_sig_style_bg, styles.get(i).color, i == index);
        }
        selectedStyleButton = (ImageButton) button;
        // The index is saved so that the next opening reselects this slot.
        Tool.getToolPreferences(button.getContext()).edit().putInt(STYLE_INDEX_KEY, index).apply();
    }

    public void showStyleButton(ImageButton button, int drawableRes, int color, boolean selected) {
        button.setImageResource(drawableRes);
        button.setColorFilter(color);
        button.setAlpha(selected ? 1f : 0.4f);
    }

    private void showStyleDialog(int index) {
        // The dialog edits the style in this slot; the dismiss listener is given the index so it
        // knows which slot changed.
        AnnotStyleDialogFragment dialog = new AnnotStyleDialogFragment.Builder(styles.get(index)).build();
        dialog.setOnAnnotStyleChangeListener(new AnnotStyleChangeListener(this));
        dialog.dismissListener = new StyleDialogDismissListener(this, dialog, index);
        dialog.show(getChildFragmentManager());
    }

    private void createDrawnSignature() {
        Context context = signatureView.getContext();
        // With no ink bitmap the method returns early and createListener is never called.
        Bitmap ink = signatureView.toBitmap();
        if (ink == null) {
            return;
        }
        // The check box state is saved first, and the file path is chosen from that same state.
        saveStoreSignature(context, storeSignatureCheckBox.isChecked());
        // With a null path no file is written, but the listener is still called with null.
        String filePath = FileUtils.createSignatureFilePath(context, storeSignatureCheckBox.isChecked());
        if (filePath != null) {
            // the ink image becomes the one page of the signature PDF
            File image = new File(context.getCacheDir(), "signature_ink.png");
            try {
                try (FileOutputStream out = new FileOutputStream(image)) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    ink.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // try-with-resources closes the document after the save, even when the save
                // throws.
                try (PDFDoc doc = new PDFDoc()) {
                    Convert.FileToPdf(doc.f, image.getAbsolutePath());
                    doc.I(filePath, 0);
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
                // After a failure the listener gets a null path.
                filePath = null;
            } finally {
                image.delete();
            }
        }
        // The listener is optional; without one the PDF is still written.
        if (createListener != null) {
            createListener.onSignatureCreated(filePath, storeSignatureCheckBox.isChecked());
        }
    }

    /**
     * The thumbnail comes from the rendered text in typed mode and from the ink otherwise; if
     * there is no bitmap or no thumbnail file, nothing is written.
     */
    void saveThumbnail(File signature) {
        Bitmap bitmap = typed ? textBitmap() : signatureView.toBitmap();
        File thumbnail = FileUtils.getThumbnailFile(getContext(), signature);
        if (bitmap == null || thumbnail == null) {
            return;
        }
        // The result of mkdirs is not checked, so a missing folder shows up as the IOException
        // that gets reported.
        thumbnail.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    private Bitmap textBitmap() {
        // Before layout the view measures 0×0, and createBitmap would throw for zero sizes, so
        // null is returned instead.
        if (signatureText.getWidth() == 0 || signatureText.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(signatureText.getWidth(), signatureText.getHeight(), Bitmap.Config.ARGB_8888);
        // The view is drawn at its current size onto a blank ARGB bitmap, so areas without a
        // background stay transparent.
        signatureText.draw(new Canvas(bitmap));
        return bitmap;
    }
}
