/*
 * The rich-text editor that RCToolbar's buttons act on. Each action code styles the selection (with
 * nothing selected, a toggle styles the text typed next until it is toggled again):
 * 1-5 and 8 toggle bold, italic, underline, strikethrough, superscript and subscript; 6 and 7 undo
 * and redo; 9-11 align; 12-14 quote, bullet and indent; 15-18 set the size; 19 monospace; 20 and 21
 * colour the text and its background; 22 clears the styles.
 */
package com.soldebex.pdf.widget.richtext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.ParagraphStyle;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayDeque;

/**
 * Keeps two stacks of snapshots of the text with its spans. Each styling call pushes the text as
 * it was onto undo, and undo and redo move snapshots between the two stacks. Both stacks grow
 * without a limit while the editor lives.
 */
public class RichEditor extends EditText {
    private final ArrayDeque<CharSequence> undo = new ArrayDeque<>();
    private final ArrayDeque<CharSequence> redo = new ArrayDeque<>();

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The action code is checked in order. 6 and 7 swap snapshots and return, and 22 strips styles
     * and returns. The toggles 1-5 and 8 first look for a matching span to take off. Any code left
     * adds a new span over the selection.
     */
    public void c(int action) {
        Editable text = getText();
        if (action == 6 || action == 7) {
            // Undo takes from undo and saves the current text on redo, and redo does the reverse.
            // With an empty stack nothing changes and nothing is saved.
            ArrayDeque<CharSequence> from = action == 6 ? undo : redo;
            if (!from.isEmpty()) {
                (action == 6 ? redo : undo).push(new SpannableStringBuilder(text));
                setText(from.pop());
            }
            return;
        }
        // Taken before every change, even a clear that finds no span, so each call is one undo
        // step. A new change drops the redo history.
        undo.push(new SpannableStringBuilder(text));
        redo.clear();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (action == 22) {
            // Removes each character and paragraph span that overlaps the selection, whole,
            // including any part that lies outside it.
            for (Object span : text.getSpans(start, end, CharacterStyle.class)) {
                text.removeSpan(span);
            }
            for (Object span : text.getSpans(start, end, ParagraphStyle.class)) {
                text.removeSpan(span);
            }
            return;
        }
        // Used for its class in the search below, and set on the text only if no matching span was
        // taken off.
        Object span = span(action);
        boolean removed = false;
        if (action < 6 || action == 8) {
            for (Object old : text.getSpans(start, end, span.getClass())) {
                int oldEnd = text.getSpanEnd(old);
                // At a caret, a span that already stops there with EXCLUSIVE_EXCLUSIVE is left as
                // it is and does not count as found. So is a span that starts at the caret and
                // runs on.
                if (start == end && (oldEnd == start && text.getSpanFlags(old) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        || text.getSpanStart(old) == start && oldEnd > start)) {
                    continue;
                }
                // Bold and italic share StyleSpan, so only a span of the same style toggles;
                // toggling bold leaves italic alone.
                if (!(old instanceof StyleSpan) || ((StyleSpan) old).getStyle() == ((StyleSpan) span).getStyle()) {
                    // At a caret inside a span, the span is split so that text typed at the caret
                    // is unstyled. For example, bold over 2-10 with the caret at 5 becomes 2-5
                    // plus a new 5-10, both exclusive. A fresh span is made because setting the
                    // same object again would only move it. With a selection, each matching span
                    // is removed whole.
                    if (start == end && text.getSpanStart(old) < start) {
                        if (oldEnd > start) {
                            text.setSpan(span(action), start, oldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        text.setSpan(old, text.getSpanStart(old), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        text.removeSpan(old);
                    }
                    removed = true;
                }
            }
        }
        if (!removed) {
            // A toggle at a caret is INCLUSIVE_INCLUSIVE so the empty span grows over text typed
            // there. Other spans are EXCLUSIVE_INCLUSIVE and grow only at their end.
            text.setSpan(span, start, end, start == end && (action < 6 || action == 8)
                    ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Code 21 and any code not listed give the yellow background span.
     */
    private static Object span(int action) {
        switch (action) {
            case 1: return new StyleSpan(Typeface.BOLD);
            case 2: return new StyleSpan(Typeface.ITALIC);
            case 3: return new UnderlineSpan();
            case 4: return new StrikethroughSpan();
            case 5: return new SuperscriptSpan();
            case 8: return new SubscriptSpan();
            case 9: return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
            case 10: return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
            case 11: return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
            case 12: return new QuoteSpan();
            case 13: return new BulletSpan();
            case 14: return new LeadingMarginSpan.Standard(48);
            case 15: return new RelativeSizeSpan(2f);
            case 16: return new RelativeSizeSpan(1.5f);
            case 17: return new RelativeSizeSpan(1.25f);
            case 18: return new RelativeSizeSpan(0.8f);
            case 19: return new TypefaceSpan("monospace");
            case 20: return new ForegroundColorSpan(Color.RED);
            default: return new BackgroundColorSpan(Color.YELLOW);
        }
    }
}
