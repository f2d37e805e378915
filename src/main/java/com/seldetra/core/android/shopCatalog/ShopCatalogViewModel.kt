/*
 * Loads product categories through one of four repository flows, chosen by the internal
 * application name, and exposes the latest list as LiveData. Each loader sets the shared
 * `_isLoading` flag before launching in `viewModelScope`, then collects the repository flow. Only
 * `Success` replaces the list. `Error`, `RequireAppUpdate` and `RequireAuthorization` just clear
 * the flag, so observers keep the previous categories. The class also holds screen state that
 * callers push in: the brand and new-release category ids, a loaded flag, the remote config and a
 * toolbar refresh signal.
 */
package com.seldetra.core.android.shopCatalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.utils.UserStore
import java.security.SecureRandom
import kotlinx.coroutines.launch

/**
 * Requires a `CategoryRepository` that returns flows of `BaseResult` for each brand-specific load;
 * this class only observes those flows and never retries them.
 */
class ShopCatalogViewModel(
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {
    private val _categoriesLiveData = MutableLiveData<List<Category>>()
    val categoriesLiveData: LiveData<List<Category>>
        get() = _categoriesLiveData

    /**
     * Starts as false and changes only through `onSetIsLoaded`; no load in this class sets it, so
     * it is separate from `_isLoading`.
     */
    private val _isLoaded = MutableLiveData(false)
    /**
     * Holds 514 until `onSetCategoryBrandId` posts another id, so observers always get a value on
     * their first subscription.
     */
    private val _categoryBrandId = MutableLiveData(514)
    /**
     * Holds 51 until `onSetCategoryNewReleaseId` replaces it, so a first observer always receives
     * a non-null id.
     */
    private val _categoryNewReleasesId = MutableLiveData(51)
    /**
     * Null until `onSetRemoteConfig` is called, so observers must handle the empty case.
     */
    private val _remoteConfig: MutableLiveData<RemoteConfigResponse?> = MutableLiveData(null)
    val remoteConfig: LiveData<RemoteConfigResponse?> = _remoteConfig

    /**
     * Has no initial value, so observers are notified only after the first `updateToolbar` call.
     */
    private val _toolbarUpdate = MutableLiveData<Int>()

    val categoryBrandId: LiveData<Int>
        get() = _categoryBrandId
    val categoryNewReleasesId: LiveData<Int>
        get() = _categoryNewReleasesId
    val toolbarUpdate: LiveData<Int>
        get() = _toolbarUpdate
    val isLoaded: LiveData<Boolean>
        get() = _isLoaded

    private fun loadCategoriesKarmaloop(
        fromDB: Boolean,
        karmaloop: Boolean
    ) {
        // A true flag selects "karmaloop" and false selects "kazbah"; the string goes to the
        // repository unchanged.
        val categoryType = if (karmaloop) "karmaloop" else "kazbah"
        // Set before the coroutine starts, so observers see loading even before the flow emits
        // anything.
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .loadCategoriesKarmaloop(fromDB, categoryType)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> _isLoading.value = true
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            // Only this branch replaces the list, so a later failure does not
                            // clear categories that are already shown.
                            _categoriesLiveData.value = result.data
                        }
                        is BaseResult.Error -> {
                            // Failure states only stop the loading indicator; no error value is
                            // exposed to observers.
                            _isLoading.value = false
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

    private fun loadCategoriesPlndr(fromDB: Boolean) {
        _isLoading.value = true
        viewModelScope.launch {
            // Unlike the Seldetra and Karmaloop paths, this load takes no type selector, so the
            // caller's flag has no effect here.
            categoryRepository.loadCategoriesPLNDR(fromDB).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _categoriesLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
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

    private fun loadCategoriesSeldetra(
        fromDB: Boolean,
        athletic: Boolean
    ) {
        // A true flag selects "athletic" and false selects "fashion"; for example,
        // `loadCategories(true, true)` under "Seldetra" requests athletic categories.
        val categoryType = if (athletic) "athletic" else "fashion"
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository
                .loadCategoriesSeldetra(
                    fromDB,
                    categoryType
                )
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> _isLoading.value = true
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            _categoriesLiveData.value = result.data
                        }
                        is BaseResult.Error -> {
                            _isLoading.value = false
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

    private fun loadCategoriesVNDS(fromDB: Boolean) {
        _isLoading.value = true
        viewModelScope.launch {
            // Follows the same result handling as the other loaders: `Loading` re-raises the flag
            // and every other result clears it.
            categoryRepository.loadCategoriesVNDS(fromDB).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _categoriesLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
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

    fun loadCategories(
        fromDB: Boolean,
        seldetra: Boolean
    ) {
        // The seldetra flag is not a brand switch. It is passed on as the athletic/fashion or
        // karmaloop/kazbah selector. An application name that matches no branch starts no load and
        // leaves the loading flag untouched.
        val appName = UserStore.getInternalApplicationName()
        // Names are matched exactly and case-sensitively, so "vnds" would start no load.
        when (appName) {
            "Seldetra" -> loadCategoriesSeldetra(fromDB, seldetra)
            "Plndr" -> loadCategoriesPlndr(fromDB)
            "Karmaloop" -> loadCategoriesKarmaloop(fromDB, seldetra)
            "VNDS" -> loadCategoriesVNDS(fromDB)
        }
    }

    fun onSetCategoryBrandId(id: Int) {
        // `postValue` may be called from any thread, but observers see the id only after the main
        // thread runs the posted update.
        _categoryBrandId.postValue(id)
    }

    fun onSetCategoryNewReleaseId(id: Int) {
        _categoryNewReleasesId.postValue(id)
    }

    fun onSetIsLoaded(loaded: Boolean) {
        // Posted asynchronously, like the id setters, so a read of `isLoaded` right after this
        // call may still return the old value.
        _isLoaded.postValue(loaded)
    }

    fun onSetRemoteConfig(remoteConfigResponse: RemoteConfigResponse) {
        // Uses `value` rather than `postValue`, so this must be called on the main thread.
        _remoteConfig.value = remoteConfigResponse
    }

    fun updateToolbar() {
        // The random int serves only as a change token: every `setValue` call notifies observers,
        // and the number itself has no meaning.
        _toolbarUpdate.value = SecureRandom().nextInt()
    }
}
