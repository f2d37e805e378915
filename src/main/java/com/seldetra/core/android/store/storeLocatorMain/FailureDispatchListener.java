/*
 * Routes a failed task's exception to one of two static fragment handlers, picked by the integer
 * fixed at construction.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import tasks.OnFailureListener;

public final class FailureDispatchListener implements OnFailureListener {
    // Selects which fragment handler receives the failure.
    public final int kind;

    public FailureDispatchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only 0 reaches the fetch-place handler; every other value, negatives included, goes to
        // the autocomplete error handler.
        switch (this.kind) {
            case 0:
                StoreLocatorMainFragment.onFetchPlaceFailure(exception);
                return;
            default:
                StoreLocatorMainFragment.handleAutocompleteError(exception);
                return;
        }
    }
}
