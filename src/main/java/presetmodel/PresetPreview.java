/*
 * What the single preset button shows: a signature file, an empty-state text, a count style with
 * its number, or a stamp bitmap. A new preview shows nothing.
 */
package presetmodel;

import android.graphics.Bitmap;

import com.soldebex.pdf.model.AnnotStyle;

import java.io.File;

public class PresetPreview {
    public File file;
    public int emptyStateRes;
    public AnnotStyle annotStyle;
    public int annotStyleIndex;
    public Bitmap bitmap;
}
