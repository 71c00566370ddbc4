/*
 * Turns expiry text into numbers and back: the digits of "MM / YY" are read as one number MMYY,
 * its hundreds give the month, and a whole entry is exactly seven characters long.
 */
package com.sollania.sdk;

import java.util.Locale;

/** Helpers for the expiry field, which reads "MM / YY". */
public final class CardFieldFormatter {

    public static String formatExpiry(int month, int year) {
        // Month 7 with year 105 gives "07 / 05", since only the year's last two digits are kept.
        return String.format(Locale.US, "%02d / %02d", month, year % 100);
    }

    /** The text's digits read as one number, or 0 when it has none. */
    public static int parseNumber(String text) {
        String digits = CardValidator.stripFormatting(text);
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The month of an expiry read as the number MMYY. */
    public static int monthOf(int expiry) {
        return expiry / 100;
    }

    /** The year's digits, after the separator. */
    public static String yearPart(String expiry) {
        return expiry.substring(expiry.indexOf('/') + 1).trim();
    }

    public static String normalizeYear(String year) {
        return year.length() == 2 ? "20" + year : year;
    }

    /** True unless the expiry is a whole "MM / YY" with a month from 1 to 12. */
    public static boolean isExpiryIncomplete(String expiry) {
        int month = monthOf(parseNumber(expiry));
        // "13 / 25" reads as 1325, month 13, so it counts as incomplete; "12 / 3" fails on its
        // length of six.
        return expiry.length() != 7 || month < 1 || month > 12;
    }
}
