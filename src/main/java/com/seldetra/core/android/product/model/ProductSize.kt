/*
 * Holds one selectable size of a product, with its stock, selection, bundle placement and shipping
 * details, and passes it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Nullable Int and Boolean
 * values travel behind a presence flag. setQty keeps isAvailable in step with the quantity, and
 * clone returns a separate instance that can be edited on its own.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductSize(
    var sizeId: String? = null,
    var sizeLabel: String? = null,
    var _qty: Int? = null,
    var sku: String? = null,
    var isSelected: Boolean = false,
    var isAvailable: Boolean = false,
    var bundleSectionId: String? = null,
    var productOptionId: String? = null,
    var bundleSectionPosition: Int = 0,
    var useExpeditedShipping: Boolean? = false,
    var expeditedVendorName: String? = null,
    var isAvailableForThisStore: Boolean = false,
    var qtyInStore: Int? = null
) : Parcelable {
    val qty: Int?
        get() = _qty

    /**
     * Sets the quantity and derives availability from it: setQty(3) makes isAvailable true, while
     * setQty(0) or a negative value makes it false. Setting _qty through the constructor or copy
     * leaves isAvailable as given.
     */
    fun setQty(qty: Int) {
        _qty = qty
        isAvailable = qty > 0
    }

    /**
     * Copies every constructor field by name, which gives the same result as copy() with no
     * arguments; later changes to the clone do not reach this instance.
     */
    fun clone(): ProductSize {
        return ProductSize(
            sizeId = this.sizeId,
            sizeLabel = this.sizeLabel,
            _qty = this._qty,
            sku = this.sku,
            isSelected = this.isSelected,
            isAvailable = this.isAvailable,
            bundleSectionId = this.bundleSectionId,
            productOptionId = this.productOptionId,
            bundleSectionPosition = this.bundleSectionPosition,
            useExpeditedShipping = this.useExpeditedShipping,
            expeditedVendorName = this.expeditedVendorName,
            isAvailableForThisStore = this.isAvailableForThisStore,
            qtyInStore = this.qtyInStore
        )
    }

    class Creator : Parcelable.Creator<ProductSize> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel) = ProductSize(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ProductSize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSize> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is the parcel format and must match the reads in Creator exactly, so a
     * new field has to go at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sizeId)
            writeString(sizeLabel)
            // Reading into a local lets the compiler smart-cast the mutable property to non-null
            // before it is written.
            val qtyValue = _qty
            if (qtyValue == null) writeInt(0) else {
                writeInt(1)
                writeInt(qtyValue)
            }
            writeString(sku)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isAvailable) 1 else 0)
            writeString(bundleSectionId)
            writeString(productOptionId)
            writeInt(bundleSectionPosition)
            // Written as a flag, then a value: null becomes 0, false becomes 1 0, and true becomes
            // 1 1.
            val expedited = useExpeditedShipping
            if (expedited == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (expedited) 1 else 0)
            }
            writeString(expeditedVendorName)
            writeInt(if (isAvailableForThisStore) 1 else 0)
            val inStore = qtyInStore
            if (inStore == null) writeInt(0) else {
                writeInt(1)
                writeInt(inStore)
            }
        }
    }
}
