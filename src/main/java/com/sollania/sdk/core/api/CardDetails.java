/*
 * Read access to a card's number, expiry date, CVC and a JSON metadata object.
 */
package com.sollania.sdk.core.api;

import org.json.JSONObject;

public interface CardDetails {

    String getCardNumber();
    String getExpiryDate();
    String getCvc();
    JSONObject getMetaData();
}
