/*
 * Composable preview lambda: index picks one of seven preview functions across product, rewards,
 * raffle, autocomplete and store pages, and routeIndex is passed to whichever is chosen along with
 * the Composer and change mask.
 */
package com.seldetra.core.android.product.ui;

import app.runtime.Composer;

import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationPageKt;
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchivePageKt;
import com.seldetra.core.android.search.autocomplete.SPAutocompletePageKt;
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailPageKt;
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainPageKt;

import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int routeIndex;
    public final int index;

    /**
     * routeIndex is not interpreted here; it is only forwarded as the first argument of the chosen
     * preview.
     */
    public ScreenContent(int routeIndex, int index) {
        this.index = index;
        this.routeIndex = routeIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (index) {
            case 0:
                return ProductsUIKt.searchProductPreviewBuilder(routeIndex, composer, changed);
            case 1:
                return RewardsInformationPageKt.previewRewardsInformation(routeIndex, composer, changed);
            // Cases 2 and 3 call the dark-theme and default variants of the same raffle item
            // preview.
            case 2:
                return RaffleArchivePageKt.rerunRaffleItemPreviewDarkTheme(routeIndex, composer, changed);
            case 3:
                return RaffleArchivePageKt.rerunRaffleItemPreview(routeIndex, composer, changed);
            case 4:
                return SPAutocompletePageKt.invokePreview(routeIndex, composer, changed);
            case 5:
                return StoreLocatorDetailPageKt.invokeStoreLocatorDetailPreview(routeIndex, composer, changed);
            // Index 6 and any other unmatched value, including negatives, fall to the store
            // locator item preview.
            default:
                return StoreLocatorMainPageKt.recomposeStoreItemPreview(routeIndex, composer, changed);
        }
    }
}
