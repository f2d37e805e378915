/*
 * Holds the cart screen's state and runs its requests. Repository flows for the cart total, promo
 * codes, item removal and quantity, shipping estimates, wish list, countries, CMS blocks and store
 * pickup are collected in viewModelScope, and their results are written into LiveData. UI flags
 * such as button visibility and address form fields live in Compose state instead. Most results
 * pass through resultCollector, which drives the shared loading flag and the error and
 * unauthorized messages, then runs a success action. Promo code, quantity and deletion changes end
 * by calling refreshCartTotal, which only signals observers; loadCartTotal then reads the shipping
 * address and selected method stored here.
 */
package com.seldetra.core.android.cart

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.checkout.ShippingType
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.security.SecureRandom

class CartViewModelNew(
    private val addressBookRepository: AddressBookRepository,
    private val categoryRepository: CategoryRepository,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository,
    private val uiConfig: UIConfig,
    private val wishListRepository: WishListRepository,
) : CoroutinesViewModel() {

    /**
     * Set from loadCartTotal's isRefresh argument on each emission of the cart total flow, so it
     * reflects whether the latest load was requested as a refresh.
     */
    private val _isRefreshing = MutableLiveData(false)
    private val _countries = MutableLiveData<List<CountryWithRegions>?>()
    private val _cmsBlockTopListItems = MutableLiveData<List<CMSBlockListItem>?>()
    private val _cmsBlockSunbitListItems = MutableLiveData<List<CMSBlockListItem>?>()
    private val _cartTotal = MutableLiveData<CartTotal?>()
    private val _shippingAddress = MutableLiveData<AddressBookItem?>()
    private val _wishListNotification = MutableLiveData<String?>()
    private val _productItems = MutableLiveData<List<CartProductItem>?>()
    /**
     * Snapshot taken by onSetPreSavedGuestProductsItems; onSetAfterLoginMergedProduct compares
     * merged items against it by sku, so the snapshot has to be taken before the cart changes
     * after sign-in.
     */
    private val _preSavedGuestProducts = MutableLiveData<List<CartProductItem>?>()

    private val _storeLocator = MutableLiveData<StoreLocator?>()
    private val _myStore = MutableLiveData<StoreLocatorItems?>()
    /**
     * Has no initial value, so an observer first fires only after refreshCartTotal posts; each
     * posted number is just a change signal.
     */
    private val _cartTotalRefresh = MutableLiveData<Int>()
    private val _cartItemQtyUpdate = MutableLiveData<Boolean>()

    /**
     * Starts at 1, so an observer attached before any refreshShippingMethods call still receives
     * one value and can load methods right away.
     */
    private val _shippingMethodsRefresh = MutableLiveData<Int>(1)

    private val _loadedShippingMethods = MutableLiveData<List<ShippingMethodItem>>()
    private val _availableShippingMethod = MutableLiveData<List<ShippingMethodItem>?>()
    private val _selectedShippingMethodItem = MutableLiveData<ShippingMethodItem?>()
    private val _mergedAfterLoginProductItems = MutableLiveData<List<CartProductItem>?>()

    /**
     * The Compose-state fields below are exposed through read-only getters and changed only
     * through the private setters, so composables reading them recompose on change without being
     * able to write them.
     */
    private var selectedShippingTypeState by mutableStateOf(ShippingType.SHIPPING)
    private var cartMeringInProcessState by mutableStateOf(false)
    private var showCartMergePopupState by mutableStateOf(false)
    private var showPaymentButtonsGroupState by mutableStateOf(false)
    private var showCheckoutButtonState by mutableStateOf(false)
    private var showGooglePayButtonState by mutableStateOf(false)
    private var showPaypalButtonState by mutableStateOf(false)
    private var showAffirmButtonState by mutableStateOf(false)
    private var showEmptyCartState by mutableStateOf(false)
    private var countryFieldState by mutableStateOf("")
    private var stateFieldState by mutableStateOf("")
    private var zipCodeFieldState by mutableStateOf("")
    private var appliedCouponState by mutableStateOf("")
    private var isVirtualProductOnlyState by mutableStateOf(false)
    private var isHasCouponCodeState by mutableStateOf(false)
    private var braintreeReadyState by mutableStateOf(false)
    private var viewCartSendState by mutableStateOf(false)
    private var needCheckSalesTokenState by mutableStateOf(false)

    /**
     * Delayed job that waits for all pending deletions and then requests one cart refresh; each
     * new deletion cancels and replaces it.
     */
    private var waitForDeletionsJob: Job? = null
    /**
     * Jobs of removal requests not yet joined; emptied only by waitForAllDeletionsToComplete, and
     * isDeletionComplete reports whether it is empty.
     */
    private val deleteItemJobs = mutableListOf<Job>()

    //region get updated data
    val expediteShippingMethod: MediatorLiveData<ShippingMethodItem?> = MediatorLiveData<ShippingMethodItem?>().apply {
            // Starts as null; addSource delivers only while the mediator has an active observer,
            // so the value is recomputed only then.
            value = null
            // availableShippingMethod is a getter over _availableShippingMethod, which is declared
            // above and so already initialized when this initializer runs; moving that field below
            // this property would hand addSource a null source.
            addSource(availableShippingMethod) { _ ->
                val expediteOn = UserStore.getEnabledExpediteShipping()
                // With the expedite shipping setting off, the result is cleared whatever methods
                // arrive.
                if (!expediteOn) {
                    value = null

                    return@addSource
                }

                // Prefer a method flagged for expedited shipping, otherwise fall back to one explicitly not flagged
                val shippings = availableShippingMethod.value
                // Example: flags [null, false, true] pick the third method, and [null, false]
                // picks the second. Methods whose flags are all null, an empty list, or a null
                // list give null.
                val expediteShipping =
                    (shippings?.firstOrNull { it.expeditedShippingUse == true })
                        ?: (shippings?.firstOrNull { it.expeditedShippingUse == false })

                value = expediteShipping
            }
        }

    /**
     * WhileSubscribed(5000) keeps the repository flow collected for five seconds after the last
     * collector leaves, so a brief gap in collection does not restart it; until the flow emits,
     * readers see an empty list.
     */
    val wishListShortLiveData: StateFlow<List<WishListShort>> = wishListRepository.loadSavedWishListShortListAsFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun addToWishList(sku: String, productId: String, productName: String) {
        // Each repository result replaces the notification. A failure shows its throwable's
        // message, or an empty string when there is none. A success formats the add message with
        // the product name, and clearWishListNotification resets it to null.
        viewModelScope.launch {
            wishListRepository.saveAndSendToServerAddToWishList(productId, sku)
                .collect { result ->
                    when (result) {
                        is Resource.Failure -> _wishListNotification.value =
                            result.throwable?.message ?: ""

                        is Resource.Success -> {
                            _wishListNotification.value =
                                String.format(Constants.WISH_LIST_ADD_MESSAGE, productName)
                        }
                    }
                }
        }
    }

    fun applyCartTotal(data: CartTotal?) {
        // The virtual-only flag is left unchanged for null data, while the coupon flag below
        // becomes false for null data or a null or empty coupon code.
        data?.let { setVirtualProductOnly(it.checkIsOnlyVirtualProducts()) }
        val hasCouponCode = !data?.couponCode.isNullOrEmpty()
        onSetIsHasCouponCode(hasCouponCode)

        // The product list is replaced even when data is null, which clears it.
        _productItems.value = data?.productItems

        // The default shipping address is taken from the cart total already stored in _cartTotal,
        // not from data; when several addresses are flagged as default shipping, the last one
        // wins.
        val shipping: AddressBookItem? =
            _cartTotal.value?.magentoUser?.addresses?.lastOrNull { it.defaultShipping == true }

        // Fallback address: country US with empty city and zip and region id 0.
        val defaultUSAddress: AddressBookItem = AddressBookItem(
            city = "", zip = "", regionId = 0, countryId = "US",
        )

        // The address is filled only while none is stored; once one is set, here or through
        // onSetShippingAddress, later calls keep it.
        if(_shippingAddress.value == null){
            if(shipping == null){
                _shippingAddress.value = defaultUSAddress
            } else {
                _shippingAddress.value = shipping
            }
        }
    }

    fun applyPromoCode(promoCode: String) {
        // postValue sets loading asynchronously and may be called off the main thread; the
        // collector below sets the value directly once results arrive.
        _isLoading.postValue(true)
        viewModelScope.launch {
            cartRepository.applyPromoCode(promoCode)
                .collect(resultCollector<Any?> { refreshCartTotal() })
        }
    }

    fun clearWishListNotification() {
        _wishListNotification.value = null
    }

    fun deleteItemFromCart(itemId: Int) {
        _isLoading.postValue(true)

        val job = viewModelScope.launch {
            // The removal result replaces the cart total as soon as it succeeds, ahead of the
            // batched refresh below.
            cartRepository.removeProductFromCart(itemId).collect(resultCollector { _cartTotal.value = it })
        }

        deleteItemJobs.add(job)

        // Cancelling the previous waiter debounces the refresh. With deletions at 0 ms and 300 ms,
        // only the waiter started at 300 ms survives; at 800 ms it joins both removals and
        // refreshes once.
        waitForDeletionsJob?.cancel()
        waitForDeletionsJob = viewModelScope.launch {
            delay(500)
            waitForAllDeletionsToComplete()
            refreshCartTotal()
        }
    }

    fun deletePromoCode() {
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.removePromoCode().collect(resultCollector<Any?> { refreshCartTotal() })
        }
    }

    fun estimateShippingMethods(addressBookItem: AddressBookItem?) {
        // The estimated methods replace availableShippingMethod, which in turn recomputes
        // expediteShippingMethod while that is observed.
        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.estimateShippingMethods(addressBookItem)
                .collect(resultCollector { _availableShippingMethod.value = it })
        }
    }

    val appliedCoupon get() = appliedCouponState
    val availableShippingMethod: LiveData<List<ShippingMethodItem>?> get() = _availableShippingMethod
    val braintreeReady get() = braintreeReadyState
    val cartItemQtyUpdate: LiveData<Boolean> get() = _cartItemQtyUpdate
    val cartMeringInProcess get() = cartMeringInProcessState
    val cartTotal: LiveData<CartTotal?> get() = _cartTotal
    val cartTotalRefresh: LiveData<Int> get() = _cartTotalRefresh
    val cmsBlockSunbitListItems: LiveData<List<CMSBlockListItem>?> get() = _cmsBlockSunbitListItems
    val cmsBlockTopListItems: LiveData<List<CMSBlockListItem>?> get() = _cmsBlockTopListItems
    val countries: LiveData<List<CountryWithRegions>?> get() = _countries
    val countryField get() = countryFieldState
    val loadedShippingMethods: LiveData<List<ShippingMethodItem>> get() = _loadedShippingMethods
    val mergedAfterLoginProductItems: LiveData<List<CartProductItem>?> get() = _mergedAfterLoginProductItems
    val myStore: LiveData<StoreLocatorItems?> get() = _myStore
    val needCheckSalesToken get() = needCheckSalesTokenState
    val preSavedGuestProducts: LiveData<List<CartProductItem>?> get() = _preSavedGuestProducts
    val productItems: LiveData<List<CartProductItem>?> get() = _productItems
    val selectedShippingMethodItem: LiveData<ShippingMethodItem?> get() = _selectedShippingMethodItem
    val selectedShippingType get() = selectedShippingTypeState
    val shippingAddress: LiveData<AddressBookItem?> get() = _shippingAddress
    val shippingMethodsRefresh: LiveData<Int> get() = _shippingMethodsRefresh
    val showAffirmButton get() = showAffirmButtonState
    val showCartMergePopup get() = showCartMergePopupState
    val showCheckoutButton get() = showCheckoutButtonState
    val showEmptyCart get() = showEmptyCartState
    val showGooglePayButton get() = showGooglePayButtonState
    val showPaymentButtonsGroup get() = showPaymentButtonsGroupState
    val showPaypalButton get() = showPaypalButtonState
    val stateField get() = stateFieldState
    val storeLocator: LiveData<StoreLocator?> get() = _storeLocator
    val viewCartSend get() = viewCartSendState
    val wishListNotification: LiveData<String?> get() = _wishListNotification
    val zipCodeField get() = zipCodeFieldState
    /**
     * True once waitForAllDeletionsToComplete has joined and cleared the pending jobs; each
     * deleteItemFromCart call makes it false again.
     */
    val isDeletionComplete: Boolean get() = deleteItemJobs.isEmpty()
    val isHasCouponCode get() = isHasCouponCodeState
    val isRefreshing: LiveData<Boolean> get() = _isRefreshing
    val isVirtualProductOnly get() = isVirtualProductOnlyState
    //endregion

    //region set updated data
    private fun setAppliedCoupon(value: String) {
        appliedCouponState = value
    }

    private fun setBraintreeReady(value: Boolean) {
        braintreeReadyState = value
    }

    private fun setCartMeringInProcess(value: Boolean) {
        cartMeringInProcessState = value
    }

    private fun setCountryField(value: String) {
        countryFieldState = value
    }

    private fun setHasCouponCode(value: Boolean) {
        isHasCouponCodeState = value
    }

    private fun setNeedCheckSalesToken(value: Boolean) {
        needCheckSalesTokenState = value
    }

    private fun setSelectedShippingType(value: ShippingType) {
        selectedShippingTypeState = value
    }

     private fun setShowAffirmButton(value: Boolean) {
        showAffirmButtonState = value
    }

    private fun setShowCartMergePopup(value: Boolean) {
        showCartMergePopupState = value
    }

    private fun setShowCheckoutButton(value: Boolean) {
        showCheckoutButtonState = value
    }

    private fun setShowEmptyCart(value: Boolean) {
        showEmptyCartState = value
    }

    private fun setShowGooglePayButton(value: Boolean) {
        showGooglePayButtonState = value
    }

    private fun setShowPaymentButtonsGroup(value: Boolean) {
        showPaymentButtonsGroupState = value
    }

    private fun setShowPaypalButton(value: Boolean) {
        showPaypalButtonState = value
    }

    private fun setStateField(value: String) {
        stateFieldState = value
    }

    private fun setViewCartSend(value: Boolean) {
        viewCartSendState = value
    }

    private fun setVirtualProductOnly(value: Boolean) {
        isVirtualProductOnlyState = value
    }

    private fun setZipCodeField(value: String) {
        zipCodeFieldState = value
    }


    //endregion

    fun loadCartTotal(
        isRefresh: Boolean = false,
    ) {
        // The address and shipping method are read once, at call time; changes made afterwards do
        // not affect this request.
        val addressBookItem = _shippingAddress.value
        val methodItem = _selectedShippingMethodItem.value

        _isLoading.value = true
        viewModelScope.launch {
            cartRepository.getCartTotal(addressBookItem, methodItem)
                .collect {
                    // Set on every emission, Loading included, before the result is handed to a
                    // new resultCollector for that emission.
                    _isRefreshing.value = isRefresh
                    resultCollector<CartTotal> { total -> _cartTotal.value = total }.emit(it)
                }
        }
    }



    //region region loading data

    fun loadFavoriteStore() {
        // Pickup inventory is requested only when the internal application name matches a fixed
        // name, compared ignoring case; otherwise the call does nothing.
        if (!UserStore.getInternalApplicationName().equals("Seldetra", ignoreCase = true)) return

        viewModelScope.launch {
            cartRepository.loadPickUpStoreInventory().collect(resultCollector<Any?> { _storeLocator.value = it as StoreLocator? })
        }
    }

    fun loadMagentoCountries() {
        viewModelScope.launch {
            addressBookRepository.getCountries()
                .collect(resultCollector<Any?> {
                    // The countries arrive untyped and are cast unchecked; the list's element type
                    // is not verified at runtime.
                    @Suppress("UNCHECKED_CAST")
                    _countries.value = it as List<CountryWithRegions>?
                })
        }
    }

    fun loadSunbitCmsBlock(id: String) {
        viewModelScope.launch {
            // Both CMS loaders send the same request and differ only in which LiveData receives
            // the blocks, so the identifier passed decides which slot a block fills.
            categoryRepository.getCMSBlockByIdentifier(id)
                .collect(resultCollector { _cmsBlockSunbitListItems.value = it })
        }
    }

    fun loadTopCmsBlock(id: String) {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                .collect(resultCollector { _cmsBlockTopListItems.value = it })
        }
    }
    //endregion

    //region on set new data to elements

    fun onSelectShippingType(value: ShippingType) {
        setSelectedShippingType(value)
    }

    fun onSetAfterLoginMergedProduct(items: List<CartProductItem>?) {
        // A null merge result clears the list and leaves the popup flag unchanged.
        if (items == null) {
            _mergedAfterLoginProductItems.value = emptyList()
            return
        }

        val guestProducts = _preSavedGuestProducts.value ?: emptyList()
        val newProducts = mutableListOf<CartProductItem>()

        // Items whose sku already appears in the saved guest cart are dropped. Example: guest skus
        // [A, B] and merged items [A, C] give [C] and show the popup. Merged items [A] give an
        // empty list and leave the popup as it was.
        items.forEach { item ->
            val hasDuplicate = guestProducts.any {
                it.sku == item.sku
            }

            if (hasDuplicate) {
                return@forEach
            }

            newProducts.add(item)
        }

        _mergedAfterLoginProductItems.value = newProducts

        if (newProducts.isNotEmpty()) {
            onSetShowMergeCartPopup(true)
        }
    }

    fun onSetAppliedCoupon(value: String) {
        setAppliedCoupon(value)
    }

    fun onSetAvailableShippingMethod(data: List<ShippingMethodItem>?) {
        _availableShippingMethod.value = data
    }

    fun onSetBraintreeReady(data: Boolean) {
        setBraintreeReady(data)
    }

    fun onSetCartMergingInProcess(data: Boolean) {
        setCartMeringInProcess(data)
    }

    fun onSetCartTotal(data: CartTotal?) {
        _cartTotal.value = data
    }

    fun onSetCountryField(value: String) {
        setCountryField(value)
    }

    fun onSetEmptyCart(data: Boolean) {
        setShowEmptyCart(data)
    }

    fun onSetIsHasCouponCode(data: Boolean) {
        setHasCouponCode(data)
    }

    fun onSetMyStore(store: StoreLocatorItems) {
        _myStore.value = store
    }

    fun onSetNeedCheckSalesToken(data: Boolean) {
        setNeedCheckSalesToken(data)
    }

    fun onSetPreSavedGuestProductsItems() {
        // Must run before the post-login merge result arrives, since the merge filter compares
        // against this snapshot; a null product list stores null, which the merge treats as no
        // guest products.
        _preSavedGuestProducts.value = _productItems.value
    }

    fun onSetProductItems(items: List<CartProductItem>) {
        _productItems.value = items
    }

    fun onSetSelectedShippingMethod(data: ShippingMethodItem?) {
        _selectedShippingMethodItem.value = data

        // The shipping type follows the method only when uiConfig's internal name equals the fixed
        // name exactly, with case counting, unlike loadFavoriteStore. A method must also be
        // selected; clearing the selection leaves the type as it was.
        if (uiConfig.appInternalName == "Seldetra" && data != null) {
            val selected = if (data.isStorePickupMethod()) ShippingType.PICKUP else ShippingType.SHIPPING
            onSelectShippingType(selected)
        }
    }

    fun onSetShippingAddress(data: AddressBookItem?) {
        _shippingAddress.value = data
    }

    fun onSetShowAffirmButton(data: Boolean) {
        setShowAffirmButton(data)
    }

    fun onSetShowCheckoutButton(data: Boolean) {
        setShowCheckoutButton(data)
    }

    fun onSetShowGooglePayButton(data: Boolean) {
        setShowGooglePayButton(data)
    }

    fun onSetShowMergeCartPopup(data: Boolean) {
        setShowCartMergePopup(data)
    }

    fun onSetShowPaymentButtonGroup(data: Boolean) {
        setShowPaymentButtonsGroup(data)
    }

    fun onSetShowPaypalButton(data: Boolean) {
        setShowPaypalButton(data)
    }

    fun onSetStateField(value: String) {
        setStateField(value)
    }

    fun onSetViewCartSend(data: Boolean) {
        setViewCartSend(data)
    }

    fun onSetZipCodeField(value: String) {
        setZipCodeField(value)
    }
    //endregion

    fun recoveryCart() {
        _isLoading.postValue(true)
        viewModelScope.launch {
            productRepository.recoveryFastShoppingCart()
                .collect(resultCollector { _cartTotal.value = it })
        }
    }

    fun refreshCartTotal() {
        // LiveData notifies observers on each delivered post even if the number repeats, so the
        // random value carries no meaning beyond marking a request. Several posts before the main
        // thread runs are delivered as one, the last.
        val random = SecureRandom()
        val randomInt = random.nextInt()
        _cartTotalRefresh.postValue(randomInt)
    }

    fun refreshShippingMethods() {
        // Same signal as refreshCartTotal, sent through shippingMethodsRefresh.
        val random = SecureRandom()
        val randomInt = random.nextInt()
        _shippingMethodsRefresh.postValue(randomInt)
    }

    fun removeFromWishList(sku: String, productId: String, productName: String) {
        viewModelScope.launch {
            wishListRepository.removeAndSendToServerRemoveFromWishList(productId, sku)
                .collect { result ->
                    when (result) {
                        is Resource.Failure -> _wishListNotification.value =
                            result.throwable?.message ?: ""

                        is Resource.Success -> {
                            _wishListNotification.value =
                                String.format(Constants.WISH_LIST_REMOVE_MESSAGE, productName)
                        }
                    }
                }
        }
    }

    fun removeProductItemFromUI(serialId: Int) {
        // Works on a copy so the stored list object is not mutated; a null list becomes an empty
        // copy, finds nothing and emits nothing.
        val updatedProductList = _productItems.value?.toMutableList() ?: mutableListOf()
        // Only the first item with the given itemId is removed, and the list is re-emitted only
        // when such an item was found; the server cart is not touched here.
        val item = updatedProductList.firstOrNull { it.itemId == serialId }

        item?.let {
            updatedProductList.remove(it)
            _productItems.value = updatedProductList
        }
    }

    fun updateQTYForItem(cartProductItem: CartProductItem, action: UpdateQTYProductAction) {
        _isLoading.postValue(true)
        // Posted true at the start of every quantity change, before the request is sent.
        _cartItemQtyUpdate.postValue(true)
        viewModelScope.launch {
            // On success the cart reload goes through the refreshCartTotal signal.
            cartRepository.updateQTYForCart(cartProductItem, action).collect(resultCollector<Any?> { refreshCartTotal() })
        }
    }

    suspend fun waitForAllDeletionsToComplete() {
        // joinAll suspends until each listed job has completed or been cancelled; the list is
        // cleared only after that, so isDeletionComplete turns true once the removals have
        // finished.
        deleteItemJobs.joinAll()
        deleteItemJobs.clear()
    }

    /**
     * One cart request's results: loading while it runs, then the success action, the server's
     * error message, or the sign-in request for an expired session.
     */
    private fun <T> resultCollector(onSuccess: (T) -> Unit) = FlowCollector<BaseResult<T>> { value ->
        when (value) {
            is BaseResult.Loading -> _isLoading.value = true
            is BaseResult.Success -> {
                // Loading is cleared before onSuccess runs, so any loading state set by the
                // success action itself is not overwritten.
                _isLoading.value = false
                onSuccess(value.data)
            }
            is BaseResult.Error -> {
                _isLoading.value = false
                _errorMessage.value = value.message
            }
            is BaseResult.RequireAuthorization -> {
                // An expired session stops loading and is published through _unauthorized rather
                // than _errorMessage.
                _isLoading.value = false
                _unauthorized.value = value.message
            }
            is BaseResult.RequireAppUpdate -> _isLoading.value = false
        }
    }
}
