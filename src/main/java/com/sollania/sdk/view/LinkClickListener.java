/*
 * Hides the keyboard, blocks input and shows the loader before asking the activity to link the
 * card, so the form looks busy throughout; ErrorDelay undoes this.
 */
package com.sollania.sdk.view;

import android.view.View;

/** Starts linking the card. */
class LinkClickListener implements View.OnClickListener {

    final EnterCardDetailsActivity activity;

    LinkClickListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.showInputBlocker();
        activity.showButtonState(EnterCardDetailsActivity.LinkButtonState.LBT_LOADER);
        activity.linkCard();
    }
}
