/*
 * Compares a string's length with a fixed limit, giving an error code or null.
 */
package com.sollania.sdk.core;

import com.sollania.sdk.LinkResultErrorCode;
import com.sollania.sdk.core.api.LinkValidator;

/** Rejects a string longer than its limit; a missing string is not too long. */
public class MaxLengthValidator implements LinkValidator {

    private final int maxLength;

    public MaxLengthValidator(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public LinkResultErrorCode validate(String candidate) {
        // With a limit of 5, "abcdef" gives STRING_OVER_THE_LIMIT, while "abcde" and null give
        // null.
        return candidate != null && candidate.length() > maxLength
                ? LinkResultErrorCode.STRING_OVER_THE_LIMIT : null;
    }
}
