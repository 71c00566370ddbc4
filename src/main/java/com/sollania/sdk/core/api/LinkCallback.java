/*
 * Receives the outcome of a card link attempt: a result or an error message.
 */
package com.sollania.sdk.core.api;

import com.sollania.sdk.LinkResult;

public interface LinkCallback {

    void onLinkSuccess(LinkResult result);

    /**
     * Called when linking fails.
     */
    void onLinkError(String errorMessage);

}
