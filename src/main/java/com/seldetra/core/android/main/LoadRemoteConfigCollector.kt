/*
 * Applies the result of a remote config load to app state: on Success it publishes the whole
 * response through the view model's _remoteConfig and copies single settings into UserStore, and
 * it ignores Loading, Error, RequireAppUpdate and RequireAuthorization. Each setting is written
 * only when its whole nullable path is present, so a missing field keeps whatever UserStore held
 * before. The exceptions are the home page native flag and update interval, which fall back to
 * defaults. One instance can collect repeated loads, and each later success overwrites the earlier
 * values.
 */
package com.seldetra.core.android.main

import kotlinx.coroutines.flow.FlowCollector

import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.utils.UserStore

class LoadRemoteConfigCollector(private val viewModel: MainViewModel) : FlowCollector<BaseResult<RemoteConfigResponse>> {

    override suspend fun emit(result: BaseResult<RemoteConfigResponse>) {
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                result.data.let { data ->
                    viewModel._remoteConfig.value = data
                    // The logo, loyalty, search, product, order, coupon and shipping settings all
                    // follow one pattern: each setter runs only for a non-null value, and a null
                    // anywhere in its chain skips that setter alone.
                    data.data?.appLogoLight?.let { UserStore.setSpecialLogoUrlLight(it) }
                    data.data?.appLogoDark?.let { UserStore.setSpecialLogoUrlDark(it) }
                    data.data?.storeLocator?.isLoyaltyEnabled?.let { UserStore.setIsStoresLoyaltyEnabled(it) }
                    data.data?.account?.isLoyaltyEnabled?.let { UserStore.setIsAccountLoyaltyEnabled(it) }
                    data.data?.search?.baseUrl?.let { UserStore.setSearchSpringSearchUrl(it) }
                    data.data?.search?.siteID?.let { UserStore.setSearchSpringSiteId(it) }
                    data.data?.search?.recommendUrl?.let { UserStore.setSearchSpringRecommendUrl(it) }
                    data.data?.search?.searchType?.let { UserStore.setSearchSelectedType(it) }
                    data.data?.product?.recommendationsType?.let { UserStore.setProductSelectedRecommendationType(it) }
                    data.data?.product?.recommendationsTag?.let { UserStore.setSearchSpringRecommendTag(it) }
                    data.data?.order?.cancelRequestConfirmation?.let { UserStore.setCancelOrderConfirmationMessage(it) }
                    data.data?.account?.isCouponsEnabled?.let { UserStore.setAccountCouponsIsEnabled(it) }
                    data.data?.expediteShipping?.icon?.let { UserStore.setExpediteShippingIcon(it) }
                    // Runs only when homePage is present. Inside it, a null isNative is stored as
                    // true and a null updateInterval as 600, so a homePage with pages but no
                    // interval stores 600; with no homePage at all, neither default is written.
                    data.data?.homePage?.let {
                        // check native
                        it.isNative?.let { isNative -> UserStore.setHomePageIsNative(isNative) } ?: UserStore.setHomePageIsNative(true)
                        // update interval
                        it.updateInterval?.let { updateInterval -> UserStore.setHomePageUpdateInterval(updateInterval) } ?: UserStore.setHomePageUpdateInterval(600)
                        // pages
                        it.pages?.forEach { page ->
                            when (page.type) {
                                "plndr" ->  {
                                    UserStore.setHomePageAthleticPageId(page.pageId)
                                    UserStore.setHomePageAthleticBlockId(page.blockId)
                                }
                                "athletic" -> {
                                    UserStore.setHomePageAthleticPageId(page.pageId)
                                    UserStore.setHomePageAthleticBlockId(page.blockId)
                                }
                                "kazbah" -> {
                                    UserStore.setHomePageFashionPageId(page.pageId)
                                    UserStore.setHomePageFashionBlockId(page.blockId)
                                }
                                "fashion" -> {
                                    UserStore.setHomePageFashionPageId(page.pageId)
                                    UserStore.setHomePageFashionBlockId(page.blockId)
                                }
                                "karmaloop" -> {
                                    UserStore.setHomePageAthleticPageId(page.pageId)
                                    UserStore.setHomePageAthleticBlockId(page.blockId)
                                }
                            }
                        }
                    }
                    // apply makes the raffle object the receiver, so both template fields are read
                    // from it, and each template is stored only when it is non-null.
                    data.data?.raffle?.apply {
                        winTemplateOnline?.let { UserStore.setWinTemplateOnline(it) }
                        winTemplateStore?.let { UserStore.setWinTemplateStore(it) }
                    }
                    data.data?.rewardsPrograms?.greenRewards?.isEnabled?.let { UserStore.setGreenRewardsEnabled(it) }
                    data.data?.liveActivity?.isEnabled?.let {
                        UserStore.setLiveActivityEnabled(it)
                    }
                    data.data?.account?.loyaltyActivationDelay?.let {
                        UserStore.setLoyaltyActivationDelay(it.toInt())
                    }
                    data.data?.checkout?.isSavedCardsEnabled?.let { UserStore.setEnableSavedCards(it) }
                    data.data?.features?.newCartAndroid?.let { UserStore.setEnabledNewCart(it) }
                }
            }
            is BaseResult.Error -> {}
            is BaseResult.RequireAppUpdate -> {}
            is BaseResult.RequireAuthorization -> {}
        }
    }
}
