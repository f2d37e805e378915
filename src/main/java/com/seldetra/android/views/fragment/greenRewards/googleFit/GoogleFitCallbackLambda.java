/*
 * Turns a one-argument callback into a call on the captured target. Kinds 0 and 1 cast the target
 * to GoogleFitRequestFragment and pass a Boolean to dismissAndOpenGreenRewards or
 * showGoogleFitRequiredDialog; any other kind treats it as a ClickableHtmlTextViewListener and
 * passes a String to openTextViewUrl.
 */
package com.seldetra.android.views.fragment.greenRewards.googleFit;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoogleFitCallbackLambda implements Function1 {
    public final int kind; // selects the target function

    /** Captured receiver: the fragment, or the link listener for the last kind. */
    public final Object target;

    public GoogleFitCallbackLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: ((GoogleFitRequestFragment) target).dismissAndOpenGreenRewards((Boolean) p0); break;
            case 1: ((GoogleFitRequestFragment) target).showGoogleFitRequiredDialog((Boolean) p0); break;
            default: ((ClickableHtmlTextViewListener) target).openTextViewUrl((String) p0);
        }
        // The targets' results are discarded; Unit is returned for every kind.
        return Unit.INSTANCE;
    }
}
