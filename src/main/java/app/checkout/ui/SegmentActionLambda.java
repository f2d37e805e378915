/*
 * Turns a numeric kind into a zero-argument callback. On invoke it picks one shared singleton
 * object by kind, passes it to onAction and then runs onDone. Several kinds share a target: 0 and
 * 1 both send CheckoutPreviewLoading, and 8 and 9 both send SegmentTabSettings.
 */
package app.checkout.ui;

import address.AddressSelected;
import checkout.pickup.DialogDismissed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands a fixed object, chosen by {@code kind}, to the action callback and then runs the completion callback.
 */
public final class SegmentActionLambda implements Function0 {
    /**
     * Chooses the object that is sent. Values 0 to 10 have their own cases; any other value, such
     * as -1 or 11, falls through to DialogDismissed.
     */
    public final int kind;
    public final Function1 onAction;
    public final Function0 onDone;

    public SegmentActionLambda(Function1 onAction, Function0 onDone, int kind) {
        this.onAction = onAction;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every case calls onAction before onDone, so onDone runs only after onAction returns
        // normally; an exception thrown from onAction skips onDone.
        switch (kind) {
            case 0:
                onAction.invoke(CheckoutPreviewLoading.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                onAction.invoke(CheckoutPreviewLoading.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                onAction.invoke(SegmentTabDetails.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 3:
                onAction.invoke(SegmentTabSummary.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 4:
                onAction.invoke(SegmentTabItem.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 5:
                onAction.invoke(SegmentTabItem.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 6:
                onAction.invoke(SegmentTabHistory.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 7:
                onAction.invoke(SegmentTabHistory.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 8:
                onAction.invoke(SegmentTabSettings.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 9:
                onAction.invoke(SegmentTabSettings.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
            case 10:
                onAction.invoke(AddressSelected.INSTANCE);
                onDone.invoke();
                return Unit.INSTANCE;
        }
        // This fallback keeps the same onAction-then-onDone order as the numbered cases, with
        // DialogDismissed as the object.
        onAction.invoke(DialogDismissed.INSTANCE);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
