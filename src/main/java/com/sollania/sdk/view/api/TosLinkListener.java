/*
 * One callback takes a link's url and a title for the page it opens.
 */
package com.sollania.sdk.view.api;

/** Opens the page behind a link in the consent text. */
public interface TosLinkListener {
    void openTosPage(String url, String title);
}
