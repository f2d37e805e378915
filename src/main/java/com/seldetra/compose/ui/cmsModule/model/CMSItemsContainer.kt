/*
 * Holds an optional list of CMS blocks and a display mode string, and parcels them. The list is
 * written inline, item by item, through CMSBlockListItem's own writer and CREATOR.
 */
package com.seldetra.compose.ui.cmsModule.model

import android.os.Parcel
import android.os.Parcelable

data class CMSItemsContainer(
    val cmsBlockListItems: List<CMSBlockListItem>?,
    val displayMode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null list writes only 0. An empty list writes 1 then a count of 0, so it reads
            // back as empty, not null.
            if (cmsBlockListItems == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(cmsBlockListItems.size)
                cmsBlockListItems.iterator().forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(displayMode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMSItemsContainer> = object : Parcelable.Creator<CMSItemsContainer> {
            override fun createFromParcel(source: Parcel): CMSItemsContainer = source.run {
                CMSItemsContainer(
                    if (readInt() == 0) null else List(readInt()) { CMSBlockListItem.CREATOR.createFromParcel(this) },
                    readString()
                )
            }

            override fun newArray(size: Int): Array<CMSItemsContainer?> = arrayOfNulls(size)
        }
    }
}
