/*
 * Reads the picked position as an index into CardFormatter's names, so the selector must list
 * countries in that same order, then writes the name into the country item.
 */
package com.sollania.sdk.view;

import android.content.DialogInterface;

import com.sollania.sdk.CardFormatter;

/** Shows the country picked in the selector, and closes it. */
class CountrySelectedListener implements DialogInterface.OnClickListener {

    final EnterCardDetailsActivity activity;

    CountrySelectedListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.countryItem.setText(CardFormatter.formatCountry(which));
        dialog.dismiss();
    }
}
