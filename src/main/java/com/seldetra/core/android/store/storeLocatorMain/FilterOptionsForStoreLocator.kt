/*
 * Optional store locator filters, each null by default; @Parcelize generates the Parcelable code
 * for passing them in bundles.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterOptionsForStoreLocator(
    val storeCode:String?=null,
    val storeName:String?=null,
    val useStoreName:Boolean?=null
):Parcelable
