/*
 * Small static helpers for views, text, files and documents that the screens and tasks share.
 * The quiet variants never throw: they run in finally blocks.
 */
package utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.ColorPt;
import com.soldebex.pdf.PDFDoc;

import java.io.File;
import java.text.DecimalFormatSymbols;

/**
 * Standalone static helpers with no shared state: emptiness checks, close calls on documents and
 * closeables, color and digit conversion, unique file naming, and small view adjustments such as
 * copying a size, reading a theme color or tinting drawables.
 */
public final class ViewUtils {

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            // Any Exception from close is swallowed, not just IOException.
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeDocument(PDFDoc doc) {
        if (doc != null) {
            doc.K();
        }
    }

    public static void unlockQuietly(PDFDoc doc) {
        if (doc != null) {
            doc.J();
        }
    }

    public static ColorPt toColorPt(int color) {
        // Alpha is dropped and each channel is scaled to 0..1; for example, 0xFFFF8000 gives red
        // 255/255 = 1.0, green 128/255 ≈ 0.502 and blue 0.
        return new ColorPt(Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0);
    }

    public static void safeNotifyDataSetChanged(RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            try {
                adapter.notifyDataSetChanged();
            } catch (IllegalStateException e) {
                ErrorReporter.report(e);
            }
        }
    }

    public static void assertBackgroundThread() {
        // A thread with no looper has a null myLooper, which differs from the main looper, so it
        // passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not run on the main thread");
        }
    }

    public static String getUniqueFilePath(String path) {
        File file = new File(path);
        String name = file.getName();
        // dot > 0 keeps a leading dot in the base, so ".hidden" has no extension and becomes
        // ".hidden (1)".
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        // Each try builds on the original base: if "sig.pdf" and "sig (1).pdf" exist, the result
        // is "sig (2).pdf", not "sig (1) (2).pdf".
        for (int i = 1; file.exists(); i++) {
            file = new File(file.getParentFile(), base + " (" + i + ")" + ext);
        }
        return file.getAbsolutePath();
    }

    public static void syncWithView(View target, View source) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (params != null) {
            // Copies the source's current laid-out size, which is 0 by 0 before the source has
            // been laid out.
            params.width = source.getWidth();
            params.height = source.getHeight();
            target.setLayoutParams(params);
        }
        // The target is shown even when it has no layout params to update.
        target.setVisibility(View.VISIBLE);
    }

    public static int getPrimaryTextColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Falls back to opaque black when the theme does not resolve the attribute; the array must
        // be recycled after reading.
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        return color;
    }

    public static boolean isTablet(Context context) {
        // A smallest width of 600dp or more counts as a tablet; a null context counts as not one.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isRightToLeft(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static String localizeNumber(String number) {
        char zero = DecimalFormatSymbols.getInstance().getZeroDigit();
        StringBuilder out = new StringBuilder(number);
        for (int i = 0; i < out.length(); i++) {
            char c = out.charAt(i);
            if (c >= '0' && c <= '9') {
                // Shifts each ASCII digit to the locale's zero digit; for example, with
                // Arabic-Indic zero U+0660, '7' becomes U+0667. Other characters, such as
                // separators, stay as they are.
                out.setCharAt(i, (char) (zero + c - '0'));
            }
        }
        return out.toString();
    }

    public static void setTextViewDrawableTint(int color, TextView textView) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // mutate gives this drawable its own state, so the tint does not reach other
                // drawables loaded from the same resource.
                drawable.mutate().setTint(color);
            }
        }
    }
}
