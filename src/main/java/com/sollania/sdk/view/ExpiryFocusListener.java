/*
 * Expands the guide when the expiry gains focus; losing focus does nothing here, since
 * LayoutListener collapses the guide once the keyboard closes.
 */
package com.sollania.sdk.view;

import android.view.View;

/** Expands the guide while the expiry has focus. */
class ExpiryFocusListener implements View.OnFocusChangeListener {

    final EnterCardDetailsActivity activity;

    ExpiryFocusListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.expandGuide();
        }
    }
}
