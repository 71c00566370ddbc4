/*
 * Marker subtype of ErrorSource that adds no members of its own.
 */
package com.sollania.sdk.core.api;

public interface ErrorResult extends ErrorSource {
}
