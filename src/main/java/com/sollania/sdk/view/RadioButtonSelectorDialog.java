/*
 * A DialogFragment whose dialog lists countries with radio buttons: radioSelectorListener is
 * passed as the source of the list's items and supplies the initially checked index, while
 * CountrySelectedListener handles the pick.
 */
package com.sollania.sdk.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.sollania.sdk.view.config.RadioSelectorListener;

/** The country selector: a list of radio buttons; picking one closes it. */
public class RadioButtonSelectorDialog extends DialogFragment {

    private RadioSelectorListener radioSelectorListener;
    private CountrySelectedListener countrySelectedListener;

    void setRadioSelectorListener(RadioSelectorListener radioSelectorListener) {
        this.radioSelectorListener = radioSelectorListener;
    }

    void setCountrySelectedListener(CountrySelectedListener countrySelectedListener) {
        this.countrySelectedListener = countrySelectedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both setters must have run before the dialog is created; without radioSelectorListener,
        // reading selectedIndex throws.
        return new AlertDialog.Builder(getActivity())
                .setTitle("Country")
                .setSingleChoiceItems(radioSelectorListener, radioSelectorListener.selectedIndex,
                        countrySelectedListener)
                .create();
    }
}
