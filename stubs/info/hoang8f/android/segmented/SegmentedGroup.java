/*
 * Stand-in for the segmented-control widget library (info.hoang8f:android-segmented, not served by the
 * registry): a plain RadioGroup, which is what the widget is, without its segment styling.
 */
package info.hoang8f.android.segmented;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SegmentedGroup extends RadioGroup {
    public SegmentedGroup(Context context) {
        super(context);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
