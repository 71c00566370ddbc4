/*
 * The reasons a LinkResultError can give; InputValidator's checks produce several of them.
 */
package com.sollania.sdk;

public enum LinkResultErrorCode {
    USER_CANCELED,
    NULL_STRING_TO_VALIDATE,
    INVALID_URL,
    STRING_OVER_THE_LIMIT,
    MISSING_API_KEY,
    MISSING_PROGRAM_ID
}
