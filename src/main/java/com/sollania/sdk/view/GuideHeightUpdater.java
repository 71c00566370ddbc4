/*
 * Sets the guide's height to each value the animator produces.
 */
package com.sollania.sdk.view;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;

/** Applies each step of the guide's height animation. */
class GuideHeightUpdater implements ValueAnimator.AnimatorUpdateListener {

    final EnterCardDetailsActivity activity;
    final Space guide;

    GuideHeightUpdater(EnterCardDetailsActivity activity, Space guide) {
        this.activity = activity;
        this.guide = guide;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = guide.getLayoutParams();
        // The cast needs an animator of int values; a float animator would make it throw.
        params.height = (Integer) animation.getAnimatedValue();
        // Writing the height alone does not relayout; setLayoutParams asks for a new layout.
        guide.setLayoutParams(params);
    }
}
