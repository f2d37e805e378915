/*
 * Serves the main screen by pairing each UI action with a repository call or an event-bus emit.
 * Almost every public method launches a coroutine in viewModelScope and collects a repository Flow
 * with its own collector object, and most of those collectors are handed this view model. Results
 * are exposed as pairs: an internal MutableLiveData that the module can write, and a public
 * read-only LiveData getter over the same object. Cart and raffle-refresh signals go out through
 * CartEventBus and CommonEventBus rather than LiveData. The SKU and size that arrive from a link
 * are kept in Compose state so that composables reading them recompose when they change.
 */
package com.seldetra.core.android.main

import android.annotation.SuppressLint
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.tickerFlow
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.common.eventBus.common.CommonBusEvent
import com.seldetra.core.android.common.eventBus.common.CommonEventBus
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateStatus
import com.seldetra.core.android.common.network.model.raffle.RaffleOnlineItem
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.model.OnlineProduct
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.flow.Flow

/**
 * Repositories, buses and config are injected through the constructor, and productRepository is
 * internal so it can be reached from elsewhere in the module.
 */
class MainViewModel(
    private val categoryRepository: CategoryRepository,
    private val storeRepository: StoreRepository,
    private val raffleRepository: RaffleRepository,
    private val notificationRepository: NotificationRepository,
    private val mainRepository: MainRepository,
    private val wishListRepository: WishListRepository,
    internal val productRepository: ProductRepository, private val productConfig: ProductConfig,
    private val cartEventBus: CartEventBus,
    private val cartRepository: CartRepository,
    private val commonEventBus: CommonEventBus,
    private val userConsentDSRepository: UserConsentDSRepository
) : CoroutinesViewModel() {

    /**
     * Each pair below follows the same rule: the underscored MutableLiveData is internal and is
     * the one to write, while the public getter returns that same instance typed as LiveData so
     * callers outside the module can only observe.
     */
    internal val _categoriesLiveData = MutableLiveData<List<Category>>()
    val categoriesLiveData: LiveData<List<Category>>
        get() = _categoriesLiveData

    internal val _raffleConfirm = MutableLiveData<RafflePushData>()
    val raffleConfirm: LiveData<RafflePushData>
        get() = _raffleConfirm

    internal val _winConfirm = MutableLiveData<RafflePushData>()
    val winConfirm: LiveData<RafflePushData>
        get() = _winConfirm

    internal val _onlineProductConfirm = MutableLiveData<RafflePushData>()
    val onlineProductConfirm: LiveData<RafflePushData>
        get() = _onlineProductConfirm

    internal val _pushSubscribeConfirm = MutableLiveData<Boolean>()
    val pushSubscribeConfirm: LiveData<Boolean>
        get() = _pushSubscribeConfirm

    internal val _pushUnregisterConfirm = MutableLiveData<Boolean>()
    val pushUnregisterConfirm: LiveData<Boolean>
        get() = _pushUnregisterConfirm

    internal val _updatedCartCounter = MutableLiveData<Int>()
    val updatedCartCounter: LiveData<Int>
        get() = _updatedCartCounter

    internal val _salesTokenActivationStatus = MutableLiveData<SalesTokenActivateStatus>()
    val salesTokenActivationStatus: LiveData<SalesTokenActivateStatus>
        get() = _salesTokenActivationStatus

    internal val _salesTokenReActivationStatus = MutableLiveData<SalesTokenActivateStatus>()
    val salesTokenReActivationStatus: LiveData<SalesTokenActivateStatus>
        get() = _salesTokenReActivationStatus

    internal val _checkVersionInfo = MutableLiveData<Unit>()
    val checkVersionInfo: LiveData<Unit>
        get() = _checkVersionInfo

    internal val _onlineProductRemoved = MutableLiveData<Boolean>()
    val onlineProductRemoved: LiveData<Boolean>
        get() = _onlineProductRemoved

    internal val _salesTokenRemoved = MutableLiveData<Boolean>()
    val salesTokenRemoved: LiveData<Boolean>
        get() = _salesTokenRemoved

    internal val _onlineProductsLiveData = MutableLiveData<List<OnlineProduct>>()
    val onlineProductsLiveData: LiveData<List<OnlineProduct>>
        get() = _onlineProductsLiveData

    internal val _salesTokenLiveData = MutableLiveData<List<SalesToken>>()
    val salesTokenLiveData: LiveData<List<SalesToken>>
        get() = _salesTokenLiveData

    internal val _checkOnlineActiveList = MutableLiveData<Boolean>()
    val checkOnlineActiveList: LiveData<Boolean>
        get() = _checkOnlineActiveList

    internal val _checkNewCMSVersion = MutableLiveData<Boolean>()
    val checkNewCMSVersion: LiveData<Boolean>
        get() = _checkNewCMSVersion

    internal val _activeOnlineList = MutableLiveData<List<RaffleOnlineItem>?>()
    val activeOnlineList: LiveData<List<RaffleOnlineItem>?>
        get() = _activeOnlineList

    internal val _braintreeAuthToken = MutableLiveData<String>()
    val braintreeAuthToken: LiveData<String>
        get() = _braintreeAuthToken

    internal val _needRefreshPaymentToken = MutableLiveData<Boolean>()
    val needRefreshPaymentToken: LiveData<Boolean>
        get() = _needRefreshPaymentToken

    internal val _rafflePushData = MutableLiveData<List<RafflePushData>>()
    val rafflePushData: LiveData<List<RafflePushData>>
        get() = _rafflePushData

    /**
     * Unlike the other holders, this one starts with an explicit null value, so observers receive
     * null at once instead of waiting for a first value.
     */
    internal val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)
    val remoteConfig: LiveData<RemoteConfigResponse?>
        get() = _remoteConfig


    internal val _productAddedFromCart = MutableLiveData<Boolean>()
    val productAddedFromCart: LiveData<Boolean>
        get() = _productAddedFromCart

    internal val _productForAddingToCart = MutableLiveData<ProductItem>()
    val productForAddingToCart: LiveData<ProductItem>
        get() = _productForAddingToCart

    /**
     * Compose state rather than LiveData, so any composable that reads skuFromLink or sizeFromLink
     * recomposes on change; an empty string is the starting value before any link has been
     * handled.
     */
    private val skuFromLinkState = mutableStateOf("")
    private val sizeFromLinkState = mutableStateOf("")


    /**
     * The getter reads the state on every access, which is what registers a composable as a reader
     * of it.
     */
    val skuFromLink: String
        get() = skuFromLinkState.value

    private fun setSkuFromLink(skuLocal: String) {
        skuFromLinkState.value = skuLocal
    }

    val sizeFromLink: String
        get() = sizeFromLinkState.value

    private fun setSizeFromLink(sizeLocal: String) {
        sizeFromLinkState.value = sizeLocal
    }

    /**
     * Passes the raffle id along with the token; reActivateSalesToken uses the same repository
     * call with a null raffle id and a different collector.
     */
    fun activateSalesToken(salesToken: String, raffleId: String) {
        viewModelScope.launch {
            notificationRepository.activateSalesToken(salesToken, raffleId).collect(ActivateSalesTokenCollector(this@MainViewModel))
        }
    }

    /**
     * All of the work happens in addToCartFromDeepLinkBody, which receives this view model; a null
     * size is passed through unchanged.
     */
    fun addToCartFromDeepLink(sku: String, sizeValue: String?) {
        viewModelScope.launch {
            addToCartFromDeepLinkBody(sku , sizeValue,this@MainViewModel)
        }
    }

    fun addViewedProduct(sku: String) {
        viewModelScope.launch {
            mainRepository.addViewedProduct(sku).collect(AddViewedProductCollector)
        }
    }

    /**
     * Seconds become milliseconds as a Long because 1000L widens the product, so 30 becomes 30000L
     * and large values can't overflow Int.
     */
    fun checkActiveOnlineRaffle(delaySeconds: Int) {
        viewModelScope.launch {
            checkActiveOnlineRaffleBody(delaySeconds * 1000L,this@MainViewModel)
        }
    }

    fun checkNewCMSHomeVersion() {
        // The stored interval is read once per call, turned into a whole number with toInt, then
        // widened to Long before multiplying, so 120 becomes 120000 ms.
        val interval = UserStore.getHomePageUpdateInterval().toInt().toLong() * 1000
        viewModelScope.launch {
            checkNewCMSHomeVersionBody(interval,this@MainViewModel)
        }
    }

    fun checkVersionInfo() {
        viewModelScope.launch {
            // 5 * 60 * 1_000L is 300000 ms, five minutes; each call launches another collecting
            // coroutine, so calling this twice leaves two collectors running.
            tickerFlow(5 * 60 * 1_000L).collect(CheckVersionInfoCollector(this@MainViewModel))
        }
    }

    fun clearAllGreenRewardsData() {
        viewModelScope.launch {
            mainRepository.removeAllGreenRewardsData().collect(ClearAllGreenRewardsDataCollector)
        }
    }

    /**
     * emit suspends, so even this one-line bus event has to run inside a launched coroutine.
     */
    fun closeAddToCartDialog() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.CloseAddToCartDialog)
        }
    }

    /**
     * Only the push token and uid reach the repository; rafflePushData goes to the collector
     * together with this view model.
     */
    fun confirmOnlineProduct(
        rafflePushData: RafflePushData,
        pushToken: String,
        uid: String
    ) {
        viewModelScope.launch {
            raffleRepository.confirmOnlineProduct(pushToken, uid).collect(ConfirmOnlineProductCollector(this@MainViewModel, rafflePushData))
        }
    }

    fun confirmPushRaffle(rafflePushData: RafflePushData, pushToken: String, uid: String) {
        viewModelScope.launch {
            raffleRepository.confirmRaffle(pushToken, uid).collect(ConfirmPushRaffleCollector(this@MainViewModel, rafflePushData))
        }
    }

    /**
     * Same shape as confirmPushRaffle, but it calls confirmRaffleWin and uses its own collector.
     */
    fun confirmPushWinRaffle(
        rafflePushData: RafflePushData,
        pushToken: String,
        uid: String
    ) {
        viewModelScope.launch {
            raffleRepository.confirmRaffleWin(pushToken, uid).collect(ConfirmPushWinRaffleCollector(this@MainViewModel, rafflePushData))
        }
    }

    fun fetchBraintreeAuthToken() {
        viewModelScope.launch {
            mainRepository.getBraintreeAuthToken().collect(FetchBraintreeAuthTokenCollector(this@MainViewModel))
        }
    }

    fun getSalesToken() {
        viewModelScope.launch {
            notificationRepository.loadSalesTokens().collect(GetSalesTokenCollector(this@MainViewModel))
        }
    }

    /**
     * Each saved online product is removed when its SKU has no entry in the active list, or when a
     * matching entry is in STATE_STOP. Example: saved A and B, active list has only A stopped, so
     * A is removed as stopped and B as not found. A null active list removes every saved product,
     * while a null product list does nothing.
     */
    fun handleActiveOnlineRaffleList() {
        // Run it only after both lists have loaded.
        val activeList = _activeOnlineList.value
        val list = _onlineProductsLiveData.value

        list?.forEach {
            var isFound = false
            activeList?.forEach { raffle ->
                if (raffle.productSku == it.productSku) {
                    isFound = true
                    if (raffle.state == OnlineRaffleState.STATE_STOP)
                        // A removal launches its own coroutine and returns at once, so the loop
                        // never waits for a repository result.
                        removeProductRequest(it)
                }
            }
            if (!isFound) removeProductRequest(it)
        }
    }

    fun hideBannerSalesToken(salesToken: SalesToken) {
        viewModelScope.launch {
            notificationRepository.hideBannerSaleToken(salesToken).collect(HideBannerSalesTokenCollector(this@MainViewModel))
        }
    }

    /**
     * The cart total is fetched 3000 ms after the call; both arguments are passed as null.
     */
    fun loadAndUpdateProductCounter() {
        viewModelScope.launch {
            delay(3000)
            cartRepository.getCartTotal(null, null).collect(LoadAndUpdateProductCounterCollector(this@MainViewModel))
        }
    }

    /**
     * isEnableDripRollout is passed on as each loader's fromDB argument, while isEnableImageZoom
     * is used by only two of the four branches.
     */
    fun loadCategories(isEnableDripRollout: Boolean, isEnableImageZoom: Boolean) {
        // The category loader is picked by the internal app name. "VNDS" uses the VNDS loader.
        // Any other name loads nothing, and _isLoading is then never set.
        when (UserStore.getInternalApplicationName()) {
            "Seldetra" -> loadCategoriesSeldetra(isEnableDripRollout, isEnableImageZoom)
            "VNDS" -> loadCategoriesVNDS(isEnableDripRollout)
            "Plndr" -> loadCategoriesPlndr(isEnableDripRollout)
            "Karmaloop" -> loadCategoriesKarmaloop(isEnableDripRollout, isEnableImageZoom)
        }
    }

    /**
     * The lint check is suppressed here; _isLoading comes from CoroutinesViewModel and is set
     * through value, which must happen on the main thread before the coroutine starts.
     */
    @SuppressLint("NullSafeMutableLiveData")
    private fun loadCategoriesKarmaloop(fromDB: Boolean, isEnableImageZoom: Boolean) {
        // isEnableImageZoom only chooses which of two category type strings goes to the
        // repository: the first when true, the second when false.
        val categoryType = if (isEnableImageZoom) "karmaloop" else "kazbah"
        _isLoading.value = true

        viewModelScope.launch {

            categoryRepository.loadCategoriesKarmaloop(fromDB, categoryType).collect(LoadCategoriesKarmaloopCollector(this@MainViewModel))
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    private fun loadCategoriesPlndr(fromDB: Boolean) {
        _isLoading.value = true

        viewModelScope.launch {

            categoryRepository.loadCategoriesPLNDR(fromDB).collect(LoadCategoriesPlndrCollector(this@MainViewModel))
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    private fun loadCategoriesSeldetra(fromDB: Boolean, isEnableImageZoom: Boolean) {
        val categoryType = if (isEnableImageZoom) "athletic" else "fashion"
        // Same pattern as the other loaders: the loading flag is raised synchronously, then the
        // repository Flow is collected in the launched coroutine.
        _isLoading.value = true

        viewModelScope.launch {

            categoryRepository.loadCategoriesSeldetra(fromDB, categoryType).collect(LoadCategoriesSeldetraCollector(this@MainViewModel))
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    private fun loadCategoriesVNDS(fromDB: Boolean) {
        _isLoading.value = true

        viewModelScope.launch {

            categoryRepository.loadCategoriesVNDS(fromDB).collect(LoadCategoriesVNDSCollector(this@MainViewModel))
        }
    }

    fun loadOnlineProductRequests() {
        viewModelScope.launch {
            raffleRepository.getOnlineProductRequests().collect(LoadOnlineProductRequestsCollector(this@MainViewModel))
        }
    }

    fun loadOnlineRaffleList() {
        viewModelScope.launch {
            raffleRepository.getOnlineProductActiveList().collect(LoadOnlineRaffleListCollector(this@MainViewModel))
        }
    }

    /**
     * The SKU and size are stored before the request starts, with a null size saved as an empty
     * string, but the collector still receives the original selectedSize, which may be null.
     */
    fun loadProductFromAddingForLink(sku: String, selectedSize: String?) {
        setSkuFromLink(sku) // for saving from link
        setSizeFromLink(selectedSize ?: "")
        viewModelScope.launch {
            productRepository.loadProductDetail(sku).collect(LoadProductFromAddingForLinkCollector(selectedSize, this@MainViewModel))
        }
    }

    /**
     * The collector is handed this view model; the list type of _rafflePushData is what it can be
     * written to.
     */
    fun loadRafflePushData() {
        viewModelScope.launch {
            raffleRepository.loadRafflePushData().collect(LoadRafflePushDataCollector(this@MainViewModel))
        }
    }

    fun loadRemoteConfig() {
        viewModelScope.launch {
            mainRepository.getMainConfig().collect(LoadRemoteConfigCollector(this@MainViewModel))
        }
    }

    fun loadWishListShortList() {
        viewModelScope.launch {
            wishListRepository.loadWishListShortList().collect(WishListShortListCollector(this@MainViewModel))
        }
    }

    fun preLoadStoreLocator() {
        viewModelScope.launch {
            storeRepository.preloadStoreLocators().collect(PreLoadStoreLocatorCollector(this@MainViewModel))
        }
    }

    /**
     * Passing null as the raffle id is the only difference from activateSalesToken besides the
     * separate collector.
     */
    fun reActivateSalesToken(salesToken: String) {
        viewModelScope.launch {
            notificationRepository.activateSalesToken(salesToken, null).collect(ReActivateSalesTokenCollector(this@MainViewModel))
        }
    }

    fun refreshCart() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.RefreshCart)
        }
    }

    fun refreshRaffleDetail() {
        viewModelScope.launch {
            commonEventBus.emit(CommonBusEvent.RefreshRaffleDetail)
        }
    }

    /**
     * Subscribe, unsubscribe and update all go through notificationRepository with the push token
     * and uid.
     */
    fun registerPush(token: String, uid: String) {
        viewModelScope.launch {
            notificationRepository.pushSubscribe(token, uid).collect(RegisterPushCollector(this@MainViewModel))
        }
    }

    /**
     * The collector is passed as a plain reference without this view model, unlike most calls
     * here.
     */
    fun removeAllEnrolledRaffles() {
        viewModelScope.launch {
            raffleRepository.removeAllEnrolledRaffles().collect(RemoveAllEnrolledRafflesCollector)
        }
    }

    fun removeAllProductRequest() {
        viewModelScope.launch {
            raffleRepository.removeAllProductRequest().collect(RemoveAllProductRequestCollector(this@MainViewModel))
        }
    }

    fun removeAllSalesTokens() {
        viewModelScope.launch {
            notificationRepository.removeAllSaleTokens().collect(RemoveAllSalesTokensCollector(this@MainViewModel))
        }
    }

    fun removeFromViewedProduct(sku: String) {
        viewModelScope.launch {
            mainRepository.removeFromViewedProduct(sku).collect(RemoveFromViewedProductCollector)
        }
    }

    /**
     * handleActiveOnlineRaffleList calls this once per product, and each call launches
     * independently, so several removals can be in flight with no set order.
     */
    fun removeProductRequest(onlineProduct: OnlineProduct) {
        viewModelScope.launch {
            raffleRepository.removeProductRequest(onlineProduct).collect(RemoveProductRequestCollector(this@MainViewModel))
        }
    }

    fun removeRafflePushData(raffleId: String) {
        viewModelScope.launch {
            raffleRepository.deleteRafflePushData(raffleId).collect(RemoveRafflePushDataCollector)
        }
    }

    fun removeSalesToken(salesToken: SalesToken, hasPurchase: Boolean) {
        viewModelScope.launch {
            notificationRepository.removeSaleToken(salesToken, hasPurchase).collect(RemoveSalesTokenCollector(this@MainViewModel))
        }
    }

    fun removeWishListShort() {
        viewModelScope.launch {
            wishListRepository.removeAllWishList().collect(RemoveWishListShortCollector)
        }
    }

    /**
     * Written synchronously through value, so it must be called on the main thread; it does not
     * contact any repository.
     */
    fun setConfirmRaffle(rafflePushData: RafflePushData) {
        _raffleConfirm.value = rafflePushData
    }

    /**
     * The repository Flow is exposed as it is; null is part of its type, so collectors must handle
     * a null value.
     */
    val consentAcceptedAll: Flow<Boolean?> =  userConsentDSRepository.consentAcceptedAll

    /**
     * Forwarded to the repository by position in this exact order; all ten are Boolean, so
     * swapping two arguments would still compile while storing the wrong consent.
     */
    fun setConsentStatus(
        acceptedAll: Boolean,
        denyAll: Boolean,
        acceptedAllGroupFunctional: Boolean,
        acceptedAllGroupMarketing: Boolean,
        acceptedServiceBugSnag: Boolean,
        acceptedServiceFacebook: Boolean,
        acceptedServiceGoogleAnalytics: Boolean,
        acceptedServiceAppsFlyer: Boolean,
        acceptedServiceMixpanel: Boolean,
        acceptedServiceSelrotia: Boolean
    ) {
        viewModelScope.launch {
            userConsentDSRepository.setConsentStatus(
                 acceptedAll ,
                 denyAll ,
                 acceptedAllGroupFunctional,
                 acceptedAllGroupMarketing,
                 acceptedServiceBugSnag,
                 acceptedServiceFacebook ,
                 acceptedServiceGoogleAnalytics,
                 acceptedServiceAppsFlyer ,
                 acceptedServiceMixpanel,
                 acceptedServiceSelrotia
            )
        }
    }

    fun showMergeCartError() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.CartMergeError)
        }
    }

    /**
     * A null product list is forwarded inside CartMergeComplete as it is, with no empty-list
     * substitute.
     */
    fun showMergeCartResult(products: List<CartProductItem>?) {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.CartMergeComplete(products))
        }
    }

    /**
     * Start, complete and error are separate bus events, so listeners see the merge lifecycle only
     * when callers emit them in that order.
     */
    fun showMergeCartStart() {
        viewModelScope.launch {
            cartEventBus.emit(CartBusEvent.CartMergeStart)
        }
    }

    /**
     * Unsubscribing also needs authToken, which subscribe and update don't take.
     */
    fun unregisterPush(token: String, uid: String, authToken: String) {
        viewModelScope.launch {
            notificationRepository.pushUnsubscribe(token, uid, authToken).collect(UnregisterPushCollector(this@MainViewModel))
        }
    }

    /**
     * Unlike registerPush and unregisterPush, this collector takes no reference to this view
     * model.
     */
    fun updatePush(token: String, uid: String) {
        viewModelScope.launch {
            notificationRepository.pushUpdate(token, uid).collect(UpdatePushCollector)
        }
    }
}
