/*
 * Opens TOSWebViewActivity from the given activity, passing the URL and link title as the
 * url_extras and title_extras extras that activity reads.
 */
package com.sollania.sdk.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.sollania.sdk.view.api.TosLinkListener;

/** Navigates to the TOS details page when the TOS details link is clicked. */
public final class TosNavigator implements TosLinkListener {

    private Activity activity;

    public TosNavigator(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openTosPage(String url, String tosTitle) {
        Intent myIntent = new Intent(activity,
                TOSWebViewActivity.class);
        myIntent.putExtra("url_extras", url);
        myIntent.putExtra("title_extras", tosTitle);

        activity.startActivity(myIntent);
    }
}
