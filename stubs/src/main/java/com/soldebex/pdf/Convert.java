/* Stand-in for the PDF engine's converters: text or image file to PDF pages, and a page's text to a native reflow session. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;

public class Convert {
    private static boolean loaded;

    public static void FileToPdf(long doc, String path) {
        PDDocument d = Handles.get(doc);
        try {
            if (path.toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp)")) {
                PDImageXObject img = PDImageXObject.createFromFile(path, d);
                PDPage page = new PDPage(new PDRectangle(img.getWidth(), img.getHeight()));
                d.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(d, page)) {
                    cs.drawImage(img, 0, 0);
                }
                return;
            }
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            for (byte b : bytes) if (b == 0) throw Handles.fail("FileToPdf", "unsupported file: " + path, null);
            textPages(d, new String(bytes, StandardCharsets.UTF_8), false);
        } catch (IOException e) {
            throw Handles.fail("FileToPdf", e.getMessage(), e);
        }
    }

    // Lays the text out in Helvetica 11 on Letter pages, wrapping lines at words; rtl aligns right.
    static void textPages(PDDocument d, String text, boolean rtl) throws IOException {
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        float size = 11, lead = 14, margin = 54, w = PDRectangle.LETTER.getWidth() - 2 * margin;
        List<String> lines = new ArrayList<>();
        for (String raw : text.split("\r?\n|\r", -1)) {
            StringBuilder sb = new StringBuilder();
            for (char c : raw.replace("\t", "    ").toCharArray()) {
                if (Character.isISOControl(c)) continue;
                try {
                    font.encode(String.valueOf(c));
                    sb.append(c);
                } catch (IllegalArgumentException e) {
                    sb.append('?');
                }
            }
            String rest = sb.toString();
            do {
                int n = 0;
                float x = 0;
                while (n < rest.length() && (x += font.getStringWidth(rest.substring(n, n + 1)) * size / 1000) <= w) n++;
                n = Math.max(n, 1);
                int sp = rest.lastIndexOf(' ', n);
                if (n < rest.length() && sp > 0) n = sp;
                lines.add(rest.substring(0, Math.min(n, rest.length())));
                rest = rest.substring(Math.min(n, rest.length())).stripLeading();
            } while (!rest.isEmpty());
        }
        PDPageContentStream cs = null;
        float y = 0;
        for (String line : lines) {
            if (cs == null || y < margin) {
                if (cs != null) cs.close();
                PDPage page = new PDPage(PDRectangle.LETTER);
                d.addPage(page);
                cs = new PDPageContentStream(d, page);
                cs.setFont(font, size);
                y = PDRectangle.LETTER.getHeight() - margin - size;
            }
            if (!line.isEmpty()) {
                cs.beginText();
                cs.newLineAtOffset(rtl ? margin + w - font.getStringWidth(line) * size / 1000 : margin, y);
                cs.showText(line);
                cs.endText();
            }
            y -= lead;
        }
        cs.close();
    }

    /**
     * The options string is ignored in this stub; only the page's extracted text reaches the
     * native reflow session.
     */
    public static long CreateReflow(long page, String options) {
        Page pg = Handles.get(page);
        int i = pg.pd == null ? 0 : pg.doc.getPages().indexOf(pg.pd) + 1;
        if (i < 1) throw Handles.fail("CreateReflow", "invalid page", null);
        String text;
        try {
            PDFTextStripper s = new PDFTextStripper();
            s.setStartPage(i);
            s.setEndPage(i);
            s.setLineSeparator("\n");
            s.setParagraphEnd("\n");
            text = s.getText(pg.doc);
        } catch (IOException e) {
            text = null;
        }
        loadNative();
        return NewReflow(text);
    }

    private static native long NewReflow(String text);

    private static synchronized void loadNative() {
        if (loaded) return;
        try (InputStream in = Convert.class.getResourceAsStream("/libreflow.so")) {
            if (in == null) throw Handles.fail("CreateReflow", "libreflow.so not on the classpath", null);
            File f = File.createTempFile("libreflow", ".so");
            f.deleteOnExit();
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(f.getAbsolutePath());
            loaded = true;
        } catch (IOException e) {
            throw Handles.fail("CreateReflow", e.getMessage(), e);
        }
    }
}
