/*
 * Holds a user record with identity, addresses, reward and credit balances, loyalty and Sunbit
 * flags, and adds getters that turn the nullable balances into fixed-decimal English text. It
 * implements Parcelable by hand. writeToParcel writes the fields in a fixed order, putting an int
 * presence flag before each nullable field that is not a String. Creator reads them back in
 * exactly that order, so any field added, removed or reordered must change in both places. equals,
 * hashCode and toString are written out over all sixteen constructor fields.
 */
package com.seldetra.core.android.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.networks.magento.model.SunbitInfoDTO
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator
import java.util.Locale

data class MagentoUser(
    var id: String? = null,
    var email: String? = null,
    var addresses: List<AddressBookItem>? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var rewardPointBalance: Double? = null,

    var rewardCurrencyAmount: Double? = null,
    var storeCredit: Double? = null,
    var magentoRewardInfoDTO: MagentoRewardInfoDTO? = null,
    var uid: String? = null,
    var loyaltyCardActive: Boolean? = null,
    var customFields: MagentoUserCustomFields? = null,
    var myStoreCode: String? = null,
    var greenRewardsStatus: String? = null,
    var sunbitInfo: SunbitInfoDTO? = null,
    var sunbitEnabled: Boolean? = null
) : Parcelable {
    /**
     * A null balance formats as zero. "%.0f" rounds to a whole number, so 1234.6 gives "1235" and
     * null gives "0". Locale.ENGLISH keeps a dot as the decimal separator whatever the device
     * locale, and no grouping separators are added.
     */
    val rewardPointBalanceText: String get() {
        return if (rewardPointBalance != null) {
            "%.0f".format(Locale.ENGLISH, rewardPointBalance)
        } else {
            "%.0f".format(Locale.ENGLISH, 0.0)
        }
    }

    /**
     * Always two decimals, for example 12.3 gives "12.30" and null gives "0.00", with the same
     * locale handling as rewardPointBalanceText.
     */
    val rewardCurrencyAmountText: String get() {
        return if (rewardCurrencyAmount != null) {
            "%.2f".format(Locale.ENGLISH, rewardCurrencyAmount)
        } else {
            "%.2f".format(Locale.ENGLISH, 0.0)
        }
    }

    /**
     * Same two-decimal formatting as rewardCurrencyAmountText, applied to storeCredit.
     */
    val storeCreditText: String get() {
        return if (storeCredit != null) {
            "%.2f".format(Locale.ENGLISH, storeCredit)
        } else {
            "%.2f".format(Locale.ENGLISH, 0.0)
        }
    }

    /**
     * Zero declares that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two users are equal only when all sixteen fields match under ==. addresses compares element
     * by element through List equality, and nested objects use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagentoUser) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (addresses != other.addresses) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (rewardPointBalance != other.rewardPointBalance) return false
        if (rewardCurrencyAmount != other.rewardCurrencyAmount) return false
        if (storeCredit != other.storeCredit) return false
        if (magentoRewardInfoDTO != other.magentoRewardInfoDTO) return false
        if (uid != other.uid) return false
        if (loyaltyCardActive != other.loyaltyCardActive) return false
        if (customFields != other.customFields) return false
        if (myStoreCode != other.myStoreCode) return false
        if (greenRewardsStatus != other.greenRewardsStatus) return false
        if (sunbitInfo != other.sunbitInfo) return false
        if (sunbitEnabled != other.sunbitEnabled) return false

        return true
    }

    /**
     * Combines the same sixteen fields as equals with the usual 31 multiplier, counting null as 0,
     * so equal users always produce equal hashes. A field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (addresses?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (rewardPointBalance?.hashCode() ?: 0)
        result = 31 * result + (rewardCurrencyAmount?.hashCode() ?: 0)
        result = 31 * result + (storeCredit?.hashCode() ?: 0)
        result = 31 * result + (magentoRewardInfoDTO?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (loyaltyCardActive?.hashCode() ?: 0)
        result = 31 * result + (customFields?.hashCode() ?: 0)
        result = 31 * result + (myStoreCode?.hashCode() ?: 0)
        result = 31 * result + (greenRewardsStatus?.hashCode() ?: 0)
        result = 31 * result + (sunbitInfo?.hashCode() ?: 0)
        result = 31 * result + (sunbitEnabled?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the nested objects through their own toString.
     */
    override fun toString(): String {
        return "MagentoUser(id=$id, email=$email, addresses=$addresses, firstName=$firstName, lastName=$lastName, rewardPointBalance=$rewardPointBalance, rewardCurrencyAmount=$rewardCurrencyAmount, storeCredit=$storeCredit, magentoRewardInfoDTO=$magentoRewardInfoDTO, uid=$uid, loyaltyCardActive=$loyaltyCardActive, customFields=$customFields, myStoreCode=$myStoreCode, greenRewardsStatus=$greenRewardsStatus, sunbitInfo=$sunbitInfo, sunbitEnabled=$sunbitEnabled)"
    }

    /**
     * Strings go straight to writeString, which accepts null. Every other nullable field is
     * preceded by an int: 0 for null with nothing after it, or 1 followed by the value. This order
     * is the wire format that Creator reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        // Presence flag, then size, then each item
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so that the reader can presize the list and know how
            // many items to read.
            parcel.writeInt(addresses!!.size)
            for (address in addresses!!) {
                address.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        if (rewardPointBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rewardPointBalance!!)
        }
        if (rewardCurrencyAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rewardCurrencyAmount!!)
        }
        if (storeCredit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(storeCredit!!)
        }
        if (magentoRewardInfoDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            magentoRewardInfoDTO!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(uid)
        if (loyaltyCardActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints, so true is written as 1,1, false as 1,0 and null as a
            // single 0.
            parcel.writeInt(if (loyaltyCardActive == true) 1 else 0)
        }
        if (customFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customFields!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(myStoreCode)
        parcel.writeString(greenRewardsStatus)
        if (sunbitInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sunbitInfo!!.writeToParcel(parcel, flags)
        }
        if (sunbitEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sunbitEnabled == true) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MagentoUser> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the reads happen in the same
         * order as writeToParcel. Each readInt() == 0 consumes a presence flag, and the value read
         * after it is taken only when that flag is 1. Dropping or reordering a single read shifts
         * every field after it.
         */
        override fun createFromParcel(parcel: Parcel): MagentoUser = MagentoUser(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<AddressBookItem>(size).apply {
                    // Each item is rebuilt by AddressBookItem's own creator, so this relies on
                    // AddressBookItem.writeToParcel having consumed exactly its own data.
                    repeat(size) { add(parcelableCreator<AddressBookItem>().createFromParcel(parcel)) }
                }
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcelableCreator<MagentoRewardInfoDTO>().createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<MagentoUserCustomFields>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else SunbitInfoDTO.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<MagentoUser>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoUser> = Creator()
    }
}
