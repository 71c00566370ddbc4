/*
 * Gaining focus shows the guide; losing it while the number passes isKnownCardScheme yet is
 * shorter than its scheme's length shows the invalid-card message. Nothing here hides that
 * message; CardTextWatcher resets it on the next edit.
 */
package com.sollania.sdk.view;

import android.text.Editable;
import android.view.View;

/** Shows the guide on focus; on leaving an unfinished number, says that it is invalid. */
class CardFocusListener implements View.OnFocusChangeListener {

    final EnterCardDetailsActivity activity;

    CardFocusListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Editable number = activity.cardNumberInput.getText();
        if (hasFocus) {
            activity.showGuide();
        } else if (activity.isKnownCardScheme(number) && activity.cardValidator.isPossiblyValid(number)) {
            activity.cardNumberError.setText(activity.getInvalidCardMessage());
            activity.cardNumberError.setVisibility(View.VISIBLE);
        }
    }
}
