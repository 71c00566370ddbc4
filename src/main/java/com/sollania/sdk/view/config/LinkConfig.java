/*
 * A single shared instance holds the form's settings, exposed through ViewConfig's getters, along
 * with the company name, delete instructions and privacy URL that InputValidator checks and
 * DefaultCardModel puts into the consent text. Fields are public and mutable, and the getters
 * return them as stored.
 */
package com.sollania.sdk.view.config;

import android.graphics.Bitmap;

import com.sollania.sdk.Fidel;
import com.sollania.sdk.view.api.ViewConfig;

import java.util.EnumSet;
import java.util.Set;

/** How the card form looks and behaves; one shared instance that the app sets before opening it. */
public final class LinkConfig implements ViewConfig {

    private static final LinkConfig INSTANCE = new LinkConfig();

    public String companyName;
    public String deleteInstructions;
    public String privacyURL;
    /** A country name from CardFormatter's list, or null to let the user pick one. */
    public String selectedCountry;
    public Bitmap banner;
    /** Accepts test card numbers, whose checksum is not checked. */
    public boolean testMode;
    /**
     * Starts with all three Fidel schemes; the getter returns this same set, so changing it
     * changes the config.
     */
    public Set<Fidel.CardScheme> supportedSchemes = EnumSet.allOf(Fidel.CardScheme.class);
    public boolean delayFocus;

    public static LinkConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public String getSelectedCountry() {
        return selectedCountry;
    }

    @Override
    public Bitmap getBanner() {
        return banner;
    }

    @Override
    public boolean shouldDelayFocus() {
        return delayFocus;
    }

    @Override
    public Set<Fidel.CardScheme> getSupportedSchemes() {
        return supportedSchemes;
    }

    @Override
    public boolean isTestMode() {
        return testMode;
    }
}
