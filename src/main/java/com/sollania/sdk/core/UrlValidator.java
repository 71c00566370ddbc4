package com.sollania.sdk.core;

import android.util.Patterns;

import com.sollania.sdk.LinkResultErrorCode;
import com.sollania.sdk.core.api.LinkValidator;

/**
 * Null input gets its own error code, so callers can tell a missing value from a malformed one.
 */
public class UrlValidator implements LinkValidator {

    /**
     * Validates a given candidate to be non-null and to have valid
     * URL format.
     *
     * @param candidate string to validate.
     * @return error code if a problem is found. Otherwise null.
     */
    @Override
    public LinkResultErrorCode validate(String candidate) {
        if (candidate == null) {
            return LinkResultErrorCode.NULL_STRING_TO_VALIDATE;
        }
        // matches() requires the whole string to fit Android's WEB_URL pattern, so a URL
        // surrounded by other text is rejected.
        return Patterns.WEB_URL.matcher(candidate).matches() ? null : LinkResultErrorCode.INVALID_URL;
    }

}
