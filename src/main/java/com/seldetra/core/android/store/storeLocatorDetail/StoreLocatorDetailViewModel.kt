/*
 * Holds a store detail screen's state in three LiveData streams: the selected store, its events,
 * and whether it is the user's saved store. Each load launches a coroutine in viewModelScope that
 * collects a repository flow and writes state only on Success. Loading, Error and RequireAppUpdate
 * are ignored, and RequireAuthorization sets _unauthorized to a sign-in message. changeMyStore and
 * deselectMyStore write the saved code in UserStore and update isMyStore, calling the repository
 * only when UserStore.checkUser() is true.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreContent
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch

/**
 * storeRepository supplies every flow; uiConfig is read only to gate event loading.
 */
class StoreLocatorDetailViewModel(
    private val storeRepository: StoreRepository,
    private val uiConfig: UIConfig
) : CoroutinesViewModel() {

    /**
     * Both the load methods and the change and deselect methods write this flag, so whichever runs
     * last decides its value.
     */
    private val _isMyStore = MutableLiveData<Boolean>()

    private val _storeEvents = MutableLiveData<StoreContent>()
    private val _selectedStore = MutableLiveData<StoreLocatorItems>()

    /**
     * These are read-only views of the backing fields; values are set only inside this class.
     */
    val selectedStore: LiveData<StoreLocatorItems>
        get() = _selectedStore

    val storeEvents: LiveData<StoreContent>
        get() = _storeEvents

    val isMyStore: LiveData<Boolean>
        get() = _isMyStore

    fun loadStoreByCode(storeCode: String) {
        viewModelScope.launch {
            // Each call starts its own collector and does not cancel earlier ones, so Success
            // results from several calls can arrive in any order.
            storeRepository.loadStoreLocatorByStoreCode(storeCode).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> {
                        val myStoreCode = UserStore.getMyStoreCode()!!
                        // A blank saved code never counts as a match. For example, saved "A12" and
                        // loaded "A12" gives true, while saved "" gives false even when the loaded
                        // code is also blank.
                        if (!myStoreCode.isBlank() && myStoreCode == result.data.storeCode) {
                            _isMyStore.value = true
                        } else {
                            _isMyStore.value = false
                        }
                        // The flag is set before the store, so observers of selectedStore see an
                        // up-to-date isMyStore.
                        _selectedStore.value = result.data
                    }
                    is BaseResult.Error -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                }
            }
        }
    }

    fun loadStoreByStoreId(storeId: String) {
        viewModelScope.launch {
            storeRepository.loadStoreByStoreId(storeId).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> {
                        // Here the saved code may be null and there is no blank check. Saved "A12"
                        // against loaded "B07" gives false.
                        val myStoreCode = UserStore.getMyStoreCode()
                        if (myStoreCode == result.data.storeCode) {
                            _isMyStore.value = true
                        } else {
                            _isMyStore.value = false
                        }
                        _selectedStore.value = result.data
                    }
                    is BaseResult.Error -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                }
            }
        }
    }

    fun loadStoreEvents(storeId: String) {
        // Only the "Seldetra" app loads events; elsewhere storeEvents never emits.
        if (uiConfig.appInternalName != "Seldetra") {
            return
        }
        viewModelScope.launch {
            // A Success replaces the whole StoreContent. A failed call or a different storeId
            // leaves the previous events in place.
            storeRepository.loadStoreEvents(storeId).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {}
                    is BaseResult.Success -> _storeEvents.value = result.data
                    is BaseResult.Error -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                }
            }
        }
    }

    /**
     * In both branches the saved code and the flag change at once, so the UI updates before any
     * repository call finishes.
     */
    fun changeMyStore(storeCode: String) {
        if (UserStore.checkUser()) {
            UserStore.setMyStoreCode(storeCode)
            _isMyStore.value = true
            // Signed-in users also sync the selection through the repository.
            viewModelScope.launch {
                // An Error keeps the new local code and the true flag; a Success only sets true
                // again.
                storeRepository.changeMyStore(storeCode).collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {}
                        is BaseResult.Success -> _isMyStore.value = true
                        is BaseResult.Error -> {}
                        is BaseResult.RequireAppUpdate -> {}
                        is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                    }
                }
            }
            // The return keeps the signed-in path from also running the guest writes below, which
            // skip the repository.
            return
        }
        UserStore.setMyStoreCode(storeCode)
        _isMyStore.value = true
    }

    /**
     * For signed-in users the saved code is cleared at once, and put back if the repository fails;
     * the flag turns false only after the repository succeeds.
     */
    fun deselectMyStore() {
        if (UserStore.checkUser()) {
            // The previous code is kept so an Error can restore it; a null previous code is
            // restored as "".
            val previousStoreCode = UserStore.getMyStoreCode()
            // UserStore shows no saved store while the request runs, but isMyStore stays true
            // until a Success arrives.
            UserStore.setMyStoreCode("")
            viewModelScope.launch {
                storeRepository.deselectMyStore().collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {}
                        is BaseResult.Success -> _isMyStore.value = false
                        is BaseResult.Error -> UserStore.setMyStoreCode(previousStoreCode ?: "")
                        is BaseResult.RequireAppUpdate -> {}
                        is BaseResult.RequireAuthorization -> _unauthorized.value = "You need to sign in."
                    }
                }
            }
            return
        }
        // Guests are updated only locally, with no repository call.
        UserStore.setMyStoreCode("")
        _isMyStore.value = false
    }
}
