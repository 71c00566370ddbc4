/*
 * Keeps the result given at construction and, when run, passes it to the activity's
 * resultListener; as a Runnable it can be posted to run later.
 */
package com.sollania.sdk.view;

import com.sollania.sdk.LinkResult;

/** Hands the linked card to the result listener, after the check mark has shown. */
class LinkResultDelay implements Runnable {

    final EnterCardDetailsActivity activity;
    final LinkResult result;

    LinkResultDelay(EnterCardDetailsActivity activity, LinkResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.resultListener.onLinkResult(result);
    }
}
