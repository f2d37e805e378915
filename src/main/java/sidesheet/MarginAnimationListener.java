/*
 * Animation update listener that moves one edge margin of a side sheet's layout params on each
 * frame. It computes the margin with Interpolation.lerp from the start margin, the animated
 * fraction and zero. The margin is written through setMarginEdge on the behavior's a field, which
 * picks the left or right side.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import animation.Interpolation;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public MarginAnimationListener(final SideSheetBehavior behavior, final ViewGroup.MarginLayoutParams params, final int startMargin, final View view) {
        this.behavior = behavior;
        this.params = params;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.behavior.a.setMarginEdge(this.params, Interpolation.lerp(this.startMargin, valueAnimator.getAnimatedFraction(), 0));
        // Changing the params fields alone does not trigger a new layout, so each frame must
        // request one.
        this.view.requestLayout();
    }
}
