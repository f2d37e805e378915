/*
 * Changes a cart item's quantity and reports the outcome to the flow collector as BaseResult
 * values. A logged-in user goes through the user cart endpoint with their token, first looking up
 * and storing the cart id when none was passed. Any other user goes through the guest cart
 * endpoint, keyed by the stored guest quote id. Exceptions become an Error result instead of
 * propagating.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.CartUpdateRequest
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The request is held in a Ref so the quoteId rewritten below stays visible to whoever holds the
 * same reference.
 */
internal suspend fun FlowCollector<BaseResult<ProductItem>>.updateQtyForCart(
    repository: CartRepository,
    cartId: String?,
    cartUpdateRequest: Ref.ObjectRef<CartUpdateRequest>,
) {
    try {
        if (UserStore.checkUser()) {
            val userToken = UserStore.getUserToken()

            // If the cart lookup returns no body, the request is sent unchanged with its original
            // quoteId.
            if (cartId.isNullOrEmpty()) {
                val shoppingCartCall = repository.magentoService.getUserShoppingCart(userToken)
                if (shoppingCartCall.body() != null) {
                    val shoppingCart = ShoppingCartMapper().apply(shoppingCartCall.body()!!)
                    UserStore.setCartMineId(shoppingCart.cartId.toString())
                    // Only quoteId changes, and a null cartItem stays null.
                    cartUpdateRequest.element = cartUpdateRequest.element.copy(
                        cartItem = cartUpdateRequest.element.cartItem?.copy(
                            quoteId = shoppingCart.cartId.toString()
                        )
                    )
                }
            }

            val response = repository.magentoService.putQTYForCartItem(
                userToken,
                cartUpdateRequest.element
            )

            // When both body and errorBody are null, this call emits nothing.
            if (response.body() != null) {
                emit(
                    BaseResult.Success(
                        AddToCartItemMapper().apply(
                            response.body()!!
                        )
                    )
                )
            }

            if (response.errorBody() != null) {
                val errorObj = repository.errorHandler.parseError(response)
                emit(BaseResult.Error(message = errorObj.message))
            }

        } else {

            // There is no cart lookup here, so the request goes out as given under the stored
            // guest quote id.
            val response = repository.magentoService.putQTYForGuestCartItem(
                UserStore.getGuestQuoteId(),
                cartUpdateRequest.element
            )

            if (response.body() != null) {
                emit(
                    BaseResult.Success(
                        AddToCartItemMapper().apply(
                            response.body()!!
                        )
                    )
                )
            }

            if (response.errorBody() != null) {
                val errorObj = repository.errorHandler.parseError(response)
                emit(BaseResult.Error(message = errorObj.message))
            }
        }
    } catch (e: Exception) {
        val errorObj = repository.errorHandler.parseError(e)
        // The parsed message is used when present, otherwise "Network Error".
        emit(BaseResult.Error(e, errorObj.message ?: "Network Error"))
    }
}
