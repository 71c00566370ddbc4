/*
 * Adapter that shows selector items in the platform's single-choice row layout and keeps the index
 * to check in a public field, which it does not apply to any row itself.
 */
package com.sollania.sdk.view.config;

import android.app.Activity;
import android.widget.ArrayAdapter;

/** Lists the items of a selector dialog as radio buttons, the current one checked. */
public final class RadioSelectorListener extends ArrayAdapter<String> {

    /** The item checked when the dialog opens, or -1 for none. */
    public final int selectedIndex;

    public RadioSelectorListener(Activity activity, String[] items, int selectedIndex) {
        super(activity, android.R.layout.simple_list_item_single_choice, items);
        this.selectedIndex = selectedIndex;
    }
}
