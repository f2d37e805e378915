/*
 * Holds a product's display fields, all nullable, and moves them between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two must change together when a field is added,
 * removed or moved. Strings are written directly. The enum, both Booleans and the size list are
 * each preceded by an int flag: 0 means null and 1 means a value follows. Each size entry is
 * written and read by MagentoProductsSizeDTO's own parcel code.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO

/**
 * Every property defaults to null, so any subset can be built, and null is preserved through a
 * parcel round trip.
 */
data class BaseProduct(
    val sku: String? = null,
    val name: String? = null,
    val brand: String? = null,
    val image: String? = null,
    val price: String? = null,
    val salesPrice: String? = null,
    val color: String? = null,
    val description: String? = null,
    val productType: ProductType? = null,
    val isShowMapPrice: Boolean? = null,
    val gender: String? = null,
    val nickName: String? = null,
    val condition: String? = null,
    val ageGroup: String? = null,
    val size: List<MagentoProductsSizeDTO>? = null,
    val releaseDate: String? = null,
    val category: String? = null,
    val btnTitle: String? = null,
    val btnAction: String? = null,
    val btnUrl: String? = null,
    val btnDeepLink: String? = null,
    val btnDisabled: Boolean? = null,
    val imageThumbnail: String? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BaseProduct> = object : Parcelable.Creator<BaseProduct> {

            override fun createFromParcel(source: Parcel): BaseProduct = BaseProduct(
                sku = source.readString(),
                name = source.readString(),
                brand = source.readString(),
                image = source.readString(),
                price = source.readString(),
                salesPrice = source.readString(),
                color = source.readString(),
                description = source.readString(),
                productType = if(source.readInt() == 0) null else ProductType.valueOf(source.readString()!!),
                isShowMapPrice = if (source.readInt() == 0) null else source.readInt() != 0,
                gender = source.readString(),
                nickName = source.readString(),
                condition = source.readString(),
                ageGroup = source.readString(),
                size = if(source.readInt() == 0) null else mutableListOf<MagentoProductsSizeDTO>().apply {
                    // The count comes before the entries, so an empty list is stored as 1,0 and
                    // reads back as an empty list rather than null.
                    val size: Int = source.readInt()
                    for (i in 0 until size) {
                        add(MagentoProductsSizeDTO.CREATOR.createFromParcel(source))
                    }
                },
                releaseDate = source.readString(),
                category = source.readString(),
                btnTitle = source.readString(),
                btnAction = source.readString(),
                btnUrl = source.readString(),
                btnDeepLink = source.readString(),
                btnDisabled = if (source.readInt() == 0) null else source.readInt() != 0,
                imageThumbnail = source.readString()
            )

            override fun newArray(size: Int): Array<BaseProduct?> = arrayOfNulls(size)

        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Each write here must match the read at the same position in createFromParcel, or every later
     * field is decoded from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(name)
        dest.writeString(brand)
        dest.writeString(image)
        dest.writeString(price)
        dest.writeString(salesPrice)
        dest.writeString(color)
        dest.writeString(description)
        if (productType == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(productType.name)
        }
        if (isShowMapPrice == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isShowMapPrice) 1 else 0)
        }
        dest.writeString(gender)
        dest.writeString(nickName)
        dest.writeString(condition)
        dest.writeString(ageGroup)
        if (size == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(size.size)
            for(sizes in size) {
                // The caller's flags are passed on unchanged to each nested entry.
                sizes.writeToParcel(dest, flags)
            }
        }
        dest.writeString(releaseDate)
        dest.writeString(category)
        dest.writeString(btnTitle)
        dest.writeString(btnAction)
        dest.writeString(btnUrl)
        dest.writeString(btnDeepLink)
        // Uses the same flag-then-value layout as isShowMapPrice.
        if (btnDisabled == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (btnDisabled) 1 else 0)
        }
        dest.writeString(imageThumbnail)
    }
}
