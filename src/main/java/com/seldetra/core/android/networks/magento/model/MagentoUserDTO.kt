/*
 * Describes a customer record parsed from JSON by Moshi, with each snake_case key mapped onto a
 * nullable constructor property. The id, name, email and address accessors below turn absent
 * values into non-null fallbacks.
 */
package com.seldetra.core.android.networks.magento.model

import com.seldetra.core.android.profile.model.MagentoRewardInfoDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class, and the null defaults let it parse payloads that
 * leave out any key.
 */
@JsonClass(generateAdapter = true)
data class MagentoUserDTO(
    @Json(name = "reward_info") val rewardInfo: MagentoRewardInfoDTO? = null,
    @Json(name = "reward_points_balance") val rewardPointBalance: Double? = null,
    @Json(name = "reward_currency_amount") val rewardCurrencyAmount: Double? = null,
    @Json(name = "store_credit") val storeCredit: Double? = null,
    @Json(name = "id") val _id: Long? = null,
    @Json(name = "group_id") val groupId: Long? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "created_in") val createdIn: String? = null,
    @Json(name = "email") val _email: String? = null,
    @Json(name = "firstname") val _firstname: String? = null,
    @Json(name = "lastname") val _lastname: String? = null,
    @Json(name = "website_id") val websiteId: Long? = null,
    @Json(name = "addresses") val _addresses: List<MagentoAddressDTO>? = null,
    @Json(name = "disable_auto_group_change") val disableAutoGroupChange: Long? = null,
    @Json(name = "uid") val uid: String? = null,
    @Json(name = "loyalty_card_active") val loyaltyCardActivate: Boolean? = null,
    @Json(name = "custom_fields") val customFields: String? = null,
    @Json(name = "my_store_code") val myStoreCode: String? = null,
    @Json(name = "sunbit_info") val sunbitInfo: SunbitInfoDTO? = null,
    @Json(name = "sunbit_status") val sunbitStatus: String? = null,
    @Json(name = "green_point_status") val greenPointStatus: String? = null
) {
    // A missing or null id reads as -1, so parsing {} gives id == -1 while _id stays null.
    val id: Long
        get() = _id ?: -1L

    // An absent email reads as an empty string; the first and last name accessors below do the
    // same.
    val email: String
        get() = _email ?: ""

    val firstname: String
        get() = _firstname ?: ""

    val lastname: String
        get() = _lastname ?: ""

    // An absent address list reads as an empty list, so callers can iterate without a null check.
    val addresses: List<MagentoAddressDTO>
        get() = _addresses ?: emptyList()
}
