/*
 * Adds one product to the shopping cart and reports progress as a stream of BaseResult values:
 * Loading first, then Success or Error. collect is the entry point; addToCart picks a logged-in or
 * guest path from UserStore. Each path reuses a cart or quote id cached in UserStore, or fetches
 * or creates one and stores it before adding the item. buildParam turns the constructor's
 * addToCartParam into the request body, and emitSuccess and emitError map responses to results.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Collector para agrupar a lógica de execução da função addItemToCart
 */
internal class AddItemToCartCollector(
    private val addToCartParam: CartAddItemToCartUseCase.AddToCartParam,
    private val repository: ProductRepository
) {

    /**
     * Any exception thrown along the way is turned into an Error result, so the flow completes
     * instead of failing; when the exception has no message, the text "Network Error" is used.
     */
    suspend fun collect(collector: FlowCollector<BaseResult<ProductItem>>) {
        try {
            collector.emit(BaseResult.Loading(null))
            addToCart(collector)
        } catch (e: Exception) {
            collector.emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }

    private suspend fun addToCart(collector: FlowCollector<BaseResult<ProductItem>>) {
        // When checkUser is true a stored token is assumed; if it is missing, the !! throws and
        // collect reports an Error.
        if (UserStore.checkUser()) {
            addToCartLogged(UserStore.getUserToken()!!, collector)
        } else {
            addToCartGuest(collector)
        }
    }

    private suspend fun addToCartLogged(
        token: String,
        collector: FlowCollector<BaseResult<ProductItem>>
    ) {
        // Blank or missing ids count as absent, so the user's cart is fetched first to learn its
        // id.
        if (UserStore.getCartMineId().isNullOrBlank()) {
            val response = repository.magentoService.getUserShoppingCart(token)
            if (response.body() != null) {
                val shoppingCart = ShoppingCartMapper().apply(response.body()!!)
                // The id is cached before the item is added, so later calls take the shorter else
                // branch even if this add fails.
                UserStore.setCartMineId(shoppingCart.cartId.toString())
                val itemParam = buildParam(shoppingCart.cartId.toString())
                val addToCartResponse = repository.magentoService.addItemToMineCart(
                    token,
                    itemParam
                )
                if (addToCartResponse.body() != null) {
                    emitSuccess(collector, addToCartResponse.body()!!)
                }
                emitError(collector, addToCartResponse)
            }
            emitError(collector, response)
        } else {
            // The cached id can be stale; a 404 below refreshes it, but the current attempt still
            // ends in Error.
            val param = buildParam(UserStore.getCartMineId()!!)
            val response = repository.magentoService.addItemToMineCart(
                token,
                param
            )
            if (response.body() != null) {
                emitSuccess(collector, response.body()!!)
            }
            if (response.errorBody() != null) {
                val error = repository.errorHandler.parseError(response)
                // The stored cart is no longer valid: refresh the cart id before reporting the error
                if (error.code == 404) {
                    val newShoppingCartResponse =
                        repository.magentoService.getUserShoppingCart(token)
                    if (newShoppingCartResponse.body() != null) {
                        val shoppingCart = ShoppingCartMapper()
                            .apply(newShoppingCartResponse.body()!!)
                        UserStore.setCartMineId(shoppingCart.cartId.toString())
                    }
                }
                // The error is reported whether or not the refresh succeeded; only the next call
                // benefits from the new id.
                collector.emit(BaseResult.Error(message = error.message))
            }
        }
    }

    private suspend fun addToCartGuest(collector: FlowCollector<BaseResult<ProductItem>>) {
        val guestQuoteId = UserStore.getGuestQuoteId()
        if (guestQuoteId.isNullOrBlank()) {
            // A new guest cart is created; its response body is the quote id string used for the
            // cache and the add request.
            val response = repository.magentoService.createGuestCard()
            if (response.body() != null) {
                // Stored before the add request, so a failed add still leaves the new quote id for
                // reuse.
                UserStore.setGuestQuoteId(response.body())
                val itemParam = buildParam(response.body()!!)
                val addToCartResponse = repository.magentoService.addItemToGuestCart(
                    response.body()!!,
                    itemParam
                )
                if (addToCartResponse.body() != null) {
                    emitSuccess(collector, addToCartResponse.body()!!)
                }
                emitError(collector, addToCartResponse)
            }
            emitError(collector, response)
        } else {
            val param = buildParam(guestQuoteId)
            val response = repository.magentoService.addItemToGuestCart(
                guestQuoteId,
                param
            )
            if (response.body() != null) {
                emitSuccess(collector, response.body()!!)
            }
            emitError(collector, response)
        }
    }

    /**
     * Receives either the logged-in cart id or the guest quote id. Bundles send the sku, qty and
     * bundle options; other items send the item id, size and size option id.
     */
    private fun buildParam(guestQuoteId: String): CartAddItemToCartUseCase.CartItemParam {
        return if (addToCartParam.isBundle) {
            CartAddItemToCartUseCase.CartItemParam.forBundle(
                addToCartParam.sku,
                guestQuoteId,
                addToCartParam.qty,
                addToCartParam.bundleAddToCartParams
            )
        } else {
            CartAddItemToCartUseCase.CartItemParam.forSize(
                addToCartParam.itemId,
                addToCartParam.sku,
                guestQuoteId,
                addToCartParam.size,
                addToCartParam.qty,
                addToCartParam.sizeOptionItemId
            )
        }
    }

    private suspend fun emitSuccess(
        collector: FlowCollector<BaseResult<ProductItem>>,
        dto: MagentoAddToCartItemDTO
    ) {
        // The cart item returned by the service is mapped to the ProductItem the caller receives.
        val product = AddToCartItemMapper().apply(dto)
        collector.emit(BaseResult.Success(product))
    }

    private suspend fun emitError(
        collector: FlowCollector<BaseResult<ProductItem>>,
        response: Response<*>
    ) {
        // Emits only when the response carries an error body, so calling it after a successful
        // body emits nothing extra. The message comes from the repository's error handler.
        if (response.errorBody() != null) {
            val message = repository.errorHandler.parseError(response).message
            collector.emit(BaseResult.Error(message = message))
        }
    }
}
