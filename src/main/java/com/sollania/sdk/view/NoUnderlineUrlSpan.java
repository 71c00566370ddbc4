/*
 * Keeps URLSpan's link styling but turns off the underline after the base class sets it. Being
 * abstract, it is used only through subclasses.
 */
package com.sollania.sdk.view;

import android.text.TextPaint;
import android.text.style.URLSpan;

public abstract class NoUnderlineUrlSpan extends URLSpan {

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
