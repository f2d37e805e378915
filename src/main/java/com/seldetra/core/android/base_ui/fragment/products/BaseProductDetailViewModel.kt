/*
 * Backs a product detail screen by turning repository flows into LiveData the UI observes, and by
 * building bundle subtotal text locally. Most methods that load data launch a coroutine in
 * viewModelScope, collect a repository flow and post each emission to a private MutableLiveData
 * exposed read-only. Several of them share the _isLoading flag: they set it before launching and
 * clear it on the first emission. The raffle enrollment list is driven by a trigger LiveData
 * through switchMap, so it loads only after loadRaffleEnrollData and only while it is observed.
 * Subtotal strings come from preEstimateSubtotal, for a primary product with picked suggestions
 * and sales rules, and from preEstimateSubtotalBundle, for bundle options.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.BundleProductOption
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import java.security.SecureRandom
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class BaseProductDetailViewModel(
    private val reviewsRepository: ReviewsRepository,
    private val productRepository: ProductRepository,
    private val raffleRepository: RaffleRepository,
    private val notificationRepository: NotificationRepository,
    private val wishListRepository: WishListRepository,
    private val searchSpringRepository: SearchSpringRepository,
    private val categoryRepository: CategoryRepository,
    private val cartRepository: CartRepository
) : CoroutinesViewModel() {

    /**
     * The related, recommended, token, wish list, notify and CMS block fields are typed Any?, so
     * each holds whatever the matching repository flow emits, unchanged.
     */
    private val _relatedProductsLiveData = MutableLiveData<Any?>()
    val relatedProductLiveData: LiveData<Any?>
        get() = _relatedProductsLiveData

    private val _recommendProductsLiveData = MutableLiveData<Any?>()
    val recommendProductsLiveData: LiveData<Any?>
        get() = _recommendProductsLiveData

    /**
     * Starts with an empty ReviewsModelView so an observer gets a non-null value before
     * getUserReviews posts anything.
     */
    private val _reviewsLiveData = MutableLiveData<Any?>(ReviewsModelView())
    val reviewsLIveData: LiveData<Any?>
        get() = _reviewsLiveData

    private val _preEstimatedSubtotal = MutableLiveData<String?>()
    val preEstimatedSubtotal: LiveData<String?>
        get() = _preEstimatedSubtotal

    private val _bundleOptionsSubtotal = MutableLiveData<String?>()
    val bundleOptionsSubtotal: LiveData<String?>
        get() = _bundleOptionsSubtotal

    /**
     * Internal rather than private, and written by both registerOnlineProduct and
     * loadOnlineProductRequests, so observers cannot tell which call produced the latest value.
     */
    internal val _onlineProductRegistered = MutableLiveData<Any?>()
    val onlineProductRegistered: LiveData<Any?>
        get() = _onlineProductRegistered

    /**
     * Fired by loadRaffleEnrollData. Its value is only a signal for raffleEnrolledList.
     */
    private val _loadEnrollDataTrigger = MutableLiveData<Unit>()

    private val _salesTokenLiveData = MutableLiveData<Any?>()
    val salesTokenLiveData: LiveData<Any?>
        get() = _salesTokenLiveData

    private val _wishListShortLiveData = MutableLiveData<Any?>()
    val wishListShortLiveData: LiveData<Any?>
        get() = _wishListShortLiveData

    private val _notifyProducts = MutableLiveData<Any?>()
    val notifyProduct: LiveData<Any?>
        get() = _notifyProducts

    private val _relatedProductMVS =
        MutableLiveData<List<RelatedProductMV>?>(null)

    val relatedProductMVS: LiveData<List<RelatedProductMV>?>
        get() = _relatedProductMVS

    private val _blockTopListItems = MutableLiveData<Any?>()
    val blockTopListItem: LiveData<Any?>
        get() = _blockTopListItems

    private val _blockSunbitListItems = MutableLiveData<Any?>()
    val blockSunbitListItem: LiveData<Any?>
        get() = _blockSunbitListItems

    // Reloads the raffle enrollment data every time the trigger fires
    val raffleEnrolledList: LiveData<Any?> = _loadEnrollDataTrigger.switchMap {
        // switchMap builds a new liveData block on each trigger and drops the previous one, so a
        // repeated trigger restarts collection. The block runs only while raffleEnrolledList has
        // an active observer.
        liveData(EmptyCoroutineContext) {
            raffleRepository.getRaffleEnrolledList().collect { emit(it) }
        }
    }

    private val _needRecoveryCart = MutableLiveData<Int>()
    val needRecoveryCart: LiveData<Int>
        get() = _needRecoveryCart

    private val _readyToGooglePay = MutableLiveData<Int>()
    val readyToGooglePay: LiveData<Int>
        get() = _readyToGooglePay

    fun loadProductRelatedLinks(productSku: String) {
        // The flag is cleared on the flow's first emission, so it stays true if the flow completes
        // without emitting.
        _isLoading.value = true
        viewModelScope.launch {
            // Each call launches its own collector alongside any still running, and all of them
            // post to the same LiveData.
            productRepository.getRelatedProducts(productSku).collect {
                _isLoading.postValue(false)
                _relatedProductsLiveData.postValue(it)
            }
        }
    }

    fun loadRecommendProduct(productSku: String) {
        viewModelScope.launch {
            searchSpringRepository.loadRecommend(productSku).collect {
                _recommendProductsLiveData.postValue(it)
            }
        }
    }

    fun getUserReviews(sku: String) {
        _isLoading.value = true
        viewModelScope.launch {
            reviewsRepository.fetchReviewsList(sku).collect {
                _isLoading.postValue(false)
                _reviewsLiveData.postValue(it)
            }
        }
    }

    /**
     * Builds the bundle subtotal text from the primary product and the suggested products the user
     * picked. An item counts only when both its size and its ProductItem are non-null. Discounts
     * apply only when the primary is selected, and only the first sales rule is read. The discount
     * tier must have a qtyNeed equal to the number of counted suggestions, not counting the
     * primary. The first matching tier posts its text and returns; otherwise the plain total is
     * posted.
     */
    fun preEstimateSubtotal(
        selectedProductItem: ProductItem?,
        selectedProductSize: ProductSize?,
        selectedSuggestProducts: List<RelatedProductMV>?
    ) {
        var bundleTotal = 0.0 // Holds total cost of bundle items
        var savings = 0.0 // Holds the amount saved

        // Uses minPrice only when it is positive and below price, and null values count as 0.0.
        // For price 100 and minPrice 80 the result is 80; for minPrice 0 or 120 it is 100.
        fun ProductItem.effectivePrice(): Double {
            val min = this.minPrice ?: 0.0
            val price = this.price ?: 0.0
            return if (min > 0.0 && min < price) min else price
        }

        val hasSelectedPrimary = selectedProductSize != null && selectedProductItem != null
        if (hasSelectedPrimary) {
            bundleTotal += selectedProductItem!!.effectivePrice()
        }

        selectedSuggestProducts?.forEach { related ->
            if (related.selectedSize != null && related.productItem != null) {
                bundleTotal += related.productItem!!.effectivePrice()
            }
        }
        // Counts with the same condition as the loop above, so actualCount matches the items added
        // to bundleTotal.
        val actualCount = selectedSuggestProducts?.count {
            it.selectedSize != null && it.productItem != null
        } ?: 0

        // Find applicable bundle discount (if any) based on the number of selected suggested products
        if (hasSelectedPrimary) {
            selectedProductItem?.relatedSalesRules?.let { salesRules ->
                if (salesRules.isNotEmpty()) {
                    val applicableRule = salesRules[0]
                    // equals with ignoreCase false makes the type match case-sensitive. Any other
                    // type string falls through to the undiscounted total.
                    if (applicableRule.type.equals("simple_percent", false)) {
                        applicableRule.discounts?.forEach { discount ->
                            val qty = discount.qtyNeed
                            val percent = discount.discount
                            if (qty != null && percent != null && qty == actualCount) {
                                if (hasSelectedPrimary) {
                                    // Example: a primary with effective price 80 and one
                                    // suggestion at 50 give bundleTotal 130 and actualCount 1. A
                                    // tier with qtyNeed 1 and discount 10 saves 8.00 + 5.00 and
                                    // posts "Bundle total: $117.00 (saved $13.00)".
                                    savings += calculatePercentageV2(
                                        selectedProductItem!!.effectivePrice(),
                                        percent
                                    )
                                }
                                selectedSuggestProducts?.forEach { related ->
                                    if (related.selectedSize != null && related.productItem != null) {
                                        savings += calculatePercentageV2(
                                            related.productItem!!.effectivePrice(),
                                            percent
                                        )
                                    }
                                }
                                val finalBundleTotal = bundleTotal - savings
                                val total = String.format(Locale.ENGLISH, "%.2f", finalBundleTotal)
                                val savedFormatted = String.format(Locale.ENGLISH, "%.2f", savings)
                                // The first $ of "$${...}" is a literal dollar sign placed before
                                // the template value.
                                onSetPreEstimatedSubtotal("Bundle total: $${total} (saved $${savedFormatted})")
                                return
                            }
                            savings = 0.0 // Reset savings for next iteration
                        }
                    } else if (applicableRule.type.equals("simple_amount", false)) {
                        applicableRule.discounts?.forEach { discount ->
                            val qty = discount.qtyNeed
                            val amount = discount.discount
                            if (qty != null && amount != null && qty == actualCount) {
                                // Here the tier's discount is a flat amount taken off the whole
                                // bundle once, not per item. For example, 130 with amount 15 gives
                                // "Bundle total: $115.00 (saved $15.00)".
                                val finalBundleTotal = bundleTotal - amount
                                val total = String.format(Locale.ENGLISH, "%.2f", finalBundleTotal)
                                val savedFormatted = String.format(Locale.ENGLISH, "%.2f", amount)
                                onSetPreEstimatedSubtotal("Bundle total: $${total} (saved $${savedFormatted})")
                                return
                            }
                        }
                    }
                }
            }
        }

        // Reached when there is no primary, no rules, an unknown rule type or no tier matching the
        // count.
        val total = String.format(Locale.ENGLISH, "%.2f", bundleTotal)
        onSetPreEstimatedSubtotal("Bundle total: $$total")
    }

    private fun calculatePercentage(subTotalAmount: Double, percentage: Double) =
        (subTotalAmount * percentage) / 100.0

    private fun calculatePercentageV2(subTotalAmount: Double, percentage: Double) =
        String.format(Locale.ENGLISH, "%.2f", (subTotalAmount * percentage) / 100.0).toDouble()

    fun onSetPreEstimatedSubtotal(subtotalFormatted: String?) {
        // postValue lets the text be set from any thread. A later post made before dispatch
        // replaces an earlier one.
        _preEstimatedSubtotal.postValue(subtotalFormatted)
    }

    fun loadRaffleEnrollData() {
        _loadEnrollDataTrigger.postValue(Unit)
    }

    fun getSalesToken() {
        viewModelScope.launch {
            notificationRepository.loadSalesTokens().collect {
                _salesTokenLiveData.postValue(it)
            }
        }
    }

    fun loadSavedWishListShort() {
        viewModelScope.launch {
            wishListRepository.loadSavedWishListShortListAsFlow().collect {
                _wishListShortLiveData.postValue(it)
            }
        }
    }

    fun setRelatedProductsMVS(items: List<RelatedProductMV>?) {
        // A null list is ignored, so the previously posted list stays published.
        items?.let {
            _relatedProductMVS.postValue(
                it
            )
        }
    }

    /**
     * The top and Sunbit loaders call the same repository method but post to separate LiveData, so
     * both blocks can load independently while sharing the _isLoading flag.
     */
    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                _isLoading.postValue(false)
                _blockTopListItems.postValue(it)
            }
        }
    }

    fun loadSunbitCmsBlock(id: String) {
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect {
                _isLoading.postValue(false)
                _blockSunbitListItems.postValue(it)
            }
        }
    }

    fun needRecoveryCart() {
        // A random Int gives each call a fresh value for observers. The number itself carries no
        // meaning, and the same holds for _readyToGooglePay.
        _needRecoveryCart.value = SecureRandom().nextInt()
    }

    fun recoveryCart() {
        _isLoading.value = true
        viewModelScope.launch {
            // Emissions are only used to clear the loading flag; their values are not stored.
            productRepository.recoveryFastShoppingCart().collect {
                _isLoading.postValue(false)
            }
        }
    }

    fun checkCartForFastCheckout() {
        _isLoading.value = true
        viewModelScope.launch {
            // collect suspends until the cart total flow completes, so onSetReadyToGooglePay runs
            // only after that, and only if the flow completes without throwing. The totals
            // themselves are discarded.
            cartRepository.getCartTotal(null, null).collect {
                _isLoading.postValue(false)
            }
            onSetReadyToGooglePay()
        }
    }

    fun onSetReadyToGooglePay() {
        _readyToGooglePay.value = SecureRandom().nextInt()
    }

    /**
     * Adds an option's price once for every selected size, so an option priced 25.5 with two
     * selected sizes adds 51.00. A total of zero, including one from an empty list, posts null
     * instead of a string.
     */
    fun preEstimateSubtotalBundle(bundleProducts: List<BundleProductOption>) {
        var total = 0.00
        for (item in bundleProducts) {
            for (size in item.sizes) {
                if (size.isSelected) {
                    total += item.price.toDouble()
                }
            }
        }
        if (total > 0.00) {
            val formatted = String.format(Locale.ENGLISH, "%.2f", total)
            onSetBundleOptionsSubtotal(formatted)
        } else {
            onSetBundleOptionsSubtotal(null)
        }
    }

    fun onSetBundleOptionsSubtotal(preEstimatedSubtotal: String?) {
        _bundleOptionsSubtotal.postValue(preEstimatedSubtotal)
    }

    fun loadNotifyProducts(notifyProductID: NotifyProduct?) {
        viewModelScope.launch {
            productRepository.loadNotifyProducts(notifyProductID).collect {
                _notifyProducts.postValue(it)
            }
        }
    }

    fun registerOnlineProduct(
        code: String,
        selectedSize: String,
        uid: String,
        token: String,
        productItem: ProductItem,
        sizeSku: String
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            raffleRepository.registerProductOnline(
                code, "", selectedSize, uid, token, productItem, sizeSku
            ).collect {
                _isLoading.postValue(false)
                _onlineProductRegistered.postValue(it)
            }
        }
    }

    fun loadOnlineProductRequests(
        productSize: List<ProductSize>,
        productSku: String
    ) {
        // Unlike registerOnlineProduct, this call does not touch the _isLoading flag.
        viewModelScope.launch {
            raffleRepository.getOnlineProductRequest(productSize, productSku).collect {
                _onlineProductRegistered.postValue(it)
            }
        }
    }

    fun removeFromWishList(sku: String) {
        viewModelScope.launch {
            // Each emission starts a new loadSavedWishListShort coroutine, so
            // wishListShortLiveData is refreshed after the change.
            wishListRepository.removeFromWishList(sku).collect {
                loadSavedWishListShort()
            }
        }
    }

    fun addToWishList(sku: String) {
        viewModelScope.launch {
            // Refreshes the short wish list after each emission, the same way removeFromWishList
            // does.
            wishListRepository.addToWishList(sku).collect {
                loadSavedWishListShort()
            }
        }
    }
}
