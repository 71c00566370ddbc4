/*
 * Turns the card model's HTML string into styled text for a TextView. Each URLSpan that
 * Html.fromHtml creates is replaced by a TosLinkSpan at the same range and flags, so clicks go to
 * the formatter's listener instead of opening the URL directly.
 */
package com.sollania.sdk.view;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.sollania.sdk.model.api.CardModel;
import com.sollania.sdk.view.api.TosLinkListener;
import com.sollania.sdk.view.api.TosTextBinder;

/** Styles TOS text. */
public final class TosTextFormatter implements TosTextBinder {

    private CardModel source;
    public TosLinkListener listener;

    public TosTextFormatter(CardModel cardModel) {
        this.source = cardModel;
    }

    /**
     * Finds and styles all hyper links in the given text.
     *
     * @param text to style.
     *
     */
    @Override
    public void applyLinks(TextView text) {
        // LinkMovementMethod is what makes the spans clickable in the TextView.
        text.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence sequence = Html.fromHtml(source.getString());
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        URLSpan[] urlSpans = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (final URLSpan span : urlSpans) {
            int start  = strBuilder.getSpanStart(span);
            int end    = strBuilder.getSpanEnd(span);
            int flags  = strBuilder.getSpanFlags(span);

            TosLinkSpan opener = new TosLinkSpan(this, span.getURL(), sequence, start, end, span);
            // The original span is removed before the replacement is set, so only the TosLinkSpan
            // answers the click.
            strBuilder.removeSpan(span);
            strBuilder.setSpan(opener, start, end, flags);

        }
        text.setText(strBuilder);
    }

}
