/*
 * Supplies the shared core with this app's configuration objects. Each one is built once as a
 * singleton, except the navigator. LoginConfig receives the same PrivacyConfig instance that other
 * injections get. The server URL is read from UserStore when MainAppConfig is first requested.
 */
package com.seldetra.android.di

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.seldetra.android.R
import com.seldetra.android.navigation.SeldetraBaseNavigator
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.PrivacyConfig
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.RewardsConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UserStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * The app's own settings for the shared core: server, database, looks, sign-in, product and
 * rewards settings, analytics and the navigator.
 */
@Module
class SeldetraModule {

    /**
     * Because this is a singleton, the server URL is taken from UserStore only once, when the
     * config is first injected.
     */
    @Provides
    @Singleton
    fun provideSeldetraModule(): MainAppConfig = MainAppConfig(
        selectedServer = UserStore.getCurrentServerUrl(),
        dbName = "seldetra_database"
    )

    /**
     * Holds the drawable resource ids, contact details, store and site links, the two URL schemes
     * and the payment return links that the shared UI reads. Wish lists are on and loopedInEnabled
     * is off.
     */
    @Provides
    @Singleton
    fun provideUIConfig(): UIConfig = UIConfig(
        appLogoSmall = R.drawable.ic_seldetra_small,
        appLogoLarge = R.drawable.ic_seldetra_logo,
        splashScreenRaw = "splash_seldetra",
        customerServiceNumber = "1-800-555-0100",
        customerServiceEmail = "customerservice@shop.example",
        placeHolder = R.drawable.seldetra_icon_placeholder,
        wishListIconRed = R.drawable.ic_wish_red,
        wishListIconWhite = R.drawable.ic_wish_border,
        couponsCodeIconResId = R.drawable.icon_checkout_coupon_white,
        loopedInEnabled = false,
        appLinksToStore = "market://details?id=com.seldetra.android",
        rewardsPointCheckoutIcon = R.drawable.icon_checkout_rewards,
        giftCardCheckoutIcon = R.drawable.icon_checkout_gift_white,
        appSiteUrl = "https://www.storefront.example/",
        appScheme = "seldetra://",
        appSchemeAlternate = "seldetraapp://",
        appInternalName = "Seldetra",
        placeHolderImage = R.drawable.image_placeholder,
        isWishListEnabled = true,
        exclusiveIcon = R.drawable.ic_star_filled,
        backButtonIcon = R.drawable.ic_toolbar_detail_back,
        menuButtonIcon = R.drawable.ic_store_icon,
        legacyBanner = R.drawable.legacy_banner_placeholder,
        paypalDeeplink = "com.seldetra.android://paypal",
        paypalFallbackLink = "https://www.storefront.example/paypal-return"
    )

    @Provides
    @Singleton
    fun providePrivacyConfig(): PrivacyConfig = PrivacyConfig(
        privacyName = "Seldetra",
        privacyPolicyLink = "https://www.storefront.example/privacy-policy",
        termOfUseLink = "https://www.storefront.example/terms-of-use"
    )

    /**
     * Takes the singleton PrivacyConfig from the provider above, so both configs share one
     * instance.
     */
    @Provides
    @Singleton
    fun provideLoginModule(
        @ApplicationContext appContext: Context,
        privacyConfig: PrivacyConfig
    ): LoginConfig = LoginConfig(
        logoResId = R.drawable.ic_seldetra_logo,
        googleServerClientId = "seldetra-android.apps.googleusercontent.example",
        privacyConfig = privacyConfig
    )

    /**
     * Identifiers the shared product code uses as they stand: the size option as a string and the
     * brand parent category as a number.
     */
    @Provides
    @Singleton
    fun provideProductConfig(): ProductConfig = ProductConfig(
        sizeOptionId = "139",
        brandParentCategoryId = 2
    )

    @Provides
    @Singleton
    fun provideRewardConfig(): RewardsConfig = RewardsConfig(
        rewardDescription = "Earn points on every purchase and redeem them at checkout."
    )

    /**
     * One Mixpanel instance for the whole app, obtained with the application context rather than
     * an activity.
     */
    @Provides
    @Singleton
    fun provideMixpanelAPi(@ApplicationContext appContext: Context): MixpanelAPI =
        MixpanelAPI.getInstance(appContext, "seldetra-android", false)

    /**
     * Unscoped, so each injection point gets a new navigator.
     */
    @Provides
    fun provideNavigation(): BaseNavigator = SeldetraBaseNavigator()
}
