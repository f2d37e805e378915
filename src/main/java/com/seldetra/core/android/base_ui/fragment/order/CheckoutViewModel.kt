/*
 * Backs a checkout screen by loading cart totals, the country list, two CMS block lists and the
 * newsletter subscription status from injected repositories. Each load launches in viewModelScope,
 * collects a repository flow of BaseResult values and publishes successful data through read-only
 * LiveData backed by private mutable fields. All loads except the subscription status set the
 * inherited _isLoading flag true before launching and false once a non-Loading result arrives. The
 * newsletter choice lives in Compose state, and the remote config should be passed to
 * onSetNewsLetterConfig before loadSubscribeStatus, so that a DEFAULT status can fall back to the
 * config's defaultValue.
 */
package com.seldetra.core.android.base_ui.fragment.order

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.cart.repo.CartRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.newsLetterSubscription.SubscribeStatus
import com.seldetra.core.android.profile.repo.ProfileRepository

import kotlinx.coroutines.launch

class CheckoutViewModel(
    private val addressBookRepository: AddressBookRepository,
    private val categoryRepository: CategoryRepository,
    private val cartRepository: CartRepository,
    private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {

    /**
     * Each private mutable field is exposed only as LiveData through a getter below, so only this
     * class writes the values.
     */
    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    private val _blockTopListItems = MutableLiveData<List<CMSBlockListItem>?>()
    private val _blockSunbitListItems = MutableLiveData<List<CMSBlockListItem>?>()
    private val _cartTotal = MutableLiveData<CartTotal>()
    private val _subscribeStatus = MutableLiveData<SubscribeStatus>()
    /**
     * Stays null until onSetNewsLetterConfig receives a config that contains a newsletterCheckout
     * section.
     */
    private val _newsLetterConfig = MutableLiveData<RCNewsletterCheckout>()
    /**
     * Held as Compose state rather than LiveData, so composables that read isNewLetterSubscribe
     * recompose when the choice changes; it starts as false.
     */
    private val newLetterSubscribeState = mutableStateOf(false)

    private fun setNewLetterSubscribe(isSubscribe: Boolean) {
        newLetterSubscribeState.value = isSubscribe
    }

    fun isNewLetterSubscribe(): Boolean = newLetterSubscribeState.value

    val blockSunbitListItem: LiveData<List<CMSBlockListItem>?>
        get() = _blockSunbitListItems

    val blockTopListItem: LiveData<List<CMSBlockListItem>?>
        get() = _blockTopListItems

    val cartTotal: LiveData<CartTotal>
        get() = _cartTotal

    val countries: LiveData<List<CountryWithRegions>>
        get() = _countries

    // Only reported when the newsletter checkout option is enabled in the remote config
    fun getIsSubscribedToNewsLetter(): Boolean? {
        // With no config set yet, or with isEnabled false, the result is null; with isEnabled true
        // it returns the current choice, for example false before any status or user input
        // arrives.
        if (_newsLetterConfig.value?.isEnabled == true) return isNewLetterSubscribe()
        return null
    }

    val newsLetterConfig: LiveData<RCNewsletterCheckout>
        get() = _newsLetterConfig

    val subscribeStatus: LiveData<SubscribeStatus>
        get() = _subscribeStatus

    fun loadCartTotal(addressBookItem: AddressBookItem?, methodItem: ShippingMethodItem?) {

        // Set synchronously, before the coroutine starts, so observers see loading before the
        // repository emits anything.
        _isLoading.value = true

        viewModelScope.launch {

            // A null address or shipping method is passed to the repository unchanged. Every
            // non-Loading branch clears the loading flag, but only Error also forwards its message
            // to _errorMessage.
            cartRepository.getCartTotal(addressBookItem, methodItem).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _cartTotal.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun loadMagentoCountries() {

        // Same pattern as loadCartTotal, except that the loading flag is cleared once, ahead of
        // the when, for any non-Loading result.
        _isLoading.value = true

        viewModelScope.launch {

            addressBookRepository.getCountries().collect { result ->
                if (result !is BaseResult.Loading) _isLoading.value = false
                when (result) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        // Only a successful result replaces the list; Error and RequireAppUpdate
                        // leave the previous countries in place.
                        _countries.value = result.data
                    }
                    is BaseResult.Error -> {

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Unlike the other loads, this one never touches the loading flag, so it runs without a
     * loading indicator.
     */
    fun loadSubscribeStatus(userEmail: String) {
        viewModelScope.launch {

            profileRepository.getSubscribeToNewsLetterStatus(userEmail).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        // DEFAULT means the server gives no explicit status, so the remote config
                        // decides: defaultValue true makes the choice true, and a missing config
                        // gives false. Any other status makes the choice true only when it is
                        // SUBSCRIBED.
                        if (result.data == SubscribeStatus.DEFAULT) {
                            val subscribeStatus = _newsLetterConfig.value?.defaultValue ?: false
                            onSetSubscribe(subscribeStatus)
                        } else {
                            onSetSubscribe(result.data == SubscribeStatus.SUBSCRIBED)
                        }

                        // Published after the choice is updated, so observers of subscribeStatus
                        // already see the matching value from isNewLetterSubscribe.
                        _subscribeStatus.value = result.data
                    }
                    is BaseResult.Error -> {

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Uses the same repository call as loadTopCmsBlock and differs only in which LiveData receives
     * the result; non-success results are dropped after the loading flag is cleared.
     */
    fun loadSunbitCmsBlock(id: String) {
        _isLoading.value = true

        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                if (result !is BaseResult.Loading) _isLoading.value = false
                when (result) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        _blockSunbitListItems.value = result.data
                    }
                    is BaseResult.Error -> {

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    /**
     * The result goes to blockTopListItem. Running this alongside loadSunbitCmsBlock shares one
     * loading flag, so whichever finishes first clears it.
     */
    fun loadTopCmsBlock(id: String) {
        _isLoading.value = true

        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                if (result !is BaseResult.Loading) _isLoading.value = false
                when (result) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        _blockTopListItems.value = result.data
                    }
                    is BaseResult.Error -> {

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    /**
     * A null config, or one without the nested newsletterCheckout section, leaves any config that
     * was set earlier unchanged.
     */
    fun onSetNewsLetterConfig(config: RemoteConfigResponse?) {
        config?.data?.account?.newsletterCheckout?.let { newsletterCheckout ->
            _newsLetterConfig.value = newsletterCheckout
        }
    }

    /**
     * Public entry point for the user's toggle. loadSubscribeStatus also calls it, so a status
     * that arrives later overwrites whatever the user had chosen.
     */
    fun onSetSubscribe(isSubscribe: Boolean) {
        setNewLetterSubscribe(isSubscribe)
    }

}
