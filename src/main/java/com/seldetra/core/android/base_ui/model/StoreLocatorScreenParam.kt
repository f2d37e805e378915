/*
 * Holds the search and display state handed to the store-locator screen, parcelable so it can ride
 * in an Intent or Bundle.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each one must be
 * parcelable or a supported primitive type.
 */
@Parcelize
data class StoreLocatorScreenParam(
    var fullStoreLocator: StoreLocator? = null,
    var searchStoreLocator: StoreLocator? = null,
    var itemsForShowing: StoreLocatorItems? = null,
    var searchText: String? = null,
    var searchPosition: LatLng? = null,
    var sourceScreen: Int = StoreLocatorScreenParam.FROM_LIST,
    var isNeedSelectStore: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * sourceScreen takes one of these two codes, and defaults to FROM_LIST.
         */
        const val FROM_LIST = 0
        const val FROM_MAP = 1
    }
}
