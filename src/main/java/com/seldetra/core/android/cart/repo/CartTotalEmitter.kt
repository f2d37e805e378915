/*
 * Fetches cart totals from the Magento service and emits them to a flow collector as a BaseResult.
 * emitCartTotal builds a totals request from the address and shipping method, then takes the
 * logged-in or the guest path depending on UserStore.checkUser(). Each path tries the totals call
 * first. On error code 401, 404 or 400 it replaces the user cart or the guest quote, stores the
 * new id in UserStore and retries once. Exceptions thrown inside the try become an Error result,
 * with "Network Error" when the parsed message is null.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.TotalInformationRequest
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun CartRepository.emitCartTotal(
    addressBookItem: AddressBookItem?,
    methodItem: ShippingMethodItem?,
    collector: FlowCollector<BaseResult<CartTotal>>
) {
    try {
        val tii = TotalInformationRequest.createFromShippingAddress(addressBookItem, methodItem)
        if (UserStore.checkUser())
            emitMineCartTotal(collector, tii)
        else
            emitGuestCartTotal(collector, tii)
    } catch (e: Exception) {
        val err = errorHandler.parseError(e)
        collector.emit(BaseResult.Error(e, err.message ?: "Network Error"))
    }
}

private suspend fun CartRepository.emitMineCartTotal(
    collector: FlowCollector<BaseResult<CartTotal>>,
    tii: TotalInformationRequest
) {
    val userToken = UserStore.getUserToken()
    val response = magentoService.getCartTotalInformationMine(userToken, tii)
    // A non-null body is success, so the result is emitted and the function returns before any
    // error handling.
    response.body()?.let {
        collector.emit(BaseResult.Success(CartTotalMapper().apply(it)))
        return
    }

    // Only codes 401, 404 and 400 fall through to the cart reset; any other code ends with Error.
    // With neither a body nor an error body, nothing is emitted at all.
    response.errorBody()?.run {
        val err = errorHandler.parseError(response)
        when (err.code) {
            401, 404, 400 -> {}
            else -> {
                collector.emit(BaseResult.Error(null, err.message))
                return
            }
        }
    } ?: return

    // The stored cart id is cleared before the new cart is fetched, so a fetch with no body leaves
    // it null rather than pointing at the reset cart.
    magentoService.resetUserShoppingCart(userToken!!)
    UserStore.setCartMineId(null)
    magentoService.getUserShoppingCart(userToken!!).body()?.let {
        val shoppingCart = ShoppingCartMapper().apply(it)
        UserStore.setCartMineId(shoppingCart.cartId.toString())
    }

    val retryResponse = magentoService.getCartTotalInformationMine(userToken, tii)
    retryResponse.body()?.let {
        collector.emit(BaseResult.Success(CartTotalMapper().apply(it)))
        return
    }

    retryResponse.errorBody()?.run {
        // The message is taken from the retry response's error
        val err = errorHandler.parseError(retryResponse)
        // A failed retry on the logged-in path is reported as RequireAuthorization, not as Error.
        collector.emit(BaseResult.RequireAuthorization(err.message))
    } ?: return
}

private suspend fun CartRepository.emitGuestCartTotal(
    collector: FlowCollector<BaseResult<CartTotal>>,
    tii: TotalInformationRequest
) {
    val existingGuestQuoteId = UserStore.getGuestQuoteId()
    var guestQuoteId = existingGuestQuoteId
    var response: Response<MagentoCartTotalsDTO>
    // create/update guest quote id
    if (!existingGuestQuoteId.equals("", true)) {
        response = magentoService.getCartTotalInformationGuest(guestQuoteId, tii)

        response.body()?.let {
            collector.emit(BaseResult.Success(CartTotalMapper().apply(it)))
            return
        }

        response.errorBody()?.run {
            val err = errorHandler.parseError(response)
            when (err.code) {
                401, 404, 400 -> {}
                else -> {
                    collector.emit(BaseResult.Error(null, err.message))
                    return
                }
            }
        } ?: return

        // If creation returns no body, guestQuoteId keeps the rejected id and the retry uses it
        // again.
        magentoService.createGuestCard().body()?.let {
            guestQuoteId = it
            UserStore.setGuestQuoteId(guestQuoteId)
        }
        response = magentoService.getCartTotalInformationGuest(guestQuoteId, tii)
    } else {
        // When creation fails here, the totals call is made with the empty id.
        magentoService.createGuestCard().body()?.let {
            guestQuoteId = it
            UserStore.setGuestQuoteId(guestQuoteId)
        }
        response = magentoService.getCartTotalInformationGuest(guestQuoteId, tii)
    }

    response.body()?.let {
        collector.emit(BaseResult.Success(CartTotalMapper().apply(it)))
        return
    }

    // Unlike the logged-in path, a failure after a new guest quote is reported as a plain Error.
    response.errorBody()?.run {
        val err = errorHandler.parseError(response)
        collector.emit(BaseResult.Error(null, err.message))
    } ?: return
}
