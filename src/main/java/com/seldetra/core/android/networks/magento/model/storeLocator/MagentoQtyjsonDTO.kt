/*
 * Holds an id and a string-to-string quantity map, and flattens both into a Parcel as the id, the
 * entry count and then alternating key and value strings.
 */
package com.seldetra.core.android.networks.magento.model.storeLocator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

/**
 *
 * Used to keep quantity data: an id and a map of quantity values.
 */
@JsonClass(generateAdapter = true)
data class MagentoQtyjsonDTO(
    val id: Int = 0,
    val qty: Map<String, String> = emptyMap()
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // The count tells createFromParcel how many key/value pairs to read, and its read order
        // must match this write order.
        writeInt(qty.size)
        qty.forEach {
            writeString(it.key)
            writeString(it.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<MagentoQtyjsonDTO> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MagentoQtyjsonDTO  = with(parcel) {

            val id = readInt()
            val qtyMapSize = readInt()
            // LinkedHashMap keeps entries in the order they were written; a count of zero yields
            // an empty map.
            val qtyMap = LinkedHashMap<String?, String?>(qtyMapSize)
            for (i in 0 until qtyMapSize) {
                qtyMap[readString()] = readString()
            }
            // Entries are taken as read, without null checks
            MagentoQtyjsonDTO(id, qtyMap as Map<String, String>)
        }

        override fun newArray(size: Int) = arrayOfNulls<MagentoQtyjsonDTO>(size)

    }
}
