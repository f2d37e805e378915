/*
 * Holds one shipping option, with its carrier and method, prices, availability and
 * expedited-delivery details, and lets Android pass it between components as a Parcelable. The
 * private Parcel constructor and writeToParcel must handle the fields in exactly the same order.
 * Nullable numbers and booleans go in after an int flag, 0 for null and 1 for present, while
 * strings are written directly. Android rebuilds instances through the companion CREATOR, which
 * calls the Parcel constructor.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO

import java.util.Locale

data class ShippingMethodItem(
    var isSelected: Boolean = false,
    var carrierCode: String? = null,
    var methodCode: String? = null,
    var carrierTitle: String? = null,
    var methodTitle: String? = null,
    var amount: Double? = null,
    var baseAmount: Double? = null,
    var available: Boolean? = null,
    var errorMessage: String? = null,
    var priceExclTax: Double? = null,
    var priceInclTax: Double? = null,
    var expeditedShippingUse: Boolean? = null,
    var expeditedShippingDate: String? = null,
    var expeditedShippingTodayMessage: String? = null,
    var expeditedShippingTomorrowMessage: String? = null,
    var expeditedShippingCommonMessage: String? = null,
    var expeditedShippingVendorName: String? = null,
    var expeditedTimeZone: String? = null,
    var expeditedOnDayMessage: String? = null,
    var expeditedScheduleDTO: ExpeditedScheduleDTO? = null
) : Parcelable {

    /**
     * Formats amount with two decimals under the English locale, so the separator is always a dot;
     * for example 4.5 gives "4.50", and a null amount gives "0.00".
     */
    val amountString: String
        get() {
            amount?.let {
                return String.format(Locale.ENGLISH, "%.2f", it)
            }
            return String.format(Locale.ENGLISH, "%.2f", 0.toDouble())
        }

    /**
     * True only when carrierCode equals "pickupstore" exactly; a null or differently cased code
     * gives false.
     */
    fun isStorePickupMethod(): Boolean = carrierCode == "pickupstore"

    /**
     * Reads values in the order writeToParcel wrote them, so a change to either side must be
     * mirrored or every later field shifts. For each flagged field, a leading 0 yields null and
     * any other value means the real value follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ExpeditedScheduleDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A Parcel has no non-null boolean slot here, so isSelected becomes 1 or 0.
            writeInt(if (isSelected) 1 else 0)
            writeString(carrierCode)
            writeString(methodCode)
            writeString(carrierTitle)
            writeString(methodTitle)
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amount!!)
            }
            if (baseAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(baseAmount!!)
            }
            // A nullable Boolean costs two ints: the presence flag, then 1 for true or 0 for
            // false.
            if (available == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (available!!) 1 else 0)
            }
            writeString(errorMessage)
            if (priceExclTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(priceExclTax!!)
            }
            if (priceInclTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(priceInclTax!!)
            }
            if (expeditedShippingUse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (expeditedShippingUse!!) 1 else 0)
            }
            writeString(expeditedShippingDate)
            writeString(expeditedShippingTodayMessage)
            writeString(expeditedShippingTomorrowMessage)
            writeString(expeditedShippingCommonMessage)
            writeString(expeditedShippingVendorName)
            writeString(expeditedTimeZone)
            writeString(expeditedOnDayMessage)
            // The schedule is nested inline after its flag, written by its own writeToParcel and
            // read back by ExpeditedScheduleDTO.CREATOR.
            if (expeditedScheduleDTO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                expeditedScheduleDTO!!.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingMethodItem> = object : Parcelable.Creator<ShippingMethodItem> {
            override fun createFromParcel(parcel: Parcel): ShippingMethodItem = ShippingMethodItem(parcel)

            // Returns an array of the requested size filled with nulls, for Parcel to fill when
            // reading arrays of this type.
            override fun newArray(size: Int): Array<ShippingMethodItem?> = arrayOfNulls(size)
        }
    }
}
