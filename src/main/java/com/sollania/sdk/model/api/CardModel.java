/*
 * One method supplies the consent HTML; DefaultCardModel builds it from LinkConfig.
 */
package com.sollania.sdk.model.api;

/** The consent text shown on the card form, as HTML. */
public interface CardModel {
    String getString();
}
