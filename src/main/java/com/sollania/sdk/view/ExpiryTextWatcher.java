/*
 * After each expiry edit it caps the digits at four, rewrites them as "MM / YY", shows the month
 * error, stores the text in the form state and, once the entry is whole and valid, closes the
 * keyboard and opens the country selector. The formatting flag keeps its own replace from running
 * it again.
 */
package com.sollania.sdk.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.sollania.sdk.CardFieldFormatter;
import com.sollania.sdk.CardValidator;

/** Formats the expiry as "MM / YY", flags an impossible month, and moves on once it is whole. */
class ExpiryTextWatcher implements TextWatcher {

    final EnterCardDetailsActivity activity;
    final EditText expiryInput;
    private boolean formatting;

    ExpiryTextWatcher(EnterCardDetailsActivity activity, EditText expiryInput) {
        this.activity = activity;
        this.expiryInput = expiryInput;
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
        String digits = CardValidator.stripFormatting(s.toString());
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // The separator appears with the third digit: "12" stays "12", and "123" becomes "12 / 3".
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + " / " + digits.substring(2) : digits;
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            expiryInput.setSelection(expiryInput.length());
        }
        // Under two digits the month counts as 1, so no error shows yet; "13" or "00" shows it.
        int month = digits.length() < 2 ? 1 : Integer.parseInt(digits.substring(0, 2));
        boolean badMonth = month < 1 || month > 12;
        activity.expiryError.setVisibility(badMonth ? View.VISIBLE : View.INVISIBLE);

        activity.formState.expiry = s;
        activity.updateForm(activity.formState);
        // Only four digits give the seven characters that isExpiryIncomplete requires.
        if (!CardFieldFormatter.isExpiryIncomplete(formatted)) {
            activity.hideKeyboard();
            activity.showCountrySelector();
        }
    }
}
