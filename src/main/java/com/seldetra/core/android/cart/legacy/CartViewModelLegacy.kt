/*
 * Holds state for the legacy cart screen, filled from CartRepository flows. Each action launches a
 * collection in viewModelScope and runs every emission through resultCollector, which sets the
 * loading, error and unauthorized values. The success callback of a change calls loadCartTotal,
 * and its success replaces totals, lines and count together. Failures leave the last totals on
 * screen.
 */
package com.seldetra.core.android.cart.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.order.UpdateQTYProductAction
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.store.repo.StoreRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The legacy cart screen's state: the server's totals for the current quote (guest or customer)
 * and its lines, reloaded after every change (quantity, removal, coupon, gift card).
 */
class CartViewModelLegacy(
    private val addressBookRepository: AddressBookRepository,
    private val categoryRepository: CategoryRepository,
    private val profileRepository: ProfileRepository,
    private val cartRepository: CartRepository,
    private val storeRepository: StoreRepository,
    private val productRepository: ProductRepository,
) : CoroutinesViewModel() {

    private val _cartTotal = MutableLiveData<CartTotal?>()
    private val _cartItems = MutableLiveData<List<CartProductItem>>()
    private val _itemCount = MutableLiveData<Int>()

    val cartTotal: LiveData<CartTotal?> get() = _cartTotal
    val cartItems: LiveData<List<CartProductItem>> get() = _cartItems
    val itemCount: LiveData<Int> get() = _itemCount

    fun loadCartTotal() {
        viewModelScope.launch {
            // Each call starts its own collection, so overlapping reloads can finish in either
            // order, and the last success written wins.
            cartRepository.getCartTotal(null, null).collect(resultCollector { total ->
                _cartTotal.value = total
                // A null line list becomes empty and a null quantity becomes 0, so observers never
                // receive null from these two.
                _cartItems.value = total.productItems.orEmpty()
                _itemCount.value = total.itemQTY ?: 0
            })
        }
    }

    fun applyCoupon(code: String) {
        // The payload of a successful change is ignored. The new totals come from the reload it
        // starts.
        viewModelScope.launch { cartRepository.applyPromoCode(code).collect(resultCollector<Any?> { loadCartTotal() }) }
    }

    fun applyGiftCard(code: String) {
        viewModelScope.launch { cartRepository.applyGiftCard(code).collect(resultCollector<Any?> { loadCartTotal() }) }
    }

    fun applyRewardPoints() {
        viewModelScope.launch { cartRepository.applyRewardPoints().collect(resultCollector<Any?> { loadCartTotal() }) }
    }

    fun changeQty(item: CartProductItem, action: UpdateQTYProductAction) {
        viewModelScope.launch { cartRepository.updateQTYForCart(item, action).collect(resultCollector<Any?> { loadCartTotal() }) }
    }

    fun removeItem(item: CartProductItem) {
        // A line without an itemId stops here, with no request, no loading flag and no message.
        val itemId = item.itemId ?: return
        viewModelScope.launch { cartRepository.removeProductFromCart(itemId).collect(resultCollector<Any?> { loadCartTotal() }) }
    }

    /**
     * For example, Loading followed by Success sets loading to true, then to false, then runs
     * onSuccess. RequireAppUpdate only clears loading.
     */
    private fun <T> resultCollector(onSuccess: (T) -> Unit) = FlowCollector<BaseResult<T>> { value ->
        when (value) {
            is BaseResult.Loading -> _isLoading.value = true
            is BaseResult.Success -> {
                _isLoading.value = false
                onSuccess(value.data)
            }
            is BaseResult.Error -> {
                _isLoading.value = false
                _errorMessage.value = value.message
            }
            is BaseResult.RequireAuthorization -> {
                _isLoading.value = false
                // Authorization failures go to the unauthorized value rather than to the error
                // message.
                _unauthorized.value = value.message
            }
            is BaseResult.RequireAppUpdate -> _isLoading.value = false
        }
    }
}
