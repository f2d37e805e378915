/*
 * Holds account settings read from JSON by Moshi: loyalty, coupon, newsletter, terms and
 * guest-content values. Every field is nullable with a null default, so keys missing from the
 * payload stay null.
 */
package com.seldetra.core.android.common.network.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RCAccount(
    @Json(name = "is_loyalty_enabled")
    val isLoyaltyEnabled: Boolean? = null,
    @Json(name = "is_coupons_enabled")
    val isCouponsEnabled: Boolean? = null,
    @Json(name = "loyalty_activation_delay")
    val loyaltyActivationDelay: Int? = null,
    @Json(name = "newsletter_account")
    val newsletterAccount: RCNewsletterAccount? = null,
    @Json(name = "newsletter_checkout")
    val newsletterCheckout: RCNewsletterCheckout? = null,
    @Json(name = "newsletter_signup")
    val newsletterSignup: RCNewsletterSignup? = null,
    @Json(name = "terms_signin")
    val termsSignin: String? = null,
    @Json(name = "terms_signup")
    val termsSignup: String? = null,
    @Json(name = "terms_order")
    val termsOrder: String? = null,
    @Json(name = "guest_content")
    val guestContent: RCAccountGuestContent? = null
)
