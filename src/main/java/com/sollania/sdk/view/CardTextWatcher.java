/*
 * Runs after every edit of the card number: it trims the digits to the matched scheme's length,
 * regroups them with spaces, sets the scheme icon, picks at most one error message and passes the
 * text to the form state. The formatting flag stops the watcher's own replace from running it
 * again.
 */
package com.sollania.sdk.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sollania.sdk.CardScheme;
import com.sollania.sdk.CardValidator;
import com.sollania.sdk.R;

/** Groups the card number as it is typed, shows its scheme and what is wrong with it. */
class CardTextWatcher implements TextWatcher {

    final EnterCardDetailsActivity activity;
    final CardValidator validator;
    private boolean formatting;

    CardTextWatcher(EnterCardDetailsActivity activity, CardValidator validator) {
        this.activity = activity;
        this.validator = validator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        CardScheme scheme = validator.findScheme(s);
        String digits = CardValidator.stripFormatting(s.toString());
        if (scheme != null && digits.length() > scheme.length) {
            digits = digits.substring(0, scheme.length);
        }
        // Groups of 4-4-4-4, or 4-6-5 for American Express.
        int[] breaks = scheme == CardValidator.AMERICAN_EXPRESS ? new int[] {10, 4} : new int[] {12, 8, 4};
        StringBuilder grouped = new StringBuilder(digits);
        // Positions run from highest down so an insert never shifts a later one: sixteen Visa
        // digits take spaces at 12, 8 and 4, giving "4000 0000 0000 0000"; the scheme test above
        // is by identity, so only the AMERICAN_EXPRESS constant gets 4-6-5.
        for (int position : breaks) {
            // A space appears only once a digit follows it: "4111" stays as is, and a fifth digit
            // gives "4111 1".
            if (digits.length() > position) {
                grouped.insert(position, ' ');
            }
        }
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
        activity.cardIcon.setImageResource(scheme == null ? R.drawable.fdl_ic_card : scheme.icon);

        String error = null;
        // Empty input shows no error; a valid number moves focus to the expiry with no error, and
        // a number still shorter than its length waits without one.
        if (scheme == null) {
            error = digits.isEmpty() ? null : EnterCardDetailsActivity.cardTypeNotSupportedMessage;
        } else if (!activity.isKnownCardScheme(s)) {
            error = scheme.name + " " + EnterCardDetailsActivity.notYetSupported;
        } else if (validator.isValidInput(s, activity.config.isTestMode())) {
            activity.focusExpiry();
        } else if (!validator.isPossiblyValid(s)) {
            error = activity.getInvalidCardMessage();
        }
        activity.cardNumberError.setText(error);
        activity.cardNumberError.setVisibility(error == null ? View.INVISIBLE : View.VISIBLE);

        activity.formState.cardNumber = s;
        activity.updateForm(activity.formState);
    }
}
