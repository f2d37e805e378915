package com.seldetra.core.android.base_ui.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that reports a selection even when the item picked is the one already selected
 * (the platform spinner stays silent then), so the state/province list can be picked again.
 */
public class SeldetraCustomSpinnerSelection extends AppCompatSpinner {

    public SeldetraCustomSpinnerSelection(Context context) {
        super(context);
    }

    public SeldetraCustomSpinnerSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeldetraCustomSpinnerSelection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
