/*
 * Keeps the product page's state in public holders: a StateFlow for loading and LiveData for
 * refresh, the unauthorized message, the product item, and the lists, totals and token loaded for
 * it. All holders are exposed mutable, so any code holding this view model can write them;
 * isLoading only narrows the type of one.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.seldetra.core.android.reviews.repo.ReviewsRepository
import com.seldetra.core.android.search.repo.SearchSpringRepository
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the Compose product page. The result collectors of this package write these holders;
 * the page reads the loading flag as a StateFlow.
 */
class ProductDetailViewModel(
    private val reviewsRepository: ReviewsRepository,
    private val productRepository: ProductRepository,
    private val raffleRepository: RaffleRepository,
    private val notificationRepository: NotificationRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val wishListRepository: WishListRepository,
    private val searchSpringRepository: SearchSpringRepository,
    private val productConfig: ProductConfig,
    private val uiConfig: UIConfig
) : ViewModel() {

    /**
     * Starts false, so no loader shows until a writer sets it; a StateFlow ignores a write equal
     * to its current value.
     */
    val _isLoading = MutableStateFlow(false)
    /**
     * These LiveData holders start with no value, so observers get nothing until the first set or
     * post.
     */
    val _isPageRefresh = MutableLiveData<Boolean>()
    val _unauthorized = MutableLiveData<String>()
    /**
     * Nullable, so null can be stored to clear the product, which differs from never having been
     * set.
     */
    val _productItemLiveData = MutableLiveData<ProductItem?>()
    /**
     * Typed Any?, so readers must cast what they get and the compiler checks nothing about what is
     * stored.
     */
    val _notifyProducts = MutableLiveData<Any?>()
    val _onlineProductRegistered = MutableLiveData<Any?>()
    val _relatedProductsLiveData = MutableLiveData<Any?>()
    val _recommendProductsLiveData = MutableLiveData<Any?>()
    val _cartTotalLiveData = MutableLiveData<Any?>()
    val _salesTokenLiveData = MutableLiveData<Any?>()
    val _wishListShortLiveData = MutableLiveData<Any?>()
    val _reviewsLiveData = MutableLiveData<Any?>()

    /**
     * Returns the same MutableStateFlow typed as StateFlow; callers still see every write made
     * through _isLoading.
     */
    fun isLoading(): StateFlow<Boolean> = _isLoading
}
