/*
 * Forwards any click on its view to the activity's startCardScan; the clicked view itself is not
 * used.
 */
package com.sollania.sdk.view;

import android.view.View;

/** Opens the card scanner. */
class CameraClickListener implements View.OnClickListener {

    final EnterCardDetailsActivity activity;

    CameraClickListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCardScan();
    }
}
