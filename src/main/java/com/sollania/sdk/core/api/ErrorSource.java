/*
 * Supplies a LinkResultError; the card details screen treats null as no error.
 */
package com.sollania.sdk.core.api;

import com.sollania.sdk.LinkResultError;

public interface ErrorSource {
    LinkResultError getError();
}
