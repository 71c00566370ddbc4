/*
 * Link span that TosTextFormatter places over each HTML link in the TOS text. A click hands the
 * original link's URL and its visible text to the formatter's current listener.
 */
package com.sollania.sdk.view;

import android.text.style.URLSpan;
import android.view.View;

class TosLinkSpan extends NoUnderlineUrlSpan {

    final TosTextFormatter owner;
    final CharSequence text;
    final int start;
    final int end;
    final URLSpan span;

    TosLinkSpan(TosTextFormatter owner, String url,
            CharSequence text, int start, int end, URLSpan span) {
        super(url);
        this.owner = owner;
        this.text = text;
        this.start = start;
        this.end = end;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        // The listener is read at click time, so a null listener makes clicks do nothing.
        if (owner.listener == null) {
            return;
        }
        String tosLinkTitle = text.toString().substring(start, end);
        owner.listener.openTosPage(span.getURL(), tosLinkTitle);
    }

}
