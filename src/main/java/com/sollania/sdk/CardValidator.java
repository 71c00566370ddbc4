/*
 * Decides a card number's scheme from its leading digits and checks the number against that
 * scheme. stripFormatting reduces any input to digits, findScheme picks the first configured
 * scheme whose prefix matches, and the length and Luhn checks build on that scheme. The four
 * scheme constants have distinct one-digit prefixes, so no number matches two of them.
 */
package com.sollania.sdk;

/** Tells a number's scheme by its prefix, and checks its length and Luhn checksum. */
public final class CardValidator {

    public static final CardScheme VISA = new CardScheme("Visa", "4", 16, R.drawable.fdl_ic_visa);
    public static final CardScheme MASTERCARD =
            new CardScheme("Mastercard", "5", 16, R.drawable.fdl_ic_mastercard);
    public static final CardScheme AMERICAN_EXPRESS =
            new CardScheme("American Express", "3", 15, R.drawable.fdl_ic_amex);
    /** Known here, but no Fidel.CardScheme accepts it. */
    public static final CardScheme DISCOVER = new CardScheme("Discover", "6", 16, R.drawable.fdl_ic_card);

    private final CardScheme[] schemes;

    public CardValidator(CardScheme[] schemes) {
        // The array is kept as passed, and its order decides which scheme wins when prefixes
        // overlap.
        this.schemes = schemes;
    }

    /** The digits alone, without the spaces that group them. */
    public static String stripFormatting(String number) {
        // Every non-digit goes, not only spaces: "4111-1 1" becomes "411111".
        return number.replaceAll("\\D", "");
    }

    public static boolean matchesScheme(CharSequence candidate, CardScheme scheme) {
        return stripFormatting(candidate.toString()).startsWith(scheme.prefix);
    }

    /** The first of this validator's schemes that the number starts with, or null. */
    public CardScheme findScheme(CharSequence candidate) {
        for (CardScheme scheme : schemes) {
            if (matchesScheme(candidate, scheme)) {
                return scheme;
            }
        }
        return null;
    }

    /** A number of its scheme's length with a passing checksum; test mode skips the checksum. */
    public boolean isValidInput(CharSequence candidate, boolean testMode) {
        CardScheme scheme = findScheme(candidate);
        String digits = stripFormatting(candidate.toString());
        return scheme != null && digits.length() == scheme.length && (testMode || passesLuhn(digits));
    }

    /** A number of a known scheme that is still shorter than the scheme's length. */
    public boolean isPossiblyValid(CharSequence candidate) {
        CardScheme scheme = findScheme(candidate);
        // Empty input matches no scheme, so it is not possibly valid either.
        return scheme != null && stripFormatting(candidate.toString()).length() < scheme.length;
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                // Every second digit from the right is doubled and a two-digit result loses 9:
                // "59" sums 9 plus 1 (from 10) to 10, which passes.
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
