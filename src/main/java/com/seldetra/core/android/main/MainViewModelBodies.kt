package com.seldetra.core.android.main

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.tickerFlow
import com.seldetra.core.android.utils.UserStore

/**
 * Adds one unit of the size's sku to the cart. Success tells the screen a product was added;
 * every terminal result closes the progress dialog.
 */
suspend fun addToCartFromDeepLinkBody(sku: String, sizeValue: String?, viewModel: MainViewModel) {
    val param = CartAddItemToCartUseCase.AddToCartParam(sku, 1, size = sizeValue)
    viewModel.productRepository.addItemToCart(param).collect { result ->
        when (result) {
            is BaseResult.Loading -> {}
            is BaseResult.Success -> {
                viewModel.closeAddToCartDialog()
                viewModel._productAddedFromCart.value = true
            }
            is BaseResult.Error -> {
                viewModel.closeAddToCartDialog()
                result.message?.let { viewModel._errorMessage.value = it }
            }
            is BaseResult.RequireAppUpdate -> viewModel.closeAddToCartDialog()
            is BaseResult.RequireAuthorization -> {
                viewModel.closeAddToCartDialog()
                viewModel._unauthorized.value = result.message
            }
        }
    }
}

/**
 * Every delayMillis asks the screen to check its saved online product requests against the
 * active online raffles (the first check runs at once).
 */
suspend fun checkActiveOnlineRaffleBody(delayMillis: Long, viewModel: MainViewModel) {
    tickerFlow(delayMillis).collect {
        viewModel._checkOnlineActiveList.value = true
    }
}

/**
 * Every interval compares the home page and block ids stored from the remote config (reloaded every
 * five minutes by checkVersionInfo) with the ones seen last; a change tells the screen a new home
 * version is out.
 */
suspend fun checkNewCMSHomeVersionBody(intervalMillis: Long, viewModel: MainViewModel) {
    var seen = homePageIds()
    tickerFlow(intervalMillis, intervalMillis).collect {
        val current = homePageIds()
        if (current != seen) {
            seen = current
            viewModel._checkNewCMSVersion.value = true
        }
    }
}

private fun homePageIds() = listOf(
    UserStore.getHomePAgeAthleticPageId(), UserStore.getHomePageAthleticBlockId(),
    UserStore.getHomePageFashionPageId(), UserStore.getHomePageFashionBlockId()
)
