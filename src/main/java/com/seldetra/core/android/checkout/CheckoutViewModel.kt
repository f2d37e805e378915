/*
 * Holds the checkout screen's state: the addresses, the shipping and payment choices, cart totals
 * and products, discounts, tooltips and popups. Each value lives in a private MutableLiveData or
 * Compose state and is exposed read-only, and the screen changes it only through the onSet*
 * methods. Network actions raise the inherited loading flag, then collect a repository flow in
 * viewModelScope through a FlowCollector; most of these collectors come from resultCollector,
 * which clears the flag and routes errors and expired sessions. Discount changes post a new value
 * to cartTotalRefresh rather than reloading totals here. Two MediatorLiveData values derive the
 * expedited shipping method and the overall checkout validity from the stored selections.
 */
package com.seldetra.core.android.checkout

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
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.checkout.CardFormData
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import java.security.SecureRandom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Each repository is used only for its own area: address book and countries, CMS blocks, cart and
 * payment actions, and profile and newsletter status. uiConfig is read only to check the internal
 * app name when a shipping method is selected.
 */
class CheckoutViewModel(
        private val addressBookRepository: AddressBookRepository,
        private val categoryRepository: CategoryRepository,
        private val cartRepository: CartRepository,
        private val profileRepository: ProfileRepository,
        private val analyticsHelper: AnalyticsHelper,
        private val uiConfig: UIConfig
) : CoroutinesViewModel() {

    /**
     * A trigger whose number carries no meaning. refreshCartTotal posts to it whenever a discount
     * change succeeds, so observers know to reload the totals.
     */
    private var _cartTotalRefresh = MutableLiveData<Int>()
    internal var _incrementIdReserveForAffirm = MutableLiveData<String>()
    /**
     * A trigger like _cartTotalRefresh, posted by refreshShippingMethods.
     */
    private var _shippingMethodsRefresh = MutableLiveData<Int>()

    internal var _blockTopListItems = MutableLiveData<List<CMSBlockListItem>?>()
    internal var _blockSunbitListItems = MutableLiveData<List<CMSBlockListItem>?>()
    private var _shippingAddress = MutableLiveData<AddressBookItem?>()
    private var _billingAddress = MutableLiveData<AddressBookItem?>()
    /**
     * When true, every change of the shipping address is copied into the billing address (see
     * onSetShippingAddress). Only onSetUseBillingAsShipping and checkAddressesSimilarity change
     * it.
     */
    var useBillingAsShipping by mutableStateOf(false)
        private set
    /**
     * The method now chosen. The two fields below store separate last choices for regular delivery
     * and for pickup, and only their setters write them.
     */
    private var _selectedShippingMethodItem = MutableLiveData<ShippingMethodItem?>()
    private var _lastSelectedRegularShippingMethod = MutableLiveData<ShippingMethodItem?>()
    private var _lastSelectedPickupMethod = MutableLiveData<ShippingMethodItem?>()

    private var _selectedPaymentMethod = MutableLiveData<PaymentMethodItem?>()
    private var _selectedCreditCard = MutableLiveData<SubscriptionCardsDTO?>()
    /**
     * Backs cartMeringInProcess. Only onSetCartMergingInProcess writes it.
     */
    private var _cartMeringInProcess = mutableStateOf(false)

    var cartMeringInProcess: Boolean
        get() = _cartMeringInProcess.value
        private set(value) {
            _cartMeringInProcess.value = value
        }

    internal var _cartTotal = MutableLiveData<CartTotal?>()
    private var _availableShippingMethod = MutableLiveData<List<ShippingMethodItem>?>()
    private var _availablePaymentMethod = MutableLiveData<List<PaymentMethodItem>?>()
    internal var _userAddressBook = MutableLiveData<List<AddressBookItem>?>()
    private var _storeForPickUp = MutableLiveData<StoreLocatorItems?>()

    /**
     * Filled only by the two shipping-estimate collectors. _availableShippingMethod, by contrast,
     * is set only by the screen through onSetAvailableShippingMethod.
     */
    private var _loadedShippingMethods = MutableLiveData<List<ShippingMethodItem>?>()

    private var _productItems = MutableLiveData<List<CartProductItem>?>()
    /**
     * A snapshot of the cart taken by onSetPreSavedGuestProductsItems.
     * onSetAfterLoginMergedProduct later compares the signed-in cart against it by SKU.
     */
    private var _preSavedGuestProducts = MutableLiveData<List<CartProductItem>?>()
    /**
     * The products that only the signed-in cart has. The merge popup lists these.
     */
    private var _mergedAfterLoginProductItems = MutableLiveData<List<CartProductItem>?>()

    /**
     * A store the user is looking at but has not yet confirmed. _storeForPickUp holds the
     * confirmed pickup store.
     */
    private var _candidateToStoreForPickUp = MutableLiveData<StoreLocatorItems?>()
    private var _myStore = MutableLiveData<StoreLocatorItems?>()

    private var _cardFormData = MutableLiveData<CardFormData?>()

    private var _storeLocator = MutableLiveData<StoreLocator?>()

    private var _showSaveLaterQuestionTooltip = mutableStateOf(false)
    var showSaveLaterQuestionTooltip: Boolean
        get() = _showSaveLaterQuestionTooltip.value
        private set(value) {
            _showSaveLaterQuestionTooltip.value = value
        }

    private var _showSaveLaterBottomTooltip = mutableStateOf(false)
    var showSaveLaterBottomTooltip: Boolean
        get() = _showSaveLaterBottomTooltip.value
        private set(value) {
            _showSaveLaterBottomTooltip.value = value
        }

    private var _saveForLaterTooltip = mutableStateOf("")
    var saveForLaterTooltip: String
        get() = _saveForLaterTooltip.value
        private set(value) {
            _saveForLaterTooltip.value = value
        }

    private var _showCVVQuestionTooltip = mutableStateOf(false)
    var showCVVQuestionTooltip: Boolean
        get() = _showCVVQuestionTooltip.value
        private set(value) {
            _showCVVQuestionTooltip.value = value
        }

    private var _cvvTooltip = mutableStateOf("")
    var cvvTooltip: String
        get() = _cvvTooltip.value
        private set(value) {
            _cvvTooltip.value = value
        }

    /**
     * Changed only by applyCartTotal when it receives a non-null total. A null total leaves the
     * previous value in place.
     */
    private var _isVirtualProductOnly = mutableStateOf(false)
    var isVirtualProductOnly: Boolean
        get() = _isVirtualProductOnly.value
        private set(value) {
            _isVirtualProductOnly.value = value
        }

    private var _isShowSavedCard = mutableStateOf(false)
    var isShowSavedCard: Boolean
        get() = _isShowSavedCard.value
        private set(value) {
            _isShowSavedCard.value = value
        }

    private var _showCartMergePopup = mutableStateOf(false)
    var showCartMergePopup: Boolean
        get() = _showCartMergePopup.value
        private set(value) {
            _showCartMergePopup.value = value
        }

    /**
     * Both onSetNewsLetterConfig and onSetNewsletterConfig write this. getIsSubscribedToNewsLetter
     * uses its isEnabled to decide whether the checkbox counts.
     */
    private var _newsLetterConfig = MutableLiveData<RCNewsletterCheckout?>()
    private var _newsLetterStatus = MutableLiveData<SubscribeStatus?>()

    private var _orderAgreement = mutableStateOf("")
    var orderAgreement: String
        get() = _orderAgreement.value
        private set(value) {
            _orderAgreement.value = value
        }

    private val _countries = MutableLiveData<List<CountryWithRegions>?>()
    internal var _subscribeStatus = MutableLiveData<SubscribeStatus?>()
    private val _savedCreditCard = MutableLiveData<List<SubscriptionCardsDTO>?>()

    var isNewLetterSubscribe by mutableStateOf(false)
        private set

    /**
     * These four popup flags have internal setters, so code in the same module can set them
     * directly as well as through the onSet* methods.
     */
    var needShowPopUpRewardApply by mutableStateOf(false)
        internal set

    var needShowPopUpRewardCancel by mutableStateOf(false)
        internal set

    var needShowPopUpStoreCreditApply by mutableStateOf(false)
        internal set

    var needShowPopUpStoreCreditCancel by mutableStateOf(false)
        internal set

    var appliedCoupon by mutableStateOf("")
        private set

    var appliedGiftCard by mutableStateOf("")
        private set

    var isHasCouponCode by mutableStateOf(false)
        private set

    var braintreeReady by mutableStateOf(false)
        private set

    var emailForGuest by mutableStateOf("")
        private set

    /**
     * Follows the selected shipping method only for one internal app name (see
     * onSetSelectedShippingMethod). Otherwise it changes only through onSelectShippingType.
     */
    var selectedShippingType by mutableStateOf(ShippingType.SHIPPING)
        private set

    var preSelectedPaymentType by mutableStateOf(PreSelectedPaymentType.ALL)
        private set


    val cartTotalRefresh: LiveData<Int>
        get() = _cartTotalRefresh

    val incrementIdReserveForAffirm: LiveData<String>
        get() = _incrementIdReserveForAffirm

    val shippingMethodsRefresh: LiveData<Int>
        get() = _shippingMethodsRefresh

    val blockTopListItem: LiveData<List<CMSBlockListItem>?>
        get() = _blockTopListItems

    val blockSunbitListItem: LiveData<List<CMSBlockListItem>?>
        get() = _blockSunbitListItems

    val shippingAddress: LiveData<AddressBookItem?>
        get() = _shippingAddress

    val billingAddress: LiveData<AddressBookItem?>
        get() = _billingAddress

    val selectedShippingMethodItem: LiveData<ShippingMethodItem?>
        get() = _selectedShippingMethodItem

    val lastSelectedRegularShippingMethod: LiveData<ShippingMethodItem?>
        get() = _lastSelectedRegularShippingMethod

    val lastSelectedPickupMethod: LiveData<ShippingMethodItem?>
        get() = _lastSelectedPickupMethod

    val selectedPaymentMethod: LiveData<PaymentMethodItem?>
        get() = _selectedPaymentMethod

    val selectedCreditCard: LiveData<SubscriptionCardsDTO?>
        get() = _selectedCreditCard

    val cartTotal: LiveData<CartTotal?>
        get() = _cartTotal

    val availableShippingMethod: LiveData<List<ShippingMethodItem>?>
        get() = _availableShippingMethod

    val availablePaymentMethod: LiveData<List<PaymentMethodItem>?>
        get() = _availablePaymentMethod

    val userAddressBook: LiveData<List<AddressBookItem>?>
        get() = _userAddressBook

    val storeForPickUp: LiveData<StoreLocatorItems?>
        get() = _storeForPickUp

    val loadedShippingMethods: LiveData<List<ShippingMethodItem>?>
        get() = _loadedShippingMethods

    val productItems: LiveData<List<CartProductItem>?>
        get() = _productItems

    val preSavedGuestProducts: LiveData<List<CartProductItem>?>
        get() = _preSavedGuestProducts

    val mergedAfterLoginProductItems: LiveData<List<CartProductItem>?>
        get() = _mergedAfterLoginProductItems

    val candidateToStoreForPickUp: LiveData<StoreLocatorItems?>
        get() = _candidateToStoreForPickUp

    val myStore: LiveData<StoreLocatorItems?>
        get() = _myStore

    val cardFormData: LiveData<CardFormData?>
        get() = _cardFormData

    val storeLocator: LiveData<StoreLocator?>
        get() = _storeLocator

    val newsLetterConfig: LiveData<RCNewsletterCheckout?>
        get() = _newsLetterConfig

    val newsLetterStatus: LiveData<SubscribeStatus?>
        get() = _newsLetterStatus

    val countries: LiveData<List<CountryWithRegions>?>
        get() = _countries

    val subscribeStatus: LiveData<SubscribeStatus?>
        get() = _subscribeStatus

    val savedCreditCard: LiveData<List<SubscriptionCardsDTO>?>
        get() = _savedCreditCard

    /**
     * Updates whenever availableShippingMethod emits. Like any MediatorLiveData, it listens to its
     * sources only while it has an active observer. It starts as null.
     */
    val expediteShippingMethod = MediatorLiveData<ShippingMethodItem?>().apply {
        value = null
        addSource(availableShippingMethod) { updateExpediteShipping(this, this@CheckoutViewModel) }
    }

    /**
     * Starts as false and is recomputed from scratch whenever any of the six sources emits. Each
     * source's new value is ignored, because checkValidation reads every field again.
     */
    val isValidCheckoutData = MediatorLiveData<Boolean>().apply {
        value = false

        addSource(shippingAddress) {
            checkValidation(this@CheckoutViewModel, this)
        }

        addSource(billingAddress) {
            checkValidation(this@CheckoutViewModel, this)
        }

        addSource(selectedPaymentMethod) {
            checkValidation(this@CheckoutViewModel, this)
        }

        addSource(selectedCreditCard) {
            checkValidation(this@CheckoutViewModel, this)
        }

        addSource(selectedShippingMethodItem) {
            checkValidation(this@CheckoutViewModel, this)
        }

        addSource(cartTotal) {
            checkValidation(this@CheckoutViewModel, this)
        }
    }

    /**
     * The previous value is read before the write so that the billing address is mirrored only on
     * a real change. Setting the same address twice leaves the billing address untouched.
     */
    fun onSetShippingAddress(item: AddressBookItem?) {
        val currentValue = _shippingAddress.value
        _shippingAddress.value = item

        if (currentValue != item && useBillingAsShipping) {
            onSetBillingAddress(item)
        }
    }

    /**
     * Sets only the billing address. It never writes back into the shipping address.
     */
    fun onSetBillingAddress(item: AddressBookItem?) {
        val currentValue = _billingAddress.value
        _billingAddress.value = item
    }

    /**
     * Acts only on a change of the flag. Turning it on copies a non-null shipping address into the
     * billing address. Turning it off leaves the billing address as it is, so the last mirrored
     * value stays.
     */
    fun onSetUseBillingAsShipping(value: Boolean) {
        val wasValue = useBillingAsShipping
        useBillingAsShipping = value

        if (value != wasValue) {
            if (value && shippingAddress.value != null) {
                onSetBillingAddress(shippingAddress.value)
            }
        }
    }

    /**
     * Matches the flag to whether the two stored addresses are the same. If either is null, the
     * flag keeps its current value. No address is copied here.
     */
    fun checkAddressesSimilarity() {
        val shipping = shippingAddress.value
        val billing = billingAddress.value

        if (shipping != null && billing != null) {
            useBillingAsShipping = UtilFunction.isAddressItemSame(shipping, billing)
        }
    }

    /**
     * Selecting null clears the method but leaves selectedShippingType unchanged.
     */
    fun onSetSelectedShippingMethod(item: ShippingMethodItem?) {
        _selectedShippingMethodItem.value = item

        // Applies only to one internal app name, compared exactly (case-sensitive). A pickup
        // method switches the type to PICKUP and any other method switches it to SHIPPING.
        if (uiConfig.appInternalName == "Seldetra" && item != null) {
            onSelectShippingType(
                    if (item.isStorePickupMethod()) ShippingType.PICKUP else ShippingType.SHIPPING
            )
        }
    }

    fun onSetLastSelectedRegularShippingMethod(item: ShippingMethodItem?) {
        _lastSelectedRegularShippingMethod.value = item
    }

    fun onSetLastSelectedPickupShippingMethod(item: ShippingMethodItem?) {
        _lastSelectedPickupMethod.value = item
    }

    /**
     * Choosing a payment method clears any saved card, and onSetSelectedCreditCard does the
     * reverse. As a result, at most one of the two is set after either call.
     */
    fun onSetSelectedPaymentMethod(item: PaymentMethodItem?) {
        _selectedPaymentMethod.value = item
        _selectedCreditCard.value = null

        // Each flag is changed in place on the existing items, so availablePaymentMethod does not
        // emit. A method counts as selected when its type's canonicalName matches the item's
        // ignoring case. With Kotlin's nullable equals, two nulls count as a match.
        _availablePaymentMethod.value?.forEach { paymentMethod ->
            paymentMethod.isSelected =
                    paymentMethod.type?.canonicalName.equals(item?.type?.canonicalName, ignoreCase = true)
        }
    }

    fun onSetCartTotal(value: CartTotal?) {
        _cartTotal.value = value
    }

    fun onSetPreSavedGuestProductsItems() {
        _preSavedGuestProducts.value = _productItems.value
    }

    fun onSetCandidateToStoreForPickUp(store: StoreLocatorItems) {
        _candidateToStoreForPickUp.value = store
    }

    fun onSetAvailableShippingMethod(items: List<ShippingMethodItem>?) {
        _availableShippingMethod.value = items
    }

    fun onSetAvailablePaymentMethod(items: List<PaymentMethodItem>?) {
        _availablePaymentMethod.value = items
    }

    /**
     * Picking a saved card clears the payment method and unmarks every listed method. This is the
     * reverse of onSetSelectedPaymentMethod.
     */
    fun onSetSelectedCreditCard(card: SubscriptionCardsDTO) {
        _selectedCreditCard.value = card
        _selectedPaymentMethod.value = null

        _availablePaymentMethod.value?.forEach { paymentMethod ->
            paymentMethod.isSelected = false
        }
    }

    fun onSetUserAddressBook(items: List<AddressBookItem>?) {
        _userAddressBook.value = items
    }

    fun onSetStoreForPickUp(items: StoreLocatorItems?) {
        _storeForPickUp.value = items
    }

    fun onSetMyStore(store: StoreLocatorItems) {
        _myStore.value = store
    }

    fun onSetCartMergingInProcess(value: Boolean) {
        cartMeringInProcess = value
    }

    fun onSetProductItems(items: List<CartProductItem>) {
        _productItems.value = items
    }

    /**
     * Call onSetPreSavedGuestProductsItems before sign-in, or every signed-in product will count
     * as new. A null list stores an empty result and shows no popup.
     */
    fun onSetAfterLoginMergedProduct(afterLoginProducts: List<CartProductItem>?) {
        if (afterLoginProducts == null) {
            _mergedAfterLoginProductItems.value = emptyList()
            return
        }

        // A guest snapshot that was never taken is treated as empty. In that case, every product
        // from the signed-in cart is kept.
        val preSavedProducts = _preSavedGuestProducts.value ?: emptyList()

        // Keep only products whose SKU was not already in the guest cart
        val mergedResult = afterLoginProducts.filter { product ->
            preSavedProducts.none { it.sku == product.sku }
        }

        _mergedAfterLoginProductItems.value = mergedResult

        // Example: guest SKUs A and B, signed-in cart [A, C, D]. The result is [C, D], which is
        // non-empty, so the screen is logged and the popup is shown. With a signed-in cart of [A],
        // the result is empty and nothing more happens.
        if (mergedResult.isNotEmpty()) {
            analyticsHelper.setCurrentScreen("Checkout.Merge Cart", "", false)
            onSetShowMergeCartPopup(true)
        }
    }

    fun onSetSaveForLaterTooltip(value: String) {
        saveForLaterTooltip = value
    }

    fun onSetShowSaveLaterBottomTooltip(value: Boolean) {
        showSaveLaterBottomTooltip = value
    }

    fun onSetShowSaveLaterQuestionTooltip(value: Boolean) {
        showSaveLaterQuestionTooltip = value
    }

    fun onSetShowCVVQuestionTooltip(value: Boolean) {
        showCVVQuestionTooltip = value
    }

    fun onSetCvvTooltip(value: String) {
        cvvTooltip = value
    }


    fun onSetShowSavedCard(value: Boolean) {
        isShowSavedCard = value
    }

    fun onSetShowMergeCartPopup(value: Boolean) {
        showCartMergePopup = value
    }

    fun onSetSubscribe(value: Boolean) {
        isNewLetterSubscribe = value
    }

    fun onSetNewsLetterConfig(config: RemoteConfigResponse?) {
        // A null response, or any missing level on the path, leaves the current config as it is.
        config?.data?.account?.newsletterCheckout?.let {
            _newsLetterConfig.value = it
        }
    }

    /**
     * Sets the status and the config together, replacing whatever onSetNewsLetterConfig stored.
     */
    fun onSetNewsletterConfig(status: SubscribeStatus, config: RCNewsletterCheckout) {
        _newsLetterStatus.value = status
        _newsLetterConfig.value = config
    }

    fun onSetNeedShowPopUpRewardApply(value: Boolean) {
        needShowPopUpRewardApply = value
    }

    fun onSetNeedShowPopUpRewardCancel(value: Boolean) {
        needShowPopUpRewardCancel = value
    }

    fun onSetNeedShowPopUpStoreCreditApply(value: Boolean) {
        needShowPopUpStoreCreditApply = value
    }

    fun onSetNeedShowPopUpStoreCreditCancel(value: Boolean) {
        needShowPopUpStoreCreditCancel = value
    }

    fun onSetAppliedCoupon(value: String) {
        appliedCoupon = value
    }

    fun onSetAppliedGiftCard(value: String) {
        appliedGiftCard = value
    }

    fun onSetIsHasCouponCode(value: Boolean) {
        isHasCouponCode = value
    }

    fun onSetOrderAgreement(value: String) {
        orderAgreement = value
    }

    fun onSetReservedIncrementIdForAffirm(value: String) {
        _incrementIdReserveForAffirm.value = value
    }

    fun onSetCardFormData(value: CardFormData?) {
        _cardFormData.value = value
    }

    fun onSetBraintreeReady(value: Boolean) {
        braintreeReady = value
    }

    fun onSetEmailForGuest(value: String) {
        emailForGuest = value
    }

    fun onSelectShippingType(value: ShippingType) {
        selectedShippingType = value
    }

    fun onSetPreSelectedPaymentType(value: PreSelectedPaymentType) {
        preSelectedPaymentType = value
    }

    /**
     * postValue can be called from any thread and is delivered on the main thread. If several
     * posts arrive before delivery, only the last one is delivered.
     */
    fun refreshCartTotal() = _cartTotalRefresh.postValue(
            SecureRandom().nextInt()
    )

    fun refreshShippingMethods() = _shippingMethodsRefresh.postValue(
            SecureRandom().nextInt()
    )

    /**
     * Only derives values from the given total. It does not store the total itself, which
     * onSetCartTotal does.
     */
    fun applyCartTotal(cartTotal: CartTotal?) {
        cartTotal?.run {
            isVirtualProductOnly = checkIsOnlyVirtualProducts()
        }

        // A null total or an empty coupon code gives false. Comparing to "" ignoring case is just
        // an emptiness check, so a code of " " still counts as present.
        val couponCode = cartTotal?.couponCode
        onSetIsHasCouponCode(
                couponCode != null &&
                        !couponCode.equals("", ignoreCase = true)
        )

        // Also sets the product list to null when the total is null.
        _productItems.value = cartTotal?.productItems
    }

    /**
     * Each of the discount actions below has the same shape: raise the loading flag, call one cart
     * repository method, and on success post to cartTotalRefresh through totalsChangedCollector.
     */
    fun applyGiftCard(giftCard: String) {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.applyGiftCard(giftCard)
                    .collect(applyGiftCardCollector())
        }
    }

    fun applyPromoCode(promoCode: String) {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.applyPromoCode(promoCode)
                    .collect(applyPromoCodeCollector())
        }
    }

    fun applyRewardPoints() {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.applyRewardPoints()
                    .collect(applyRewardPointsCollector())
        }
    }

    fun applyStoreCredit() {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.applyCustomerBalance()
                    .collect(applyStoreCreditCollector())
        }
    }

    fun clearRewardsPoint() {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.clearRewardPoint()
                    .collect(clearRewardsPointCollector())
        }
    }

    fun clearStorePoint() {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.clearStoreCredit()
                    .collect(clearStorePointCollector())
        }
    }

    fun deleteGiftCard(giftCode: String) {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.removeGiftCard(giftCode)
                    .collect(deleteGiftCardCollector())
        }
    }

    fun deletePromoCode() {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.removePromoCode()
                    .collect(deletePromoCodeCollector())
        }
    }

    // ---- the checkout page's dialog actions ----

    fun onCartMergeDismiss() {
        onSetShowMergeCartPopup(false)
    }

    /** Applies the reward points when [allowUse], else removes the applied points. */
    fun onRewardPointsToggle(allowUse: Boolean) {
        // The flag decides which request is sent. Either one then ends with a totals refresh on
        // success.
        if (allowUse) applyRewardPoints() else clearRewardsPoint()
    }

    /** Removes the applied store credit when [applied], else applies the store credit. */
    fun onStoreCreditToggle(applied: Boolean) {
        if (applied) clearStorePoint() else applyStoreCredit()
    }

    /** Removes the gift card the total shows when [applied], else applies [code]. */
    fun onGiftCardToggle(applied: Boolean, code: String) {
        if (applied) {
            // Removes the first gift card in the current total. The given code is used only when
            // the total or its gift card list is null or empty.
            deleteGiftCard(cartTotal.value?.giftCards?.getOrNull(0)?.code ?: code)
        } else {
            // The code is recorded as applied before the request is sent, and it stays recorded
            // even if the request fails.
            onSetAppliedGiftCard(code)
            applyGiftCard(code)
        }
    }

    /** A coupon code is sent only when it is not empty. */
    fun couponValid(code: String?): Boolean = !code.isNullOrEmpty()

    /**
     * Both estimate methods write their result to loadedShippingMethods, so the last response to
     * arrive wins.
     */
    fun estimateShippingMethods(addressBookItem: AddressBookItem?) {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.estimateShippingMethods(addressBookItem)
                    .collect(estimateShippingMethodsCollector())
        }
    }

    fun estimateShippingMethodsByAddressId(addressId: Int) {
        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.estimateShippingMethodsByAddressId(addressId)
                    .collect(estimateShippingMethodsByAddressIdCollector())
        }
    }

    /**
     * Returns null when the config is unloaded or disabled, so callers can tell "not offered"
     * apart from "declined". When enabled, it returns the checkbox state.
     */
    fun getIsSubscribedToNewsLetter(): Boolean? {
        val isSubscribed = isNewLetterSubscribe

        if (newsLetterConfig.value?.isEnabled == true) {
            return isSubscribed
        }

        return null
    }

    fun loadCartTotal() {
        // The address and method are read when the call is made. A change made after the call does
        // not affect a request that is already running.
        val address = shippingAddress.value
        val method = selectedShippingMethodItem.value

        _isLoading.value = true

        viewModelScope.launch {
            cartRepository.getCartTotal(address, method)
                    .collect(loadCartTotalCollector())
        }
    }

    /**
     * Runs only for the "Seldetra" app name, compared ignoring case. It does not raise the loading
     * flag.
     */
    fun loadFavoriteStore() {
        // Uses a different source for the app name than onSetSelectedShippingMethod does. Even
        // without the flag being raised first, the shared collector still turns it on for Loading
        // and off when the request finishes.
        if (UserStore.getInternalApplicationName().equals("Seldetra", ignoreCase = true)) {
            viewModelScope.launch {
                cartRepository.loadPickUpStoreInventory()
                        .collect(loadFavoriteStoreCollector())
            }
        }
    }

    /**
     * These loaders do not raise the loading flag first. Their collectors still set it if the flow
     * emits Loading and clear it when the request ends.
     */
    fun loadMagentoCountries() {
        viewModelScope.launch {
            addressBookRepository.getCountries()
                    .collect(loadMagentoCountriesCollector())
        }
    }

    fun loadSavedCheckoutCards() {
        viewModelScope.launch {
            cartRepository.loadSavedCheckoutCards()
                    .collect(loadSavedCheckoutCardsCollector())
        }
    }

    fun loadSubscribeStatus(userEmail: String) {
        viewModelScope.launch {
            profileRepository.getSubscribeToNewsLetterStatus(userEmail)
                    .collect(loadSubscribeStatusCollector())
        }
    }

    fun loadSunbitCmsBlock(id: String) {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                    .collect(loadSunbitCmsBlockCollector())
        }
    }

    fun loadTopCmsBlock(id: String) {
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id)
                    .collect(loadTopCmsBlockCollector())
        }
    }

    fun loadUserProfile() {
        viewModelScope.launch {
            profileRepository.getProfileInformation()
                    .collect(loadUserProfileCollector())
        }
    }

    fun reserveIncrementId() {
        viewModelScope.launch {
            cartRepository.reserveIncrementId()
                    .collect(
                            reserveIncrementIdCollector()
                    )
        }
    }

    fun saveBillingInformation(billingAddress: AddressBookItem?) {
        // A null address sends nothing and leaves the loading flag unchanged.
        billingAddress?.run {
            _isLoading.value = true

            viewModelScope.launch {
                cartRepository.saveBillingInformationCart(this@run)
                        .collect(saveBillingInformationCollector())
            }
        }
    }

    fun saveOrUpdateAddressBookItem(addressBookItem: AddressBookItem) {
        val addresses = userAddressBook.value

        // The request is sent only after the address book has been loaded. Before that, the call
        // silently does nothing.
        addresses?.let { userAddressBookValue ->
            viewModelScope.launch {
                addressBookRepository.saveOrUpdateAddressBookItem(userAddressBookValue, addressBookItem)
                        .collect(saveOrUpdateAddressBookItemCollector())
            }
        }
    }

    fun saveShippingInformation(
            shippingAddress: AddressBookItem?,
            billingAddress: AddressBookItem?,
            shippingMethodItem: ShippingMethodItem?,
            isPayPal: Int
    ) {
        // For a pickup method, the billing address is sent as the shipping address, because no
        // delivery address is needed.
        val address =
                if (shippingMethodItem?.isStorePickupMethod() == true) billingAddress else shippingAddress

        // All three must be present. Example: a pickup order with only a billing address and a
        // method passes, while a delivery order with no shipping address sends nothing and keeps
        // the loading flag as it was.
        if (address != null && billingAddress != null && shippingMethodItem != null) {
            _isLoading.value = true

            viewModelScope.launch {
                cartRepository.saveShippingInformationCart(
                        address,
                        billingAddress,
                        shippingMethodItem,
                        isPayPal
                )
                        .collect(saveShippingInformationCollector())
            }
        }
    }

    fun validateCardForm(data: CardFormData?): Boolean {
        // A null form gives false. Otherwise the result is whatever the form's own isValid
        // returns.
        return data?.run { isValid() } ?: false
    }

    // ---- the request results ----

    /**
     * One request's results: loading while it runs, then the success action, the server's error
     * message, or the sign-in request for an expired session.
     */
    private fun <T> resultCollector(onSuccess: (T) -> Unit) = FlowCollector<BaseResult<T>> { value ->
        when (value) {
            is BaseResult.Loading -> _isLoading.value = true
            is BaseResult.Success -> {
                // The flag is cleared before onSuccess runs, so a success action that starts a new
                // request can raise it again.
                _isLoading.value = false
                onSuccess(value.data)
            }
            is BaseResult.Error -> {
                _isLoading.value = false
                // An error clears the flag and sends the server message to the inherited error
                // field. The success action does not run.
                _errorMessage.value = value.message
            }
            is BaseResult.RequireAuthorization -> {
                _isLoading.value = false
                // An expired session sends its message to the inherited unauthorized field instead
                // of the error field.
                _unauthorized.value = value.message
            }
            is BaseResult.RequireAppUpdate -> _isLoading.value = false
        }
    }

    /** Coupons, gift cards, reward points and store credit change the totals, which are reloaded. */
    private fun <T> totalsChangedCollector() = resultCollector<T> { refreshCartTotal() }

    /**
     * Each factory builds a new collector for every request, so no state carries over between
     * calls. The response data is discarded and only the refresh is posted.
     */
    private fun applyGiftCardCollector() = totalsChangedCollector<Any?>()
    private fun applyPromoCodeCollector() = totalsChangedCollector<Any?>()
    private fun applyRewardPointsCollector() = totalsChangedCollector<Any?>()
    private fun applyStoreCreditCollector() = totalsChangedCollector<Any?>()
    private fun clearRewardsPointCollector() = totalsChangedCollector<Any?>()
    private fun clearStorePointCollector() = totalsChangedCollector<Any?>()
    private fun deleteGiftCardCollector() = totalsChangedCollector<Any?>()
    private fun deletePromoCodeCollector() = totalsChangedCollector<Any?>()

    /**
     * The list replaces the previous value, including any list from the other estimate call.
     */
    private fun estimateShippingMethodsCollector() =
        resultCollector<List<ShippingMethodItem>> { _loadedShippingMethods.value = it }

    private fun estimateShippingMethodsByAddressIdCollector() =
        resultCollector<List<ShippingMethodItem>> { _loadedShippingMethods.value = it }

    private fun loadCartTotalCollector() = resultCollector<CartTotal> { onSetCartTotal(it) }

    /**
     * The cast expects a StoreLocator or null. Data of any other type throws ClassCastException
     * inside the collector.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadFavoriteStoreCollector() = resultCollector<Any?> { _storeLocator.value = it as StoreLocator? }

    /**
     * The cast expects a list or null. Because of erasure, the element type is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadMagentoCountriesCollector() =
        resultCollector<Any?> { _countries.value = it as List<CountryWithRegions>? }

    @Suppress("UNCHECKED_CAST")
    private fun loadSavedCheckoutCardsCollector() =
        resultCollector<Any?> { _savedCreditCard.value = it as List<SubscriptionCardsDTO>? }

    /**
     * Each of these collectors is given this view model. Their handling is defined in their own
     * classes.
     */
    private fun loadSubscribeStatusCollector() = SubscribeStatusCollector(this)
    private fun loadSunbitCmsBlockCollector() = SunbitCmsBlockCollector(this)
    private fun loadTopCmsBlockCollector() = TopCmsBlockCollector(this)
    private fun loadUserProfileCollector() = UserProfileCollector(this)
    private fun reserveIncrementIdCollector() = ReserveIncrementIdCollector(this)
    private fun saveBillingInformationCollector() = SaveBillingInformationCollector(this)
    private fun saveOrUpdateAddressBookItemCollector() = SaveOrUpdateAddressBookItemCollector(this)
    private fun saveShippingInformationCollector() = SaveShippingInformationCollector(this)

    companion object {

        // Reads the current list from the view model rather than the value passed to the source
        // callback, so both always agree.
        private fun updateExpediteShipping(
                mediator: MediatorLiveData<ShippingMethodItem?>,
                viewModel: CheckoutViewModel,
        ) {
            // A false result from UserStore always gives null, whatever the list holds.
            val shippingUseOff = UserStore.getEnabledExpediteShipping()

            if (!shippingUseOff) {
                mediator.value = null
            } else {
                // The method marked true is preferred, then the first one marked false. Items with
                // a null mark are never chosen. Example: [A null, B false, C true] gives C, [A
                // null, B false] gives B, and an empty or null list gives null.
                val activeExpedite = viewModel.availableShippingMethod.value?.firstOrNull {
                    it.expeditedShippingUse == true
                }
                mediator.value = activeExpedite
                        ?: viewModel.availableShippingMethod.value?.firstOrNull {
                            it.expeditedShippingUse == false
                        }
            }
        }

        // Computes the whole result from the current field values. This is why every source of
        // isValidCheckoutData can share it.
        private fun checkValidation(
                viewModel: CheckoutViewModel,
                mediator: MediatorLiveData<Boolean>,
        ) {
            // A null method counts as not pickup, but the check below still fails because the
            // method is required in both branches.
            val isStoreShippingMethod = viewModel.selectedShippingMethodItem.value?.isStorePickupMethod() == true
            // Either a listed payment method or a saved card is enough.
            val isSelectedPaymentMethod = viewModel.selectedPaymentMethod.value != null || viewModel.selectedCreditCard.value != null

            // Pickup skips the shipping address. Example: pickup with a billing address, a card, a
            // method and a total gives true. The same selection with a delivery method and no
            // shipping address gives false.
            val validData = if (isStoreShippingMethod) {
                viewModel.billingAddress.value != null &&
                        isSelectedPaymentMethod &&
                        viewModel.selectedShippingMethodItem.value != null &&
                        viewModel.cartTotal.value != null
            } else {
                viewModel.shippingAddress.value != null &&
                        viewModel.billingAddress.value != null &&
                        isSelectedPaymentMethod &&
                        viewModel.selectedShippingMethodItem.value != null &&
                        viewModel.cartTotal.value != null
            }

            mediator.value = validData
        }
    }
}
