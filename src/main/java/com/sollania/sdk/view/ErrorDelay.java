/*
 * Undoes LinkClickListener's busy state, removing the input blocker and returning the button to
 * its link state, as a Runnable that can be posted.
 */
package com.sollania.sdk.view;

/** Makes the form usable again after a failed link. */
class ErrorDelay implements Runnable {

    final EnterCardDetailsActivity activity;

    ErrorDelay(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideInputBlocker();
        activity.showButtonState(EnterCardDetailsActivity.LinkButtonState.LBT_LINK);
    }
}
