/*
 * Watches delete presses on the expiry field and, when it is already empty, sends focus back to
 * the card number.
 */
package com.sollania.sdk.view;

import android.view.KeyEvent;
import android.view.View;

/** Goes back to the card number on delete in an empty expiry. */
class ExpiryKeyListener implements View.OnKeyListener {

    final EnterCardDetailsActivity activity;

    ExpiryKeyListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete on an empty expiry goes back to the card number.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && activity.expiryInput.length() == 0) {
            activity.focusCardNumber();
            // Consumes the key; acting on key-down alone keeps one press from acting twice.
            return true;
        }
        return false;
    }
}
