/*
 * A Runnable that calls the activity's focusCardNumber, so focusing the card number can be posted
 * to run later.
 */
package com.sollania.sdk.view;

/** Focuses the card number after a delay. */
class FocusRunnable implements Runnable {

    final EnterCardDetailsActivity activity;

    FocusRunnable(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.focusCardNumber();
    }
}
