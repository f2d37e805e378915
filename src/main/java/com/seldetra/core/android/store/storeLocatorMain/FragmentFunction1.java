/*
 * Adapts six fragment handlers to one single-argument function type. The kind fixed at
 * construction picks the handler, the captured fragment is passed first, and the call's argument
 * is cast to the type that handler expects. Because the success listener casts its callback to
 * this class, one class serves places results, toolbar setup, search terms and user updates.
 */
package com.seldetra.core.android.store.storeLocatorMain;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.profile.model.MagentoUser;

import kotlin.jvm.functions.Function1;

public final class FragmentFunction1 implements Function1 {
    // Selects which fragment handler this function forwards to.
    public final int kind;
    public final StoreLocatorMainFragment fragment;

    public FragmentFunction1(StoreLocatorMainFragment storeLocatorMainFragment, int kind) {
        this.kind = kind;
        this.fragment = storeLocatorMainFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0 to 4 map one to one, and any other value reaches the user-update handler. A kind
        // paired with the wrong argument type fails with ClassCastException; for example, kind 4
        // given a FetchPlaceResponse fails.
        switch (this.kind) {
            case 0:
                return StoreLocatorMainFragment$onCreateView$1$2$1.setupToolbar(this.fragment, (SSToolbar) arg);
            case 1:
                return StoreLocatorMainFragment$onCreateView$1$2$1.selectPrediction(this.fragment, (AutocompletePrediction) arg);
            case 2:
                return StoreLocatorMainFragment.handleFetchPlaceResponse(this.fragment, (FetchPlaceResponse) arg);
            case 3:
                return StoreLocatorMainFragment.onAutocompleteResponse(this.fragment, (FindAutocompletePredictionsResponse) arg);
            case 4:
                return StoreLocatorMainFragment.handleSearchTerm(this.fragment, (String) arg);
            default:
                return StoreLocatorMainFragment.handleUserUpdate(this.fragment, (MagentoUser) arg);
        }
    }
}
