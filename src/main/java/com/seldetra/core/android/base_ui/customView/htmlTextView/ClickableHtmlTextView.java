/*
 * Shows an HTML string as text whose links are handed to a listener rather than followed.
 * setTextViewHTML parses the markup in compact mode, swaps every URLSpan for a ClickableSpan over
 * the same range, sets the result as text and installs LinkMovementMethod so taps reach those
 * spans. setTextHTML first stores a listener and a link colour, then does the same. The
 * replacement spans read the listener and colour fields when clicked or drawn, so later setter
 * calls apply to links already shown.
 */
package com.seldetra.core.android.base_ui.customView.htmlTextView;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class ClickableHtmlTextView extends AppCompatTextView {
    protected ClickableHtmlTextViewListener clickableHtmlTextViewListener;
    protected int htmlTextColor = Color.BLACK;

    /**
     * Reuses the URLSpan's start, end and flags so the new span covers exactly the same text and
     * behaves the same way when the text around it is edited.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // With no listener set the tap does nothing; the URL is never opened here.
                if(clickableHtmlTextViewListener != null)
                    clickableHtmlTextViewListener.openTextViewUrl(span.getURL());
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(htmlTextColor);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the URLSpan leaves the ClickableSpan as the only link on that range.
        strBuilder.removeSpan(span);
    }

    public ClickableHtmlTextView(Context context) {
        super(context, null);
    }

    public ClickableHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableHtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickableHtmlTextViewListener(ClickableHtmlTextViewListener clickableHtmlTextViewListener) {
        this.clickableHtmlTextViewListener = clickableHtmlTextViewListener;
    }

    public void setHtmlTextColor(int htmlTextColor) {
        this.htmlTextColor = htmlTextColor;
    }

    public void setTextHTML(String html, ClickableHtmlTextViewListener clickableHtmlTextViewListener, int htmlTextColor) {
        this.clickableHtmlTextViewListener = clickableHtmlTextViewListener;
        this.htmlTextColor = htmlTextColor;
        setTextViewHTML(html);
    }

    public void setTextViewHTML(String html)
    {
        CharSequence sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        setText(strBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
