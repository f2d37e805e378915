package com.seldetra.core.android.frescoImageViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The image viewer's pager. A second finger (pinch zoom on a page) can leave the pager with a
 * pointer it never saw; the platform pager then throws, so such events are dropped instead.
 */
public class MultiTouchViewPager extends ViewPager {

    private boolean isIdle = true;

    public MultiTouchViewPager(Context context) {
        this(context, null);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                isIdle = state == SCROLL_STATE_IDLE;
            }
        });
    }

    public boolean isIdle() {
        return isIdle;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
