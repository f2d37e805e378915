/*
 * Runs the cart and checkout requests of the MVP screens against the old service. For most calls
 * it chooses by UserStore.checkUser between the customer endpoint, addressed by the user token,
 * and the guest endpoint, addressed by the guest quote id. Most calls go through execute, which
 * subscribes on io, observes on the main thread and adds the subscription to disposables. Order
 * placement, order loading and cart recovery instead use use cases with their own observers.
 * Adding to the cart first resolves a cart id through withCartId, which may fetch or create the
 * cart and store its id before the add request. Placing an order chains into loading that order.
 */
package com.seldetra.core.android.base_ui.presenter

import com.braintreepayments.api.core.PostalAddress
import com.braintreepayments.api.paypal.PayPalAccountNonce
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.interactor.DefaultObserver
import com.seldetra.core.android.base_ui.interactor.GetOrderByIdUseCase
import com.seldetra.core.android.base_ui.interactor.PutOrderUseCase
import com.seldetra.core.android.base_ui.interactor.RecoveryFastShoppingCartUseCase
import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.mapper.StoreLocatorMapper
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.product.BundleAddToCartParam
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardDTO
import com.seldetra.core.android.base_ui.view.BaseLoadDataView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.AddressMapper
import com.seldetra.core.android.cart.repo.AddressToCartConverter
import com.seldetra.core.android.cart.repo.ShippingMethodMapper
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.model.order.ApplyGiftCardParam
import com.seldetra.core.android.common.network.model.order.EstimateShippingByAddressIdRequest
import com.seldetra.core.android.common.network.model.order.GiftCardAccountData
import com.seldetra.core.android.common.network.model.order.ShippingInformationParam
import com.seldetra.core.android.networks.magento.MagentoServiceOld
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.utils.UserStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The legacy cart and checkout requests (shipping estimate, shipping and billing information,
 * saved cards, order placement and the confirmed order) for the MVP screens. Each request shows
 * loading; its answer goes to the view and hides loading, and a failure shows the parsed error.
 */
class CartPresenter(private val mainCartView: MainCartView, baseActivity: BaseActivity?) : BasePresenter {

    /**
     * baseActivity is nullable in the signature, but the !! here throws NullPointerException
     * during construction when it is null.
     */
    private val errorHandler: ErrorHandler = baseActivity!!.errorHandler
    private val magentoServiceOld: MagentoServiceOld = baseActivity!!.provideOldMagentoService()
    private val disposables = CompositeDisposable()

    /**
     * Each use case holds its own subscriptions, which is why destroy disposes all three alongside
     * disposables.
     */
    private val putOrderUseCase = PutOrderUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), magentoServiceOld)
    private val getOrderByIdUseCase = GetOrderByIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), magentoServiceOld)
    private val recoveryFastShoppingCartUseCase = RecoveryFastShoppingCartUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), magentoServiceOld)

    override fun resume() {}

    override fun pause() {}

    override fun destroy() {
        disposables.dispose()
        putOrderUseCase.dispose()
        getOrderByIdUseCase.dispose()
        recoveryFastShoppingCartUseCase.dispose()
    }

    // ---- adding to the cart ----

    fun addItemToCart(product: ProductItem?, qty: Int, sizeId: String?, sizeOptionId: String?) {
        // The item param is built from the resolved cart id, so the product and quantity are
        // paired with whichever cart withCartId settles on.
        addItem(false) { cartId -> CartAddItemToCartUseCase.CartItemParam.forSize(product?.id, product?.sku, cartId, sizeId, qty, sizeOptionId) }
    }

    fun addItemToFastCart(product: ProductItem?, qty: Int, sizeId: String?, sizeOptionId: String?) {
        addItem(true) { cartId -> CartAddItemToCartUseCase.CartItemParam.forSize(product?.id, product?.sku, cartId, sizeId, qty, sizeOptionId) }
    }

    fun addBundleItemToCart(sku: String?, qty: Int, bundleParams: List<BundleAddToCartParam>?) {
        addItem(false) { cartId -> CartAddItemToCartUseCase.CartItemParam.forBundle(sku, cartId, qty, bundleParams) }
    }

    fun addBundleItemToFastCart(sku: String?, qty: Int, bundleParams: List<BundleAddToCartParam>?) {
        addItem(true) { cartId -> CartAddItemToCartUseCase.CartItemParam.forBundle(sku, cartId, qty, bundleParams) }
    }

    fun addGiftCardToCart(sku: String?, qty: Int, amount: String?, description: GiftCardDescriptionMV?) {
        withCartId { cartId ->
            val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(cartId, qty, sku, amount, description)
            // A customer is addressed by token; a guest is addressed by cartId, which for a guest
            // is the guest quote id found or created by withCartId.
            if (UserStore.checkUser()) magentoServiceOld.addGiftCardItemToMineCart(JSON, UserStore.getUserToken(), param)
            else magentoServiceOld.addGiftCardItemToGuestCart(JSON, cartId, param)
        }.let { call -> execute(call.map(AddToCartItemMapper())) { mainCartView.showSuccesfullAddToMineCart(it) } }
    }

    fun addGiftCardToFastCart(sku: String?, qty: Int, amount: String?, description: GiftCardDescriptionMV?) {
        withCartId { cartId ->
            val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(cartId, qty, sku, amount, description)
            // The fast gift-card request answers with cart totals rather than the added item,
            // hence CartTotalMapper and showCartTotal.
            if (UserStore.checkUser()) magentoServiceOld.getFastGiftCardCartMine(JSON, UserStore.getUserToken(), param)
            else magentoServiceOld.getFastGiftCardCartGuest(JSON, cartId, param)
        }.let { call -> execute(call.map(CartTotalMapper())) { mainCartView.showCartTotal(it) } }
    }

    /**
     * Adds to the cart, or (fast) puts the item alone in a separate cart whose totals are shown.
     */
    private fun addItem(fast: Boolean, param: (String) -> CartAddItemToCartUseCase.CartItemParam) {
        // The fast branch maps the answer to totals for showCartTotal; the normal branch maps the
        // added item for showSuccesfullAddToMineCart.
        if (fast) {
            withCartId { cartId ->
                if (UserStore.checkUser()) magentoServiceOld.getFastCartMine(JSON, UserStore.getUserToken(), param(cartId))
                else magentoServiceOld.getFastCartGuest(JSON, cartId, param(cartId))
            }.let { call -> execute(call.map(CartTotalMapper())) { mainCartView.showCartTotal(it) } }
        } else {
            withCartId { cartId ->
                if (UserStore.checkUser()) magentoServiceOld.addItemToMineCart(JSON, UserStore.getUserToken(), param(cartId))
                else magentoServiceOld.addItemToGuestCart(JSON, cartId, param(cartId))
            }.let { call -> execute(call.map(AddToCartItemMapper())) { mainCartView.showSuccesfullAddToMineCart(it) } }
        }
    }

    /**
     * The id of the cart to add to: the customer's cart (fetched once when not yet known) or the
     * guest quote (created when there is none yet).
     */
    private fun <T : Any> withCartId(request: (String) -> Observable<T>): Observable<T> {
        // Example: a customer with no stored cart id first gets the cart, stores its id 1234 as
        // "1234" and then runs the request. The next add finds "1234" and skips the fetch.
        if (UserStore.checkUser()) {
            val known = UserStore.getCartMineId()
            if (!known.isNullOrBlank()) return request(known)
            return magentoServiceOld.getUserShoppingCart(JSON, UserStore.getUserToken()).flatMap {
                // The cart is mapped only to read its id; the rest of the mapped cart is
                // discarded.
                val cartId = ShoppingCartMapper().apply(it).cartId.toString()
                UserStore.setCartMineId(cartId)
                request(cartId)
            }
        }
        val guestQuoteId = UserStore.getGuestQuoteId()
        if (!guestQuoteId.isNullOrBlank()) return request(guestQuoteId)
        // createGuestCart answers with the new quote id itself. It is stored before the request,
        // so later guest calls such as shipping, coupons and pickup use the same quote.
        return magentoServiceOld.createGuestCart(JSON).flatMap {
            UserStore.setGuestQuoteId(it)
            request(it)
        }
    }

    // ---- stores for pickup ----

    fun loadFavoriteStore() {
        // The guest store request takes the content type in a header map instead of as its own
        // argument.
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.getStoreLocatorCustomer(JSON, UserStore.getUserToken())
        } else {
            magentoServiceOld.getStoreLocatorGuest(mapOf("Content-Type" to JSON))
        }
        execute(call.map(StoreLocatorMapper())) { mainCartView.showMyFavoriteStore(it.favoriteStore, it.storeLocators) }
    }

    fun loadPickUpProductsStatus() {
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.getPickUpProductsMine(JSON, UserStore.getUserToken())
        } else {
            magentoServiceOld.getPickUpProductsGuest(JSON, UserStore.getGuestQuoteId())
        }
        // A missing qtyjson is passed on as its empty value, so the view never receives null.
        execute(call) { mainCartView.showPickUpProductsStatus(it.qtyjson.orEmpty()) }
    }

    // ---- shipping and billing ----

    fun estimateShipping(address: AddressBookItem?) {
        val request = AddressMapper().apply(address, null)
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.estimateShippingMethodMine(JSON, UserStore.getUserToken(), request)
        } else {
            magentoServiceOld.estimateShippingMethodGuest(JSON, UserStore.getGuestQuoteId(), request)
        }
        // toMutableList copies the mapped methods into a new list that the view may change.
        execute(call.map(ShippingMethodMapper())) { mainCartView.showShippingMethods(it.toMutableList()) }
    }

    /**
     * This overload only has a customer branch: it sends the token and the stored customer cart id
     * whatever checkUser says.
     */
    fun estimateShipping(addressId: Int) {
        val request = EstimateShippingByAddressIdRequest(UserStore.getCartMineId(), addressId)
        execute(magentoServiceOld.estimateShippingMethodByAddressId(JSON, UserStore.getUserToken(), request)
            .map(ShippingMethodMapper())) { mainCartView.showShippingMethods(it.toMutableList()) }
    }

    fun estimateShipping(address: PostalAddress?) {
        // With no nonce, the entry has a null e-mail and only the address's own phone.
        estimateShipping(addressBookItem(address, null))
    }

    fun saveShippingInformationUseCase(
        shippingAddress: AddressBookItem?,
        billingAddress: AddressBookItem?,
        method: ShippingMethodItem?,
        isPaypal: Boolean?,
    ) {
        // The converter gets null as its first argument and builds the body from the two addresses
        // and the chosen method.
        val param = ShippingInformationParam(AddressToCartConverter().apply(null, shippingAddress, billingAddress, method))
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.saveShippingInformationMine(JSON, UserStore.getUserToken(), param)
        } else {
            magentoServiceOld.saveShippingInformationGuest(JSON, UserStore.getGuestQuoteId(), param)
        }
        // Saving shipping information answers with the recalculated totals, which replace the
        // shown ones.
        execute(call.map(CartTotalMapper())) { mainCartView.showCartTotal(it) }
    }

    fun saveShippingInformationUseCase(
        shippingAddress: PostalAddress?,
        billingAddress: PostalAddress?,
        nonce: PayPalAccountNonce?,
        method: ShippingMethodItem?,
        isPaypal: Int,
    ) {
        // A null billing address falls back to the shipping address, and both use the nonce for
        // e-mail and phone. isPaypal 1 becomes true; any other value becomes false.
        saveShippingInformationUseCase(
            addressBookItem(shippingAddress, nonce),
            addressBookItem(billingAddress ?: shippingAddress, nonce),
            method,
            isPaypal == 1
        )
    }

    fun saveBillingInformationUseCase(billingAddress: AddressBookItem?) {
        // The !! throws when billingAddress is null, so callers must pass an address.
        val param = AddressMapper().applyBilling(billingAddress!!)
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.saveBillingInformationMine(JSON, UserStore.getUserToken(), param)
        } else {
            magentoServiceOld.saveBillingInformationGuest(JSON, UserStore.getGuestQuoteId(), param)
        }
        // The response value is not used; the view is only told that the billing address was
        // saved.
        execute(call) { mainCartView.showSavedBillingAddress() }
    }

    fun saveBillingInformationUseCase(billingAddress: PostalAddress?, nonce: PayPalAccountNonce?) {
        saveBillingInformationUseCase(addressBookItem(billingAddress, nonce))
    }

    fun loadSavedCheckoutCards() {
        // Saved cards are read with the token alone; there is no guest branch.
        execute(magentoServiceOld.getSavedCards(JSON, UserStore.getUserToken())) { mainCartView.showCreditCardList(it.toMutableList()) }
    }

    // ---- coupons, gift cards, reward points, store credit ----

    fun applyCoupons(code: String) {
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.applyCouponMine(JSON, UserStore.getUserToken(), code)
        } else {
            magentoServiceOld.applyCouponGuest(JSON, UserStore.getGuestQuoteId(), code)
        }
        execute(call) { mainCartView.showCouponsCodeResult(it) }
    }

    fun deleteCoupons() {
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.deleteCouponMine(JSON, UserStore.getUserToken())
        } else {
            magentoServiceOld.deleteCouponGuest(JSON, UserStore.getGuestQuoteId())
        }
        execute(call) { mainCartView.showCouponstCodeDeleteResult(it) }
    }

    fun applyGiftCard(code: String) {
        val param = ApplyGiftCardParam(GiftCardAccountData(listOf(code)))
        val call = if (UserStore.checkUser()) {
            magentoServiceOld.applyGiftCardMine(JSON, UserStore.getUserToken(), param)
        } else {
            magentoServiceOld.applyGiftCardGuest(JSON, UserStore.getGuestQuoteId(), param)
        }
        execute(call) { mainCartView.showGiftCardCodeResult(it) }
    }

    fun applyRewardPoints() {
        // The view gets a fixed true once the call succeeds; the response value is not read. The
        // three calls below follow the same pattern.
        execute(magentoServiceOld.applyRewardPoints(JSON, UserStore.getUserToken())) { mainCartView.showConfirmApplyRewardsPoint(true) }
    }

    fun clearRewardsPoint() {
        execute(magentoServiceOld.clearRewardPoints(JSON, UserStore.getUserToken())) { mainCartView.confirmClearRewardPoints(true) }
    }

    fun applyStoreCredit() {
        execute(magentoServiceOld.applyCustomerBalance(JSON, UserStore.getUserToken())) { mainCartView.showConfirmApplyStoreCredit(true) }
    }

    fun clearStorePoint() {
        execute(magentoServiceOld.clearCustomerBalance(JSON, UserStore.getUserToken())) { mainCartView.confirmClearStoreCredit(true) }
    }

    // ---- order ----

    /**
     * Places the order with a payment nonce (card, PayPal, Google Pay, a saved card's nonce or an
     * Affirm token) and then loads the new order for the confirmation.
     */
    fun putOrderNonce(
        sessionId: String?,
        nonce: String?,
        paymentMethodCode: String,
        purchaseOrderNumber: Int,
        isAffirm: Boolean,
        isSavedCard: Boolean,
        deviceData: String?,
        deviceHeader: String?,
        isNewsLetterSubscription: Boolean?,
    ) {
        // Loading is shown here because the use case bypasses execute. PutOrderObserver does not
        // hide it on success, so it stays up through the order lookup.
        mainCartView.showLoading()
        // forNonce builds the payment from the method code, nonce, device data and saved-card
        // flag.
        putOrderUseCase.execute(
            PutOrderObserver(),
            PutOrderUseCase.PaymentInformationParam.forNonce(paymentMethodCode, nonce, deviceData, isSavedCard, null)
        )
    }

    /**
     * Places an order whose total is zero.
     */
    fun putFreeOrder(sessionId: String?, deviceData: String?, deviceHeader: String?, isNewsLetterSubscription: Boolean?) {
        mainCartView.showLoading()
        // A free order carries no nonce, only the device data.
        putOrderUseCase.execute(PutOrderObserver(), PutOrderUseCase.PaymentInformationParam.forFree(deviceData, null))
    }

    /**
     * Asks the server for a one-time nonce of a saved card; the view places the order with it.
     */
    fun getNonceByPublicHash(savedCard: SubscriptionCardDTO?) {
        // A missing token or nonce URL is sent as an empty string rather than null.
        execute(magentoServiceOld.getNonceByPublicHash(UserStore.getUserToken() ?: "", savedCard?.nonceUrl ?: "")) {
            mainCartView.showPaymentNonce(it)
        }
    }

    fun getOrderInfo(orderId: String) {
        mainCartView.showLoading()
        // When called from PutOrderObserver this repeats a loading already shown, and
        // OrderInfoObserver hides it in both outcomes.
        getOrderByIdUseCase.execute(OrderInfoObserver(), orderId)
    }

    /**
     * After an order the customer gets a new, empty quote; its id is kept.
     */
    fun resetCartMine() {
        // Guests have no customer quote to reset, so no request is made for them.
        if (!UserStore.checkUser()) return
        // The answer is the new quote id. Storing it right away makes the next withCartId use the
        // empty quote instead of fetching the old cart.
        execute(magentoServiceOld.resetUserShoppingCart(JSON, UserStore.getUserToken())) { UserStore.setCartMineId(it) }
    }

    /**
     * Brings back the cart that a fast checkout set aside.
     */
    fun recoveryCart() {
        // No loading is shown, and RecoveryCartObserver hides none. Failures get only the
        // DefaultObserver handling.
        recoveryFastShoppingCartUseCase.execute(RecoveryCartObserver(), null)
    }

    // ---- helpers ----

    private fun <T : Any> execute(call: Observable<T>, onNext: (T) -> Unit) {
        // Loading is shown for every request that goes through here, and both outcomes below hide
        // it.
        mainCartView.showLoading()
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DefaultObserver<T>() {
                    override fun getView(): BaseLoadDataView = mainCartView

                    override fun getErrorHandler(): ErrorHandler = this@CartPresenter.errorHandler

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mainCartView.hideLoading()
                        // A null parsed message is shown as an empty string.
                        mainCartView.showError(parsedNetworkError.message ?: "")
                    }

                    override fun onNext(t: T) {
                        // Loading is hidden on each emission, before the result is handed on.
                        mainCartView.hideLoading()
                        onNext(t)
                    }
                })
        )
    }

    /**
     * A PayPal address as an address book entry: the recipient's name is split at its first
     * space, and the e-mail is the PayPal account's.
     */
    private fun addressBookItem(address: PostalAddress?, nonce: PayPalAccountNonce?): AddressBookItem {
        // Example: "First Middle Last" gives first name "First" and last name "Middle Last". A
        // name without a space becomes the first name with an empty last name. A null address
        // gives empty names and null address fields. The single region value fills both the code
        // and the name, and the address phone wins over the account phone.
        val name = address?.recipientName.orEmpty()
        return AddressBookItem(
            email = nonce?.email,
            firstName = name.substringBefore(' '),
            lastName = name.substringAfter(' ', ""),
            addressLine1 = address?.streetAddress,
            addressLine2 = address?.extendedAddress,
            city = address?.locality,
            regionCode = address?.region,
            regionName = address?.region,
            countryId = address?.countryCodeAlpha2,
            zip = address?.postalCode,
            phone = address?.phoneNumber ?: nonce?.phone,
        )
    }

    private inner class PutOrderObserver : DefaultObserver<String>() {
        override fun getView(): BaseLoadDataView = mainCartView

        override fun getErrorHandler(): ErrorHandler = this@CartPresenter.errorHandler

        override fun onError(e: Throwable) {
            super.onError(e)
            mainCartView.hideLoading()
            mainCartView.showError(parsedNetworkError.message ?: "")
        }

        /**
         * The new order id goes straight into getOrderInfo, so a placed order always continues to
         * its confirmation lookup.
         */
        override fun onNext(orderId: String) {
            getOrderInfo(orderId)
        }
    }

    private inner class OrderInfoObserver : DefaultObserver<FinalConfirmationModel>() {
        override fun getView(): BaseLoadDataView = mainCartView

        override fun getErrorHandler(): ErrorHandler = this@CartPresenter.errorHandler

        override fun onError(e: Throwable) {
            super.onError(e)
            mainCartView.hideLoading()
            mainCartView.showError(parsedNetworkError.message ?: "")
        }

        override fun onNext(model: FinalConfirmationModel) {
            mainCartView.hideLoading()
            mainCartView.showCreatedOrder(model)
        }
    }

    private inner class RecoveryCartObserver : DefaultObserver<CartTotal>() {
        override fun getView(): BaseLoadDataView = mainCartView

        override fun getErrorHandler(): ErrorHandler = this@CartPresenter.errorHandler

        override fun onNext(cartTotal: CartTotal) {
            mainCartView.showRecoveryCartTotal(cartTotal)
        }
    }

    private companion object {
        /**
         * The content type passed as the first argument of the service calls.
         */
        const val JSON = "application/json"
    }
}
