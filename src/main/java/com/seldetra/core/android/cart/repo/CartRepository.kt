/*
 * Wraps cart and checkout calls to MagentoService in cold flows that run their requests on
 * Dispatchers.IO and report the outcome as BaseResult values. Most methods branch on
 * UserStore.checkUser(): when it is true they call the customer endpoint with the user token,
 * otherwise a guest endpoint, usually keyed by the guest quote id. A non-null body becomes
 * Success, often after passing through a mapper, while an error body goes through
 * errorHandler.parseError and is emitted as Error. Thrown exceptions, including those from the
 * `!!` assertions, are caught and mapped the same way with a fallback message. Some methods report
 * failures as Success values instead, and several emit Loading first, so collectors must handle a
 * Loading value arriving before the outcome.
 */
package com.seldetra.core.android.cart.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase
import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.StoreLocatorPickUpMapper
import com.seldetra.core.android.base_ui.mapper.cart.DeleteCartItemMapper
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.order.CartItemConfigurableItemOptionRequest
import com.seldetra.core.android.common.network.model.order.CartItemExtensionAttributesRequest
import com.seldetra.core.android.common.network.model.order.CartItemOptionRequest
import com.seldetra.core.android.common.network.model.order.CartItemRequest
import com.seldetra.core.android.common.network.model.order.CartUpdateRequest
import com.seldetra.core.android.common.network.model.order.ApplyGiftCardParam
import com.seldetra.core.android.common.network.model.order.EstimateShippingByAddressIdRequest
import com.seldetra.core.android.common.network.model.order.GiftCardAccountData
import com.seldetra.core.android.common.network.model.order.ShippingInformationParam
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no cart state of its own. Every call reads the current session from the global UserStore,
 * and ProductConfig is used only to supply the size option id when a quantity update is built.
 */
class CartRepository(
    val magentoService: MagentoService,
    val errorHandler: ErrorHandler,
    private val productConfig: ProductConfig,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Never emits Error. A guest session, an error body and any exception (including the
     * NullPointerException from a null token) all produce Success with an empty list, so callers
     * cannot tell "no saved cards" apart from a failed load.
     */
    fun loadSavedCheckoutCards() = flow {
        try {
            if (UserStore.checkUser()){
                val response = magentoService.getCheckoutCardsList(UserStore.getUserToken()!!)
                if (response.body() != null) {
                    val correctResult = response.body()!!
                    emit(BaseResult.Success(correctResult))
                }
                // Body and error body are checked independently, so exactly one emission happens
                // per response only when one of the two is null.
                if (response.errorBody() != null) {
                    val emptyList = listOf<Any>()
                    emit(BaseResult.Success(emptyList))
                }
            } else {
                val emptyList = listOf<Any>()
                emit(BaseResult.Success(emptyList))
            }
        } catch (exception: Exception) {
            val emptyList = listOf<Any>()
            emit(BaseResult.Success(emptyList))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Failures are reported as Success(true), just like an error body or an exception, so a
     * collector sees Loading followed by a Success whether or not the server cleared the points.
     */
    fun clearRewardPoint(): Flow<BaseResult<*>> {
        // The token is read when the flow is created, not when it is collected
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                // If the captured token was null, `!!` throws inside the try, and the catch turns
                // this into Success(true) rather than an Error.
                val response = magentoService.clearRewardPoint(token!!)
                if (response.body() != null) {
                    val result = response.body()
                    emit(BaseResult.Success(result!!))
                }
                if (response.errorBody() != null) {
                    emit(BaseResult.Success(true))
                }
            } catch (exception: Exception) {
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun clearStoreCredit(): Flow<BaseResult<*>> {
        // As in clearRewardPoint, the token is captured before the flow exists, so re-collecting
        // the same flow after a login or logout still sends the old token.
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.clearStoreCredit(token!!)
                if (response.body() != null) {
                    val result = response.body()
                    emit(BaseResult.Success(result!!))
                }
                if (response.errorBody() != null) {
                    // An error body maps to Success(true) and is never parsed, so the server's
                    // error message is lost to the caller.
                    emit(BaseResult.Success(true))
                }
            } catch (exception: Exception) {
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Follows the same Loading-then-Success pattern as clearStoreCredit. A server error or an
     * exception also ends in Success(true), so the result type alone does not show whether the
     * balance was applied.
     */
    fun applyCustomerBalance(): Flow<BaseResult<*>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.applyCustomerBalance(token!!)
                if (response.body() != null) {
                    emit(BaseResult.Success(response.body()!!))
                }
                if (response.errorBody() != null) {
                    emit(BaseResult.Success(true))
                }
            } catch (exception: Exception) {
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Shares the token capture and failure-to-Success(true) mapping of the methods above. Only the
     * endpoint called is different.
     */
    fun applyRewardPoints(): Flow<BaseResult<*>> {
        val token = UserStore.getUserToken()
        return flow {
            try {
                emit(BaseResult.Loading(null))
                val response = magentoService.applyRewardPoints(token!!)
                if (response.body() != null) {
                    emit(BaseResult.Success(response.body()!!))
                }
                if (response.errorBody() != null) {
                    emit(BaseResult.Success(true))
                }
            } catch (exception: Exception) {
                emit(BaseResult.Success(true))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The session is checked when the flow is collected, not when it is created. For example, a
     * guest with quote id Q calls applyCouponCodeForGuest(Q, code), and after login the same flow
     * object would call applyCouponCode with the token.
     */
    fun applyPromoCode(couponCode: String) = flow {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.applyCouponCode(UserStore.getUserToken()!!, couponCode)
            } else {
                magentoService.applyCouponCodeForGuest(UserStore.getGuestQuoteId()!!,couponCode)
            }
            if (response.body() != null) {
                val correctResult = response.body()
                emit(BaseResult.Success(correctResult!!))
            }
            if (response.errorBody() != null) {
                // The parsed message may be null, because the "Network Error" fallback is applied
                // only in the exception path below.
                val errorMessage = errorHandler.parseError(response).message
                emit(BaseResult.Error(message = errorMessage))
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: "Network Error"
            emit(BaseResult.Error(exception = e, message = errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Wraps the single code in GiftCardAccountData(listOf(giftCard)), so each call applies exactly
     * one card. The exception path falls back to an empty message instead of "Network Error".
     */
    fun applyGiftCard(giftCard: String) = flow {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.applyGiftCardMine(UserStore.getUserToken()!!, ApplyGiftCardParam(GiftCardAccountData(listOf(giftCard))))
            } else {
                magentoService.applyGiftCardGuest(UserStore.getGuestQuoteId()!!,ApplyGiftCardParam(GiftCardAccountData(listOf(giftCard))))
            }
            if (response.body() != null) {
                val correctResult = response.body()
                emit(BaseResult.Success(correctResult!!))
            }
            if (response.errorBody() != null) {
                val errorMessage = errorHandler.parseError(response).message
                emit(BaseResult.Error(message = errorMessage))
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: ""
            emit(BaseResult.Error(exception = e, message = errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the raw card code, not a wrapped parameter, to the delete endpoints. The response is
     * mapped the same way as in applyGiftCard.
     */
    fun removeGiftCard(giftCard: String) = flow {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.deleteGiftCard(UserStore.getUserToken()!!, giftCard)
            } else {
                magentoService.deleteGiftCardGuest(UserStore.getGuestQuoteId()!!, giftCard)
            }
            if (response.body() != null) {
                emit(BaseResult.Success(response.body()!!))
            }
            if (response.errorBody() != null) {
                val errorMessage = errorHandler.parseError(response).message
                emit(BaseResult.Error(message = errorMessage))
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: "Network Error"
            emit(BaseResult.Error(exception = e, message = errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Needs no coupon argument, because the endpoint is addressed only by token or guest quote id.
     * Errors follow the same mapping as in applyPromoCode.
     */
    fun removePromoCode() = flow {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.deleteCouponCode(UserStore.getUserToken()!!)
            } else {
                magentoService.deleteCouponCodeForGuest(UserStore.getGuestQuoteId()!!)
            }
            if (response.body() != null) {
                val correctResult = response.body()
                emit(BaseResult.Success(correctResult!!))
            }
            if (response.errorBody() != null) {
                val errorMessage = errorHandler.parseError(response).message
                emit(BaseResult.Error(message = errorMessage))
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: "Network Error"
            emit(BaseResult.Error(exception = e, message = errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    fun getPickUpProductsStatus() = flow {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.getPickUpProductsMine(UserStore.getUserToken()!!)
            } else {
                // The guest call receives getGuestQuoteId() exactly as returned, without the `!!`
                // used by the other guest branches, so a null id is passed straight on to the
                // service.
                magentoService.getPickUpProductsGuest(UserStore.getGuestQuoteId())
            }
            if (response.body() != null) {
                val correctResult = response.body()
                emit(BaseResult.Success(correctResult!!))
            }
            if (response.errorBody() != null) {
                val errorMessage = errorHandler.parseError(response).message
                emit(BaseResult.Error(message = errorMessage))
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: "Network Error"
            emit(BaseResult.Error(exception = e, message = errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits Loading first. For a customer, the call runs only when both getCartMineId() and the
     * token are non-null; the cart id only gates the call and is not sent. If either is null, the
     * chain yields null and nothing follows the Loading value.
     */
    fun saveBillingInformationCart(billingAddress: AddressBookItem) = flow {
        try {
            emit(BaseResult.Loading(null))
            if (UserStore.checkUser()) {
                UserStore.getCartMineId()?.let { UserStore.getUserToken()?.let { token ->
                    magentoService.saveBillingInformationCartMine(token,
                        AddressMapper().applyBilling(billingAddress)
                    ) }}
            } else {
                UserStore.getGuestQuoteId()?.let { magentoService.saveBillingInformationGuestCart(it,
                    AddressMapper().applyBilling(billingAddress)
                ) }
            }?.let {
                    response ->
                if (response.body() != null) {
                    // A successful billing save is converted with OrderMapper, whereas the
                    // shipping save below uses CartTotalMapper.
                    val correctResult = OrderMapper().apply(response.body()!!)
                    emit(BaseResult.Success(correctResult))
                } else {
                    if (response.errorBody() != null) emit(BaseResult.Error(null, errorHandler.parseError(response).message))
                }
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: ""
            emit(BaseResult.Error(e, errorMessage))
        }
    }.flowOn(Dispatchers.IO)



    /**
     * Builds the address information through AddressToCartConverter. For a customer the first
     * argument is null, while a guest passes its quote id, so only guest requests carry the cart
     * id inside the payload.
     */
    fun saveShippingInformationCart(
        shippingAddress: AddressBookItem,
        billingAddress: AddressBookItem,
        shippingMethodItem: ShippingMethodItem,
        amount: Int
    ) = flow {
        try {
            emit(BaseResult.Loading(null))
            if (UserStore.checkUser()) {
                UserStore.getCartMineId()?.let { UserStore.getUserToken()?.let { token ->
                    magentoService.saveShippingInformationCartMine(token, ShippingInformationParam(
                        addressInformation =  AddressToCartConverter().apply(null, shippingAddress,
                            billingAddress, shippingMethodItem)
                    )) }}
            } else {
                UserStore.getGuestQuoteId()?.let { magentoService.saveShippingInformationGuestCart(
                    it,
                    ShippingInformationParam(
                        addressInformation =  AddressToCartConverter().apply(it, shippingAddress,
                            billingAddress, shippingMethodItem)
                    )
                )
                }
            }?.let { response ->
                if (response.body() != null) {
                    // The body is converted to cart totals, so a successful shipping save gives
                    // the caller updated totals in one round trip.
                    val correctResult = CartTotalMapper().apply(response.body()!!)
                    emit(BaseResult.Success(correctResult))
                }
                else if (response.errorBody() != null) emit(BaseResult.Error(null, errorHandler.parseError(response).message))
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: ""
            emit(BaseResult.Error(e, errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The shippingAddress may be null and is handed to AddressMapper().apply together with a null
     * second argument. As in the save methods, a missing cart id, token or guest id produces no
     * emission at all.
     */
    fun estimateShippingMethods(shippingAddress: AddressBookItem?) = flow {
        try {
            if (UserStore.checkUser()) {
                UserStore.getCartMineId()?.let { UserStore.getUserToken()?.let { token -> magentoService.estimateShippingMethod(token, AddressMapper().apply(shippingAddress, null)) } }
            } else {
                UserStore.getGuestQuoteId()?.let { magentoService.estimateShippingMethodGuestCart(it, AddressMapper().apply(shippingAddress, null)) }
            }?.let {
                if (it.body() != null) {
                    // ShippingMethodMapper turns the raw method list into the app's shipping
                    // method model.
                    val correctResult = ShippingMethodMapper().apply(it.body()!!)
                    emit(BaseResult.Success(correctResult))
                } else {
                    if (it.errorBody() != null) emit(BaseResult.Error(null, errorHandler.parseError(it).message))
                }
            }
        } catch (exception: Exception) {
            val errorMessage = errorHandler.parseError(exception).message ?: ""
            emit(BaseResult.Error(exception, errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Always uses the customer endpoint, whatever checkUser() returns. It emits nothing when the
     * token is null, and getCartMineId() is placed in the request even if it is null.
     */
    fun estimateShippingMethodsByAddressId(addressId: Int) = flow {
        try {
            UserStore.getUserToken()?.let { token ->
                val response = magentoService.estimateMineShippingMethodsByAddressId(token, EstimateShippingByAddressIdRequest(UserStore.getCartMineId(), addressId))
                if (response.body() != null) {
                    val correctResult = ShippingMethodMapper().apply(response.body()!!)
                    emit(BaseResult.Success(correctResult))
                } else {
                    if (response.errorBody() != null) emit(BaseResult.Error(null, errorHandler.parseError(response).message))
                }
            }
        } catch (exception: Exception) {
            val errorMessage = errorHandler.parseError(exception).message ?: ""
            emit(BaseResult.Error(exception, errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Hands this flow's collector to emitCartTotal, so whatever that function emits, including any
     * error handling it performs, becomes this flow's output on the IO dispatcher.
     */
    fun getCartTotal(addressBookItem: AddressBookItem?, shippingMethod: ShippingMethodItem?) = flow {
        emitCartTotal(addressBookItem, shippingMethod, this)
    }.flowOn(Dispatchers.IO)

    /**
     * Chooses the customer or guest endpoint the same way as applyPromoCode. A null token or quote
     * id throws inside the try and comes out as Error with the parsed message or "Network Error".
     */
    fun reserveIncrementId() = flow {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.reserveIncrementId(UserStore.getUserToken()!!,"")
            } else {
                magentoService.reserveIncrementIdForGuest(UserStore.getGuestQuoteId()!!, "")
            }
            if (response.body() != null) {
                val correctResult = response.body()
                emit(BaseResult.Success(correctResult!!))
            }
            // Error responses are parsed and emitted as an Error
            if (response.errorBody() != null) emit(BaseResult.Error(message = errorHandler.parseError(response).message))
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: "Network Error"
            emit(BaseResult.Error(e, errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The cart id and the request are built eagerly when the method is called, but the endpoint is
     * chosen inside the flow when it is collected. The two can disagree if the session changes in
     * between.
     */
    fun updateQTYForCart(cartProductItem: CartProductItem, action: UpdateQTYProductAction): Flow<BaseResult<*>> {
        val cartId = if (UserStore.checkUser()) UserStore.getCartMineId() else UserStore.getGuestQuoteId()
        // A null qty counts as 1 for MINUS and as 0 for PLUS. For example, qty 3 with MINUS gives
        // 2, null with MINUS gives 0, and null with PLUS gives 1.
        val newQty = if(action == UpdateQTYProductAction.MINUS) {
            (cartProductItem.qty ?: 1) - 1
        } else {
            (cartProductItem.qty ?: 0) + 1
        }
        // The request carries the item's size selection as its only configurable option, using
        // productConfig.sizeOptionId as the option id and cartProductItem.sizeId as the value.
        val request = CartUpdateRequest(CartItemRequest(
            itemId = cartProductItem.itemId,
            sku = cartProductItem.sku,
            quoteId = cartId,
            qty = if (newQty >= 0) newQty else 0,
            productOption = CartItemOptionRequest(
                extensionAttributes = CartItemExtensionAttributesRequest(
                    listOf(CartItemConfigurableItemOptionRequest(
                        optionId = productConfig.sizeOptionId,
                        optionValue = cartProductItem.sizeId
                    ))
                )
            ),

            ))

        // This flow has no try/catch, unlike the other methods, so exceptions from the service or
        // the mapper propagate to the collector instead of arriving as Error.
        return flow {
          val response = if (UserStore.checkUser()) {
              UserStore.getUserToken()?.let { magentoService.putQTYForCartItem(it, request) }
            } else {
              UserStore.getGuestQuoteId()?.let { magentoService.putQTYForGuestCartItem(it, request) }
            }

          // A null response means the token or guest quote id was missing, and the flow then
          // completes without emitting anything.
          response?.let {
                  response2 ->
                if (response2?.body() != null) {
                    val correctResult = AddToCartItemMapper().apply(response2.body()!!)
                    emit(BaseResult.Success(correctResult))
                }
                if (response2?.errorBody() != null) {
                    val errorMessage = errorHandler.parseError(response2).message
                    emit(BaseResult.Error(message = errorMessage))
                }
            }

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Requires a token or guest quote id; a null one makes `!!` throw, which comes out as Error
     * with the "Network Error" fallback.
     */
    fun removeProductFromCart(itemId: Int) = flow {
        try {
            val response = if (UserStore.checkUser()) {
                magentoService.deleteItemFromMineCart(UserStore.getUserToken()!!, itemId)
            } else {
                magentoService.deleteItemFromGuestCart(UserStore.getGuestQuoteId()!!, itemId)
            }
            if (response.body() != null) {
                // DeleteCartItemMapper receives the whole response object rather than its body.
                val correctResult = DeleteCartItemMapper().apply(response)
                emit(BaseResult.Success(correctResult))
            }
            if (response.errorBody() != null) {
                val errorMessage = errorHandler.parseError(response).message
                emit(BaseResult.Error(message = errorMessage))
            }
        } catch (e: Exception) {
            val errorMessage = errorHandler.parseError(e).message ?: "Network Error"
            emit(BaseResult.Error(exception = e, message = errorMessage))
        }
    }.flowOn(Dispatchers.IO)

    fun loadPickUpStoreInventory(): Flow<BaseResult<*>> {
        // Stays empty, so the request carries no per-product inventory entries.
        val parameterStoreList = ArrayList<ParamPickUpInventory>()

        // The parameters are built once per call to this method, so every collection of the
        // returned flow sends the same values.
        val params = GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams.forParams(
            150, false, "0", "0", parameterStoreList
        )

        return flow {
            try {
                val response = if (UserStore.checkUser()) {
                    // Only the customer call is authenticated, while the guest call needs no quote
                    // id. If forParams returned null, `!!` throws here and is reported as Error.
                    magentoService.getPickUpStoresCustomer(UserStore.getUserToken()!!, params!!)
                } else {
                    magentoService.getPickUpStoresGuest(params!!)
                }
                if (response.body() != null) {
                    // StoreLocatorPickUpMapper converts the store list into the app's pick-up
                    // store model before it is emitted.
                    val correctResult = StoreLocatorPickUpMapper().apply(response.body()!!)
                    emit(BaseResult.Success(correctResult))
                }
                if (response.errorBody() != null) {
                    val errorMessage = errorHandler.parseError(response).message
                    emit(BaseResult.Error(message = errorMessage))
                }
            } catch (e: Exception) {
                val errorMessage = errorHandler.parseError(e).message ?: "Network Error"
                emit(BaseResult.Error(exception = e, message = errorMessage))
            }
        }.flowOn(Dispatchers.IO)
    }

}
