package com.sollania.sdk.core.api;

import com.sollania.sdk.LinkResultErrorCode;

/** Validation component. */
public interface LinkValidator {

    /**
     * Validates a given candidate.
     *
     * @param candidate string to validate.
     * @return error code if a problem is found, null otherwise.
     */
    LinkResultErrorCode validate(String candidate);
}
