/*
 * Passes each click to the activity's cancelLinking, whatever view was clicked.
 */
package com.sollania.sdk.view;

import android.view.View;

/** Cancels linking from the toolbar's close button. */
class ToolbarCloseListener implements View.OnClickListener {

    final EnterCardDetailsActivity activity;

    ToolbarCloseListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelLinking();
    }
}
