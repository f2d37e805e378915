/*
 * Groups an app's branding and UI settings into one immutable data class: drawable resource IDs
 * marked @DrawableRes, contact details, site URLs and schemes, and Boolean switches such as the
 * wishlist flag. Being a data class, it gets value equality and copy, so a variant can override
 * single fields.
 */
package com.seldetra.core.android.common.config

import androidx.annotation.DrawableRes

/**
 * Only legacyBanner and the two paypal links are nullable, and no field has a default, so every
 * value must be passed when constructing.
 */
data class UIConfig(
    @DrawableRes val appLogoSmall : Int,
    @DrawableRes val appLogoLarge : Int,
    val splashScreenRaw : String,
    val customerServiceNumber : String,
    val customerServiceEmail : String,
    @DrawableRes val placeHolder : Int,
    @DrawableRes val wishListIconRed : Int,
    @DrawableRes val wishListIconWhite : Int,
    @DrawableRes val couponsCodeIconResId: Int,
    val loopedInEnabled: Boolean,
    val appLinksToStore: String,
    @DrawableRes val rewardsPointCheckoutIcon: Int,
    @DrawableRes val giftCardCheckoutIcon: Int,
    val appSiteUrl : String,
    val appScheme : String,
    val appSchemeAlternate: String,
    val appInternalName : String,
    @DrawableRes val placeHolderImage : Int,
    val isWishListEnabled : Boolean,
    @DrawableRes val exclusiveIcon : Int,
    @DrawableRes val backButtonIcon : Int,
    @DrawableRes val menuButtonIcon : Int,
    @DrawableRes val legacyBanner : Int?,
    val paypalDeeplink : String?,
    val paypalFallbackLink: String?
)
