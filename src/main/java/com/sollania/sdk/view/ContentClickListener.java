/*
 * Passes each click to the activity's hideKeyboard; the view that was clicked is not looked at.
 */
package com.sollania.sdk.view;

import android.view.View;

/** Hides the keyboard on a tap outside the inputs. */
class ContentClickListener implements View.OnClickListener {

    final EnterCardDetailsActivity activity;

    ContentClickListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
    }
}
