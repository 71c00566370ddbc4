/*
 * One method, applyLinks, works on a TextView that the caller passes in.
 */
package com.sollania.sdk.view.api;

import android.widget.TextView;

/** Puts the consent text, with working links, into a text view. */
public interface TosTextBinder {
    void applyLinks(TextView text);
}
