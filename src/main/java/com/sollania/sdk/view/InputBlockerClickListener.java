/*
 * Does nothing on click; setting it as a view's click listener makes that view clickable, so taps
 * on it stop there.
 */
package com.sollania.sdk.view;

import android.view.View;

/** Takes the taps on the form while a card is linking. */
class InputBlockerClickListener implements View.OnClickListener {

    final EnterCardDetailsActivity activity;

    InputBlockerClickListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Swallows the tap, so the form does not react while a card is linking.
    }
}
