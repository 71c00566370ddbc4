/*
 * The read-only view of the form settings, which LinkConfig implements by returning its public
 * fields: country, banner, focus delay, accepted schemes and test mode.
 */
package com.sollania.sdk.view.api;

import android.graphics.Bitmap;

import com.sollania.sdk.Fidel;

import java.util.Set;

/** What the card form reads of its configuration. */
public interface ViewConfig {

    /** A country name from CardFormatter's list, or null to let the user pick one. */
    String getSelectedCountry();

    /** The banner above the form, or null for none. */
    Bitmap getBanner();

    boolean shouldDelayFocus();

    Set<Fidel.CardScheme> getSupportedSchemes();

    boolean isTestMode();
}
