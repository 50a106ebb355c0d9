/*
 * Styles reflowed HTML with the reader's colours: a style sheet for the page background and the
 * text, put in the head (one is added when the HTML has none).
 */
package com.soldebex.pdf.controls;

public final class ReflowStyler {
    // colors holds the background and the text colour.
    public static String applyStyles(String html, int[] colors) {
        String style = String.format("<style>body{background-color:#%06X;color:#%06X}</style>",
                colors[0] & 0xFFFFFF, colors[1] & 0xFFFFFF);
        int i = html.indexOf("</head>");
        if (i >= 0) {
            return html.substring(0, i) + style + html.substring(i);
        }
        i = html.indexOf("<body");
        return i < 0 ? style + html : html.substring(0, i) + "<head>" + style + "</head>" + html.substring(i);
    }
}
