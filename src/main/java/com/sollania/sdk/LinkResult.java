/*
 * Carries one of two outcomes: the JSON constructor fills the card fields and leaves the error
 * null, while the error constructor sets only the error and leaves the card fields null or zero.
 * Serializable lets it travel as an Intent extra.
 */
package com.sollania.sdk;

import com.sollania.sdk.core.api.ErrorResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** What the screen hands back: the linked card as the API returned it, or an error. */
public class LinkResult implements Serializable, ErrorResult {

    public String id;
    public String scheme;
    public String lastNumbers;
    public int expMonth;
    public int expYear;
    public String countryCode;
    private LinkResultError error;

    public LinkResult(LinkResultErrorCode errorCode, String message) {
        error = new LinkResultError(errorCode, message);
    }

    /** Reads a card that the card-linking API created. */
    public LinkResult(JSONObject card) throws JSONException {
        // Each getter throws JSONException when its key is missing, so an incomplete card fails as
        // a whole.
        id = card.getString("id");
        scheme = card.getString("scheme");
        lastNumbers = card.getString("lastNumbers");
        expMonth = card.getInt("expMonth");
        expYear = card.getInt("expYear");
        countryCode = card.getString("countryCode");
    }

    /** The error, or null for a linked card. */
    @Override
    public LinkResultError getError() {
        return error;
    }
}
