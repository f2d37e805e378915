/*
 * Gives StoreLocator a hand-written Parcel layout for its two nullable lists and its nullable
 * favourite store. Each field is written as an int presence flag, where 0 means null and 1 means
 * present. Lists then add a size and their items, and the single store adds its own parcel data.
 * CREATOR reads back in exactly the same order. A change to either side's order or flags must be
 * made on both sides, or later reads will land on the wrong values.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlinx.parcelize.parcelableCreator

data class StoreLocator(
    var storeLocators: List<StoreLocatorItems>? = null,
    var favoriteStore: StoreLocatorItems? = null,
    var qtyjsonDTOS: List<MagentoQtyjsonDTO>? = null
) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Copying the property into a local lets Kotlin smart-cast it, since a var property could
        // otherwise change between the null check and its use.
        val storeLocatorsJsonList = storeLocators
        if (storeLocatorsJsonList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size comes right after the flag, so an empty list is written as 1 then 0 and
            // reads back as an empty list, not as null.
            dest.writeInt(storeLocatorsJsonList.size)
            storeLocatorsJsonList.forEach { it.writeToParcel(dest, flags) }
        }

        val favouriteStore = favoriteStore
        if (favouriteStore == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            favouriteStore.writeToParcel(dest, flags)
        }

        val qtyStatusList = qtyjsonDTOS
        if (qtyStatusList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(qtyStatusList.size)
            qtyStatusList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocator> =
            object : Parcelable.Creator<StoreLocator> {
                // Kotlin evaluates the named arguments in the order written, which is the same
                // order writeToParcel used, so each readInt meets the flag or size meant for it.
                override fun createFromParcel(parcel: Parcel) =
                    StoreLocator(
                        storeLocators = if (parcel.readInt() == 0)
                            null
                        else
                            List(parcel.readInt()) {
                                // Each item is rebuilt through its own creator, which must consume
                                // exactly what its writeToParcel wrote for the next item to line
                                // up.
                                parcelableCreator<StoreLocatorItems>().createFromParcel(parcel)
                            },
                        favoriteStore = if (parcel.readInt() == 0)
                            null
                        else
                            parcelableCreator<StoreLocatorItems>().createFromParcel(parcel),

                        qtyjsonDTOS = if (parcel.readInt() == 0)
                            null
                        else
                            List(parcel.readInt()) {
                                MagentoQtyjsonDTO.CREATOR.createFromParcel(parcel)
                            }
                    )

                override fun newArray(size: Int) = arrayOfNulls<StoreLocator?>(size)
            }
    }
}
