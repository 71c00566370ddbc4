/*
 * Returns a link result to whoever started the host activity. The result travels as an intent
 * extra, the activity's result code is set, and the activity is finished.
 */
package com.sollania.sdk.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.sollania.sdk.Fidel;
import com.sollania.sdk.LinkResult;
import com.sollania.sdk.core.api.LinkResultListener;

/** Delivers linking result into the invoking activity result listener. */
public final class ActivityResultSender implements LinkResultListener {

    private Activity activity;

    public ActivityResultSender(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkResult(@NonNull LinkResult result) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(Fidel.FIDEL_LINK_CARD_RESULT_CARD, result);
        // Fidel.FIDEL_LINK_CARD_REQUEST_CODE is passed as the result code, so the caller must
        // compare resultCode with it.
        activity.setResult(Fidel.FIDEL_LINK_CARD_REQUEST_CODE, returnIntent);
        activity.finish();
    }

}
