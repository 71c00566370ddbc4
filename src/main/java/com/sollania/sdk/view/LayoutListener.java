/*
 * Checks on every layout pass whether the soft keyboard is up, and collapses the guide when the
 * keyboard goes from shown to hidden while the guide still has a height. keyboardShown keeps the
 * last answer and starts false, so the first layout never collapses anything.
 */
package com.sollania.sdk.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

/** Collapses an open guide when the keyboard closes. */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EnterCardDetailsActivity activity;
    final View mainView;
    final ConstraintLayout.LayoutParams layoutParams;
    final Space guide;
    private boolean keyboardShown;

    LayoutListener(EnterCardDetailsActivity activity, View mainView,
            ConstraintLayout.LayoutParams layoutParams, Space guide) {
        this.activity = activity;
        this.mainView = mainView;
        this.layoutParams = layoutParams;
        this.guide = guide;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        guide.getWindowVisibleDisplayFrame(visible);
        // With a 2000-pixel root and a 1200-pixel visible frame, 800 pixels are hidden, above 500,
        // so the keyboard counts as shown.
        int rootHeight = mainView.getRootView().getHeight();
        // The keyboard is taken to be up while it hides more than a quarter of the window.
        boolean shown = rootHeight - visible.height() > rootHeight / 4;
        if (keyboardShown && !shown && layoutParams.height > 0) {
            activity.collapseGuide();
        }
        keyboardShown = shown;
    }
}
