/*
 * Flips the consent state on each click, keeps the checkbox's tag and icon in step with it, then
 * asks the activity to re-evaluate the form.
 */
package com.sollania.sdk.view;

import android.view.View;

import com.sollania.sdk.R;

/** Ticks or clears the consent box. */
class TosCheckClickListener implements View.OnClickListener {

    final EnterCardDetailsActivity activity;

    TosCheckClickListener(EnterCardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EnterCardDetailsActivity.FormState formState = activity.formState;
        formState.tosAccepted = !formState.tosAccepted;
        activity.tosCheckbox.setTag(formState.tosAccepted);
        activity.tosCheckbox.setImageResource(formState.tosAccepted ? R.drawable.fdl_ic_tos_on : R.drawable.fdl_ic_tos_off);
        // updateForm runs last so that it sees the new value.
        activity.updateForm(formState);
    }
}
