package com.seldetra.core.android.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of the sliding main menu layout (slidingmenumain); the menu content is added to it by
 * the screen that shows it.
 */
public class SlidingMenu extends RelativeLayout {

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
