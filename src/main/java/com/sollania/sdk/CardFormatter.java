/*
 * Keeps two parallel arrays, so a country's display name and its ISO code share one index; lookups
 * go from name to index to code.
 */
package com.sollania.sdk;

import java.util.Arrays;

/** The countries a card can be linked in, by display name and ISO code. */
public final class CardFormatter {

    private static final String[] NAMES = {"United Kingdom", "United States", "Ireland", "Sweden", "Japan"};
    private static final String[] CODES = {"GB", "US", "IE", "SE", "JP"};

    public static String[] getCountries() {
        // A copy, so callers cannot reorder the names behind the codes.
        return NAMES.clone();
    }

    public static String formatCountry(int index) {
        return NAMES[index];
    }

    /** The index of the named country, or -1. */
    public static int indexOfCountry(String name) {
        return Arrays.asList(NAMES).indexOf(name);
    }

    /** The ISO code of the named country, or null. */
    public static String countryCode(String name) {
        int index = indexOfCountry(name);
        // "Sweden" sits at index 3, giving "SE"; names must match exactly.
        return index < 0 ? null : CODES[index];
    }
}
