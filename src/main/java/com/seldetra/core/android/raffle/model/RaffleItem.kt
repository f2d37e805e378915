/*
 * Holds one raffle entry as a mutable data class and writes it to an Android Parcel by hand, so it
 * can be passed between components. writeToParcel and the Parcel constructor must visit the fields
 * in the same order with the same encoding. Each nullable non-string value is preceded by an int
 * flag: 0 means null and 1 means a value follows. Lists also write their size before their
 * elements. The companion CREATOR sends Android's unparceling to the constructor, while
 * checkIsVirtual and venueLocationExist answer questions from the store and venue data held here.
 */
package com.seldetra.core.android.raffle.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.networks.magento.model.DrawingStepsDataDTO
import com.seldetra.core.android.networks.magento.model.MagentoRaffleCode
import com.seldetra.core.android.networks.magento.model.RaffleBoostDTO
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * Every field is a nullable var that defaults to null, so RaffleItem() builds an empty item that
 * callers fill in later. Data class equals, hashCode and copy cover all of these constructor
 * fields.
 */
data class RaffleItem(
    var id: Long? = null,
    var selectedSize: String? = null,
    var availableSize: List<String>? = null,

    var productName: String? = null,

    var code: String? = null,

    var codes: List<MagentoRaffleCode>? = null,

    var labelStatus: String? = null,

    var releaseDateFormatted: String? = null,

    var releaseDate: String? = null,

    var expirationDateFormatted: String? = null,

    var releaseTimeFormatted: String? = null,

    var store: StoreLocatorItems? = null,

    var statusCode: String? = null,

    var token: String? = null,

    var instruction: String? = null,

    var locationRequired: Boolean? = null,

    var locationRadius: Double? = null,

    var pickupDateStartFormatted: String? = null,

    var pickupDateEndFormatted: String? = null,

    var imageLarge: String? = null,

    var pickupInformation: String? = null,

    var salesTokenIsUsed: Boolean? = null,

    var storeCode: String? = null,

    var alreadyRegistered: Boolean? = null,

    var pickUpTimeDescription: String? = null,

    var pickUpTimeDescriptionForDetail: String? = null,

    var raffleId: Int? = null,

    var registrationStatus: String? = null,

    var cardImage: String? = null,

    var shareText: String? = null,

    var shareUrl: String? = null,

    var venueLocations: List<VenueLocation>? = null,

    var optionLabel: String? = null,

    var raffleMode: RaffleMode? = null,

    var productSku: String? = null,

    var boostItems: List<RaffleBoostDTO>? = null,

    var configurableSku: String? = null,

    var drawingStepsData: DrawingStepsDataDTO? = null

) : Parcelable {
    // A missing store counts as virtual. So does a store with code "999", or one whose isVirtual
    // returns 1. Only a present store that matches neither check is physical.
    fun checkIsVirtual(): Boolean {
        return when {
            // store is a mutable property, so Kotlin cannot smart-cast it after this null check.
            // That is why the later branches read it again with safe calls.
            store == null -> true
            // virtual store
            store?.storeCode == "999" -> true
            store?.isVirtual == 1 -> true
            else -> false
        }
    }

    fun venueLocationExist(): Boolean {
        // orEmpty makes a null list and an empty list both give false, so this is true only when
        // at least one venue location is present.
        return venueLocations.orEmpty().isNotEmpty()
    }

    // Reads fields in exactly the order writeToParcel writes them, so adding, removing or
    // reordering a field in one method shifts every later read unless the other changes too. A
    // flag of 0 yields null, and any other flag means a value follows. Booleans come back from an
    // int, where nonzero means true. raffleMode is rebuilt by name with valueOf, which throws
    // IllegalArgumentException for a name that matches no constant, including the "" used when
    // readString gives null.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else arrayListOf<MagentoRaffleCode>().let {
            // Reads the element count, then builds one element per pass. For example, a count of 2
            // makes two createFromParcel calls. A count of 0 gives an empty list, which is kept
            // distinct from null. The !! throws if the creator returns null.
            var size = parcel.readInt()
            while (size != 0) {
                it.add(MagentoRaffleCode.CREATOR.createFromParcel(parcel)!!)
                size--
            }
            it
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcelableCreator<StoreLocatorItems>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null
        else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else arrayListOf<VenueLocation>().let {
            // Uses the same count-then-elements layout as codes, matching the venueLocations block
            // in writeToParcel.
            var size = parcel.readInt()
            while (size != 0) {
                it.add(VenueLocation.CREATOR.createFromParcel(parcel))
                size--
            }
            it
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else RaffleMode.valueOf(parcel.readString() ?: ""),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else arrayListOf<RaffleBoostDTO>().let {
            // Uses the same count-then-elements layout for boostItems, matching the order written
            // in writeToParcel.
            var size = parcel.readInt()
            while (size != 0) {
                it.add(RaffleBoostDTO.CREATOR.createFromParcel(parcel))
                size--
            }
            it
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else DrawingStepsDataDTO.CREATOR.createFromParcel(parcel)
    )

    // Returning 0 declares that the parcelled contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument is passed on to each nested writeToParcel call, so nested objects write
    // with the same flags as this item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(selectedSize)
        // writeStringList writes a null list as length -1, and createStringArrayList reads that
        // back as null, so availableSize needs no separate presence flag.
        parcel.writeStringList(availableSize)
        parcel.writeString(productName)
        parcel.writeString(code)
        if (codes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so that the reader knows how many times to call
            // the element creator.
            parcel.writeInt(codes!!.size)
            codes?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(labelStatus)
        parcel.writeString(releaseDateFormatted)
        parcel.writeString(releaseDate)
        parcel.writeString(expirationDateFormatted)
        parcel.writeString(releaseTimeFormatted)
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The store is written through its own writeToParcel with no class name, so the reader
            // must already know the type. The constructor supplies it with
            // parcelableCreator<StoreLocatorItems>.
            store?.writeToParcel(parcel, flags)
        }
        parcel.writeString(statusCode)
        parcel.writeString(token)
        parcel.writeString(instruction)
        if (locationRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans become two ints, so null, false and true are written as [0], [1, 0] and [1,
            // 1].
            parcel.writeInt(if (locationRequired!!) 1 else 0)
        }
        if (locationRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(locationRadius!!)
        }
        parcel.writeString(pickupDateStartFormatted)
        parcel.writeString(pickupDateEndFormatted)
        parcel.writeString(imageLarge)
        parcel.writeString(pickupInformation)
        if (salesTokenIsUsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (salesTokenIsUsed!!) 1 else 0)
        }
        parcel.writeString(storeCode)
        if (alreadyRegistered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (alreadyRegistered!!) 1 else 0)
        }
        parcel.writeString(pickUpTimeDescription)
        parcel.writeString(pickUpTimeDescriptionForDetail)
        if (raffleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // raffleId follows the same flag-then-value pattern, so null is written as [0] and 42
            // as [1, 42].
            parcel.writeInt(raffleId!!)
        }
        parcel.writeString(registrationStatus)
        parcel.writeString(cardImage)
        parcel.writeString(shareText)
        parcel.writeString(shareUrl)
        if (venueLocations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(venueLocations!!.size)
            venueLocations?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(optionLabel)
        if (raffleMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the enum constant's name rather than its ordinal, and the constructor maps it
            // back with valueOf.
            parcel.writeString(raffleMode?.name)
        }
        parcel.writeString(productSku)
        if (boostItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(boostItems!!.size)
            boostItems?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(configurableSku)
        if (drawingStepsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // drawingStepsData is written last, and the constructor reads it last, after the
            // configurableSku string.
            drawingStepsData?.writeToParcel(parcel, flags)
        }
    }

    // Android looks up a static CREATOR field to unparcel this class; a companion object named
    // CREATOR supplies it.
    companion object CREATOR : Parcelable.Creator<RaffleItem> {
        override fun createFromParcel(parcel: Parcel): RaffleItem {
            return RaffleItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<RaffleItem?> {
            return arrayOfNulls(size)
        }
    }

}
