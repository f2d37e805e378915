/*
 * Holds one CMS block with its grid position, layout strings and visibility flags, picks the block
 * type to render, and writes itself to an Android Parcel. writeToParcel and CREATOR must keep the
 * same field order. Each nullable Int, Boolean or DTO is written as a 0/1 presence int and then
 * the value. String fields are written on their own.
 */
package com.seldetra.compose.ui.cmsModule.model

import app.cms.model.CmsBlockType

import android.os.Parcel
import android.os.Parcelable

import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter is a public mutable field, so data-class equality and hashing use whatever
 * values are set when they run.
 */
data class CMSBlockListItem(
    @JvmField var blueFootDto: MagentoBlueFootDTO?,
    @JvmField var itemId: String?,
    @JvmField var rowNumberInPage: Int?,
    @JvmField var columnNumberInRow: Int?,
    @JvmField var itemNumberInColumn: Int?,
    @JvmField var width: String?,
    @JvmField var removePadding: String?,
    @JvmField var margin: String?,
    @JvmField var padding: String?,
    @JvmField var align: String?,
    @JvmField var cssClasses: String?,
    @JvmField var selectedSlidePosition: Int?,
    @JvmField var hideForCustomer: Boolean?,
    @JvmField var hideForGuest: Boolean?,
    @JvmField var isSunbitLink: Boolean?,
    @JvmField var loginRequired: Boolean?,
    @JvmField var hideForSunbitUser: Boolean?,
    @JvmField var hideForNonSunbitUser: Boolean?
) : Parcelable {

    /**
     * The no-argument form sets the numbers to 0 and the flags to false rather than null, so such
     * an item parcels them as present, as in 1 followed by 0.
     */
    constructor() : this(null, null, 0, 0, 0, null, null, null, null, null, null, 0, false, false, false, false, false, false)

    /** Maps the BlueFoot block identifier to the block type to render. */
    fun resolveBlockType(): CmsBlockType {
        // The identifier must match exactly. A null DTO or an unlisted identifier gives UNKNOWNS.
        // Four identifiers (image, extra_enhancedimage, driver, extra_banner) all map to DRIVER.
        return when (blueFootDto?.identifier) {
            "html_browser_content" -> CmsBlockType.HTML_BROWSER_CONTENT
            "html" -> CmsBlockType.HTML
            "heading" -> CmsBlockType.HEADING
            "product" -> CmsBlockType.CMS_PRODUCT
            "image" -> CmsBlockType.DRIVER
            "extra_enhancedimage" -> CmsBlockType.DRIVER
            "driver" -> CmsBlockType.DRIVER
            "textarea" -> CmsBlockType.TEXT_AREA
            "extra_banner" -> CmsBlockType.DRIVER
            "product_list" -> CmsBlockType.PRODUCT_LIST
            "extra_products_carousel" -> CmsBlockType.EXTRA_PRODUCT_LIST
            "slider" -> {
                // The check is a substring match on either the DTO's classes or this item's own
                // classes. For example, "row nearby_stores_home" gives STORE_LOCATOR_SLIDER, and
                // null classes on both sides give SLIDER.
                if (blueFootDto?.cssClasses?.contains("nearby_stores") == true || cssClasses?.contains("nearby_stores") == true) {
                    CmsBlockType.STORE_LOCATOR_SLIDER
                } else {
                    CmsBlockType.SLIDER
                }
            }
            "video" -> CmsBlockType.VIDEO
            "extra_countdown" -> CmsBlockType.COUNTDOWN
            "extra_newrelease_carousel" -> CmsBlockType.EXTRA_NEW_RELEASE_CAROUSEL
            else -> CmsBlockType.UNKNOWNS
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null DTO writes only the 0 flag. A present DTO writes 1 and then its own fields
            // inline, with no class name, so the reader must know the type.
            if (blueFootDto == null) {
                writeInt(0)
            } else {
                writeInt(1)
                blueFootDto!!.writeToParcel(this, flags)
            }
            // Strings need no presence flag, because writeString records null itself and
            // readString returns it.
            writeString(itemId)
            // For example, rowNumberInPage = 3 writes 1 then 3, while null writes only 0, and the
            // reader then skips the value read.
            if (rowNumberInPage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rowNumberInPage!!)
            }
            if (columnNumberInRow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(columnNumberInRow!!)
            }
            if (itemNumberInColumn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemNumberInColumn!!)
            }
            writeString(width)
            writeString(removePadding)
            writeString(margin)
            writeString(padding)
            writeString(align)
            writeString(cssClasses)
            if (selectedSlidePosition == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selectedSlidePosition!!)
            }
            // Booleans use the same flag scheme, so a null Boolean stays null after the round trip
            // and is not turned into false.
            if (hideForCustomer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeBoolean(hideForCustomer!!)
            }
            if (hideForGuest == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeBoolean(hideForGuest!!)
            }
            if (isSunbitLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeBoolean(isSunbitLink!!)
            }
            if (loginRequired == null) writeInt(0)
            else {
                writeInt(1)
                writeBoolean(loginRequired!!)
            }
            if (hideForSunbitUser == null) writeInt(0)
            else {
                writeInt(1)
                writeBoolean(hideForSunbitUser!!)
            }
            if (hideForNonSunbitUser == null) writeInt(0)
            else {
                writeInt(1)
                writeBoolean(hideForNonSunbitUser!!)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CMSBlockListItem> = object : Parcelable.Creator<CMSBlockListItem> {
            // Reads back in writeToParcel's order: a 0/1 presence int before each nullable
            // non-String field.
            override fun createFromParcel(source: Parcel): CMSBlockListItem = source.run {
                // Each argument's read must match the constructor's parameter position and
                // writeToParcel's order. One extra or missing read shifts every later field.
                CMSBlockListItem(
                    if (readInt() == 0) null else parcelableCreator<MagentoBlueFootDTO>().createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readBoolean(),
                    if (readInt() == 0) null else readBoolean(),
                    if (readInt() == 0) null else readBoolean(),
                    if (readInt() == 0) null else readBoolean(),
                    if (readInt() == 0) null else readBoolean(),
                    if (readInt() == 0) null else readBoolean()
                )
            }

            // Allocates an array of nulls for the framework to fill when it unparcels arrays.
            override fun newArray(size: Int): Array<CMSBlockListItem?> = arrayOfNulls(size)
        }
    }
}
