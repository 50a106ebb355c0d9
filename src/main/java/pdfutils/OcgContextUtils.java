/*
 * Reads a document's optional-content groups (layers) with their current on/off state in the
 * viewer's OCG context.
 */
package pdfutils;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.ocg.Group;

import java.util.ArrayList;

public final class OcgContextUtils {

    public static final class Layer {
        public final Group group;
        public boolean checked;

        public Layer(Group group, boolean checked) {
            this.group = group;
            this.checked = checked;
        }
    }

    public static ArrayList<Layer> getOcgLayers(PDFViewCtrl pdfViewCtrl, PDFDoc doc) {
        ArrayList<Layer> layers = new ArrayList<>();
        for (Group group : Group.getAll(doc)) {
            layers.add(new Layer(group, pdfViewCtrl.getOCGContext().getState(group)));
        }
        return layers;
    }
}
