/*
 * Builds the consent HTML from the link config's company name, delete instructions and privacy
 * URL, reading them on every call so later config changes show.
 */
package com.sollania.sdk.model;

import com.sollania.sdk.model.api.CardModel;
import com.sollania.sdk.view.config.LinkConfig;

/** The consent text built from the link config: the company, how to stop, the privacy policy. */
public final class DefaultCardModel implements CardModel {

    private final LinkConfig config;

    public DefaultCardModel(LinkConfig config) {
        this.config = config;
    }

    @Override
    public String getString() {
        // A field left null appears as the text "null".
        return String.format("I allow %s to see the purchases made with this card, to reward the ones"
                        + " that qualify. To stop this at any time: %s. Read the"
                        + " <a href=\"%s\">Privacy Policy</a>.",
                config.companyName, config.deleteInstructions, config.privacyURL);
    }
}
