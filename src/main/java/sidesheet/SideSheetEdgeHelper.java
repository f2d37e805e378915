/*
 * Computes side-sheet offsets and margins that depend on the sheet's edge. Edge 0 takes the case-0
 * branches, and any other value takes the default branches. The offsets come from the behavior's
 * m_2, l, o and n_2 fields. setMarginEdge writes the left margin for edge 0 and the right margin
 * otherwise.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeHelper {
    public static String label;
    public final SideSheetBehavior behavior;
    public final int edge;

    public SideSheetEdgeHelper(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    public final int getExpandedOffset() {
        switch (this.edge) {
            default: {
                final SideSheetBehavior a = this.behavior;
                // Example: m_2 = 1080, l = 400 and o = 16 give max(0, 1080 - 416) = 664, and the
                // max returns 0 whenever l + o exceeds m_2.
                return Math.max(0, a.m_2 - (a.l + a.o));
            }
            case 0: {
                final SideSheetBehavior a2 = this.behavior;
                // For edge 0 the result is n_2 + o, clamped so it is never below 0.
                return Math.max(0, a2.n_2 + a2.o);
            }
        }
    }

    public final int getHiddenOffset() {
        switch (this.edge) {
            default: {
                return this.behavior.m_2;
            }
            case 0: {
                final SideSheetBehavior a = this.behavior;
                // With l = 400 and o = 16 this returns -416, and it is not clamped.
                return -a.l - a.o;
            }
        }
    }

    public final int getEdgeOffset(final View view) {
        switch (this.edge) {
            default: {
                // The two branches shift by o in opposite directions, subtracted from the left
                // edge here and added to the right edge for edge 0.
                return view.getLeft() - this.behavior.o;
            }
            case 0: {
                return view.getRight() + this.behavior.o;
            }
        }
    }

    public final int getStartFactor() {
        switch (this.edge) {
            default: {
                return 0;
            }
            case 0: {
                return 1;
            }
        }
    }

    public final void setMarginEdge(final ViewGroup.MarginLayoutParams marginLayoutParams, final int rightMargin) {
        switch (this.edge) {
            default: {
                marginLayoutParams.rightMargin = rightMargin;
                return;
            }
            case 0: {
                // As the last case, this branch needs no return or break.
                marginLayoutParams.leftMargin = rightMargin;
            }
        }
    }
}
