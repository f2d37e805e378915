/*
 * Forwards a successful task result, together with the stored callback, to one of two static
 * fragment handlers.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessDispatchListener implements OnSuccessListener {
    // Selects which fragment handler receives the result.
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onSuccess(Object result) {
        // Kind 0 takes the fetch-place path, and every other value takes the autocomplete path.
        // Either way, the callback must be a FragmentFunction1, or the cast throws.
        switch (this.kind) {
            case 0:
                StoreLocatorMainFragment.invokeFetchPlaceCallback((FragmentFunction1) this.callback, result);
                return;
            default:
                StoreLocatorMainFragment.invokeAutocompleteCallback((FragmentFunction1) this.callback, result);
                return;
        }
    }

    public SuccessDispatchListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
