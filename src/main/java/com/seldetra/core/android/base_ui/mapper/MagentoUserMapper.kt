package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.networks.magento.model.MagentoAddressDTO
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO
import com.seldetra.core.android.profile.model.MagentoUser
import io.reactivex.rxjava3.functions.Function

/**
 * Customer account as the server sends it -> the app's MagentoUser. Values the server leaves out
 * stay null; every address carries the customer's email; Sunbit counts as on only for the status
 * "enabled".
 */
class MagentoUserMapper : Function<MagentoUserDTO, MagentoUser> {

    override fun apply(dto: MagentoUserDTO): MagentoUser {
        return MagentoUser(
            id = dto._id?.toString(),
            email = dto._email,
            addresses = dto.addresses.map { toAddressBookItem(it, dto._email) },
            firstName = dto._firstname,
            lastName = dto._lastname,
            rewardPointBalance = dto.rewardPointBalance,
            rewardCurrencyAmount = dto.rewardCurrencyAmount,
            storeCredit = dto.storeCredit,
            magentoRewardInfoDTO = dto.rewardInfo,
            uid = dto.uid,
            loyaltyCardActive = dto.loyaltyCardActivate,
            myStoreCode = dto.myStoreCode,
            greenRewardsStatus = dto.greenPointStatus,
            sunbitInfo = dto.sunbitInfo,
            sunbitEnabled = dto.sunbitStatus?.equals("enabled", ignoreCase = true)
        )
    }

    // Street lines 1 and 2 become addressLine1 and addressLine2 ("" for a one-line street, as the
    // address lists read it); the region id falls back to the one inside the region object.
    private fun toAddressBookItem(address: MagentoAddressDTO, email: String?): AddressBookItem {
        return AddressBookItem(
            id = address.id,
            email = email,
            firstName = address.firstname,
            lastName = address.lastname,
            addressLine1 = address.street?.getOrNull(0),
            addressLine2 = address.street?.getOrNull(1) ?: "",
            city = address.city,
            regionId = address.regionId ?: address.region?.regionId,
            regionName = address.region?.region,
            regionCode = address.region?.regionCode,
            countryId = address.countryId,
            zip = address.postcode,
            phone = address.telephone,
            defaultShipping = address.defaultShipping,
            defaultBilling = address.defaultBilling,
            isReserveSubscription = address.reserveSubscription
        )
    }
}
