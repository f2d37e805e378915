/*
 * ViewDragHelper drives the swipe: its callback captures only the surface, clamps the surface's
 * left edge between minus the bottom view's width and zero, and re-places the bottom view after
 * every move. On release the row settles fully open or closed, and computeScroll advances that
 * animation frame by frame. onLayout and moveSurfaceTo keep the surface's current offset and
 * re-place the bottom view, so an open row stays open through relayouts and through open or close
 * calls.
 */
package com.seldetra.core.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose surface (its last child) slides left to uncover the bottom view (its first child)
 * lying against the right edge. In LayDown mode the bottom view stays in place under the surface;
 * in PullOut mode it moves in with the surface.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum Status {
        Close,
        Open
    }

    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the surface is captured, and nothing is captured while swiping is disabled.
                return swipeEnabled && child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With a 150px bottom view, left -200 clamps to -150 and left 30 clamps to 0.
                return Math.max(-getDragDistance(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getDragDistance();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                layoutBottomView(left);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward fling closes. With no velocity the row
                // opens only past half the distance: at 150px wide, left -80 opens, while -75
                // closes because 75 is not above 150/2.
                boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > getDragDistance() / 2);
                dragHelper.settleCapturedViewAt(open ? -getDragDistance() : 0, 0);
                // invalidate leads to computeScroll, which runs the settle animation.
                invalidate();
            }
        });
    }

    public View getSurfaceView() {
        // FrameLayout draws the last child on top, so it serves as the surface. With a single
        // child there is a surface, but the drag distance is 0.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        // The measured width is 0 before the first measure pass, so the row cannot open until
        // then.
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        // requestLayout re-places the bottom view for the new mode through onLayout.
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        // Turning swiping off leaves an open row open.
        swipeEnabled = enabled;
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        // A partly dragged surface also counts as Open.
        return surface != null && surface.getLeft() < 0 ? Status.Open : Status.Close;
    }

    public void open() {
        // open and close jump straight to the position without animation.
        moveSurfaceTo(-getDragDistance());
    }

    public void close() {
        moveSurfaceTo(0);
    }

    private void moveSurfaceTo(int left) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // Offsets by the difference: moving from -40 to -150 shifts the surface by -110.
        surface.offsetLeftAndRight(left - surface.getLeft());
        layoutBottomView(left);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        // FrameLayout's layout resets the surface to its resting position, so its offset is saved
        // first and reapplied afterwards.
        int surfaceLeft = surface == null ? 0 : surface.getLeft();
        super.onLayout(changed, left, top, right, bottom);
        if (surface != null) {
            surface.offsetLeftAndRight(surfaceLeft - surface.getLeft());
        }
        layoutBottomView(surfaceLeft);
    }

    private void layoutBottomView(int surfaceLeft) {
        View bottom = getBottomView();
        if (bottom == null) {
            return;
        }
        int width = bottom.getMeasuredWidth();
        // In a 400px row with a 150px bottom view, LayDown always puts it at 250. PullOut with the
        // surface at -60 puts it at 340, just right of a full-width surface.
        int bottomLeft = showMode == ShowMode.LayDown ? getWidth() - width : getWidth() + surfaceLeft;
        bottom.layout(bottomLeft, getPaddingTop(), bottomLeft + width, getPaddingTop() + bottom.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, touches pass straight to the children.
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle, and another frame is requested until it finishes.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
