/*
 * The free text tool: a tap on the page opens a rich-text editor there with the rich-text toolbar
 * popup bound to it. Closing the popup (Done, or another tap) puts the typed text on that page as a
 * FreeText annotation, its styles kept as rich contents; an empty editor makes none.
 */
package com.soldebex.pdf.tools;

import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.FreeText;
import com.soldebex.pdf.widget.richtext.RichEditor;

import app.richtext.RichTextPopup;

public class FreeTextCreate extends Tool {
    public RichTextPopup popup;

    public FreeTextCreate(ToolManager toolManager) {
        super(toolManager, ToolManager.ToolMode.TEXT_CREATE);
    }

    // The tool takes every touch; the end of a tap opens an editor, or closes the open one.
    @Override
    public boolean onTouch(MotionEvent e) {
        PDFViewCtrl ctrl = toolManager.getPdfViewCtrl();
        PDFDoc doc = ctrl.getDoc();
        if (e.getAction() != MotionEvent.ACTION_UP || doc == null) {
            return true;
        }
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        Page page = doc.getPage(ctrl.getCurrentPage());
        RichEditor editor = new RichEditor(ctrl.getContext(), null);
        editor.setX(e.getX());
        editor.setY(e.getY());
        ctrl.addView(editor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editor.requestFocus();
        popup = new RichTextPopup((FragmentActivity) ctrl.getContext());
        popup.toolbar.A = editor;
        popup.setOnDismissListener(() -> {
            ctrl.removeView(editor);
            if (editor.getText().toString().trim().isEmpty()) {
                return;
            }
            // The editor's box on the page, which the viewer shows at its width.
            Rect box = page.c();
            double scale = (box.x2 - box.x1) / ctrl.getWidth();
            Rect rect = new Rect(box.x1 + editor.getX() * scale, box.y2 - editor.getY() * scale,
                    box.x1 + (editor.getX() + editor.getWidth()) * scale, box.y2 - (editor.getY() + editor.getHeight()) * scale);
            FreeText annot = new FreeText(FreeText.Create(doc.f, rect.f), doc);
            annot.o(editor.getText().toString());
            annot.setRichContents("<body xmlns=\"http://www.w3.org/1999/xhtml\">"
                    + Html.toHtml(editor.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) + "</body>");
            annot.m();
            Page.AnnotPushBack(page.a, annot.a);
            box.a();
            rect.a();
            ctrl.a2(true);
        });
        popup.showAtLocation(ctrl, Gravity.BOTTOM, 0, 0);
        return true;
    }
}
