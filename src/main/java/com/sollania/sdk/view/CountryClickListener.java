/*
 * Passes each click to the activity's showCountrySelector, whatever view was clicked.
 */
package com.sollania.sdk.view;

import android.view.View;

/** Opens the country selector. */
class CountryClickListener implements View.OnClickListener {

    final EnterCardDetailsActivity activity;

    CountryClickListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCountrySelector();
    }
}
