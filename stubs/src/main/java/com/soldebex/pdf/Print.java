/* Stand-in for the PDF engine's annotation summary printer: writes each page's annotations as text pages into a document. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import java.io.IOException;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;

public class Print {
    public static void Format(long doc, long pageSet, long outDoc, long options) {
        PDDocument src = Handles.get(doc);
        PageSet set = Handles.get(pageSet);
        COSDictionary opts = Handles.get(options);
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = set.first; i <= Math.min(set.last, src.getNumberOfPages()); i++) {
                StringBuilder page = new StringBuilder();
                for (PDAnnotation an : src.getPage(i - 1).getAnnotations()) {
                    if ("Popup".equals(an.getSubtype()) || "Link".equals(an.getSubtype())) continue;
                    page.append(an.getSubtype());
                    if (an instanceof PDAnnotationMarkup && ((PDAnnotationMarkup) an).getTitlePopup() != null)
                        page.append(" - ").append(((PDAnnotationMarkup) an).getTitlePopup());
                    if (an.getModifiedDate() != null) page.append(" (").append(an.getModifiedDate()).append(')');
                    page.append('\n');
                    if (an.getContents() != null && !an.getContents().isBlank()) page.append(an.getContents()).append('\n');
                    page.append('\n');
                }
                if (page.length() > 0) sb.append("Page ").append(i).append("\n\n").append(page);
            }
            Convert.textPages(Handles.get(outDoc), sb.toString(), opts.getBoolean("IS_RTL", false));
        } catch (IOException e) {
            throw Handles.fail("Format", e.getMessage(), e);
        }
    }
}
