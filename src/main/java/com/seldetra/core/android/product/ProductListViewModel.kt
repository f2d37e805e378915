/*
 * Holds the state of a product list screen in LiveData fields and changes it in response to calls
 * from the view. Each network action launches a coroutine in viewModelScope, collects a repository
 * flow of BaseResult and writes private MutableLiveData that the view observes through read-only
 * properties. The wish list calls only toggle the inherited loading flag.
 * fillStoreAvailableForFilter reloads the category's filters, publishes the store options and
 * returns a copy of the caller's filter result, with store names added, through a callback.
 */
package com.seldetra.core.android.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.product.repo.ProductRepository
import com.seldetra.core.android.product.repo.WishListRepository
import com.seldetra.core.android.product.repo.model.WishListShort
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.utils.UserStore

class ProductListViewModel(
	private val wishListRepository: WishListRepository,
	private val productRepository: ProductRepository,
	private val storeRepository: StoreRepository,
  ) : CoroutinesViewModel() {

  /**
   * Replaced on each emission of the flow collected in loadSavedWishListShort.
   */
  private val _wishListShortLiveData = MutableLiveData<List<WishListShort>?>()
  val wishListShortLiveData: LiveData<List<WishListShort>?> = _wishListShortLiveData

  private val _filtersCount = MutableLiveData<Int?>()
  val filtersCount: LiveData<Int?> = _filtersCount

  /**
   * Filled from the store-availability group in fillStoreAvailableForFilter, or set directly
   * through onSetStoreFilterOptions.
   */
  private val _storeFilerOptions = MutableLiveData<List<MagentoProductsFilterValueDTO?>?>()
  val storeFilerOptions: LiveData<List<MagentoProductsFilterValueDTO?>?> = _storeFilerOptions

  private val _selectedStoreName = MutableLiveData<String?>()
  val selectedStoreName: LiveData<String?> = _selectedStoreName


  /**
   * This class only ever sets it to true, and sets it before any server reply.
   */
  private val _isMyStore = MutableLiveData<Boolean>()
  val isMyStore: LiveData<Boolean> = _isMyStore


  private val _cmsBlocksLiveData = MutableLiveData<List<CMSBlockListItem>?>()
  val cmsBlockLiveData = _cmsBlocksLiveData as LiveData<List<CMSBlockListItem>?>

  fun removeFromWishList(sku: String) {
    viewModelScope.launch {
      // Loading sets the flag to true and every other result sets it back to false; errors are not
      // reported from here.
      wishListRepository.removeFromWishList(sku).collect { result ->
        when (result) {
          is BaseResult.Loading -> {
            _isLoading.value = true
          }

          is BaseResult.Success -> {
            _isLoading.value = false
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

  fun addToWishList(sku: String) {
    viewModelScope.launch {
      // Uses the same loading pattern as removeFromWishList.
      wishListRepository.addToWishList(sku).collect { result ->
        when (result) {
          is BaseResult.Loading -> {
            _isLoading.value = true
          }

          is BaseResult.Success -> {
            _isLoading.value = false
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

  // Loads the category's filters without any selection and copies the store names and codes
  // of the store availability group into the existing filter options.
  fun fillStoreAvailableForFilter(
    filterResultExist: ProductsFilterResult,
    categoryId: String,
    onAcceptFilter: (filerResultWithStore: ProductsFilterResult) -> Unit) {
    // The request carries no selections, so the category is queried without the choices held in
    // filterResultExist.
    val emptyFilterResult = ProductsFilterResult()
    viewModelScope.launch {
      productRepository.getProductsByCategoryWithFilters(categoryId, emptyFilterResult).collect { result ->
        when (result) {
          is BaseResult.Loading -> {
          }

          is BaseResult.Success -> {
            // Null when filtersDTO is null or has no group flagged as store availability; if
            // several groups are flagged, the last one is used.
            val storeAvailabilityFilterGroup = result.data.filtersDTO?.findLast { it.isStoreAvailabilityFilter }
            // Published even when the group is missing, in which case the list is empty.
            onSetStoreFilterOptions(storeAvailabilityFilterGroup?.values
              ?: emptyList<MagentoProductsFilterValueDTO>())
            val updatedFiltesWithStore = filterResultExist
              .copy(
                filterOptionsByCategory = filterResultExist.filterOptionsByCategory?.map {
                  if (it.isStoreAvailabilityFilter()) {
                    it.copy(
                      filterOptions = it.filterOptions?.map {
                        // Each option takes the last value whose code equals its itemCode. Because
                        // `.let` is not `?.let`, copy also runs when nothing matches, so itemName
                        // and storeCode become null. For example, an option with itemCode "5" and
                        // a value with code "5" takes that value's name and storeCode.
                        storeAvailabilityFilterGroup
                          ?.values
                          ?.findLast { value -> value.code == it.itemCode }
                          .let { storeValue ->
                            it.copy(itemName = storeValue?.name,
                              storeCode = storeValue?.storeCode
                            )
                          }
                      })
                  } else {
                    it
                  }
                }
              )

            // The callback runs only on Success; Loading, Error and the other results never call
            // it.
            onAcceptFilter(updatedFiltesWithStore)
          }

          is BaseResult.Error -> {
          }

          is BaseResult.RequireAuthorization,
          is BaseResult.RequireAppUpdate -> {
          }
        }
      }
    }
  }

  fun loadSavedWishListShort() {
    viewModelScope.launch {
      // Collection lasts as long as viewModelScope, so each call adds another collector.
      wishListRepository.loadSavedWishListShortListAsFlow().collect {
        _wishListShortLiveData.value = it
      }
    }
  }

  fun onSetFilterCount(count: Int) {
    _filtersCount.value = count
  }

  fun onSetStoreFilterOptions(options: List<MagentoProductsFilterValueDTO?>) {
    _storeFilerOptions.value = options
  }

  fun onSetSelectedStoreName(storeName: String?) {
    _selectedStoreName.value = storeName
  }

  fun changeMyStore(storeCode: String) {
    // For a signed-in user, the code is saved locally and the flag is set before the server call.
    // A failed call leaves both as they are.
    if (UserStore.checkUser()) {
      UserStore.setMyStoreCode(storeCode)
      _isMyStore.value = true
      viewModelScope.launch {
        storeRepository.changeMyStore(storeCode).collect { result ->
          when (result) {
            is BaseResult.Loading -> {
            }

            is BaseResult.Success -> {
              _isMyStore.value = true
            }

            is BaseResult.Error -> {
            }

            is BaseResult.RequireAppUpdate -> {
            }

            is BaseResult.RequireAuthorization -> {
              // Sets the inherited unauthorized message for the view to show.
              _unauthorized.value = "You need to sign in."
            }
          }
        }
      }
    } else {
      // Without a signed-in user, the store is only saved locally.
      UserStore.setMyStoreCode(storeCode)
      _isMyStore.value = true
    }
  }

  fun onSetCMSBlockListItems(items: List<CMSBlockListItem>) {
    // Replaces the whole list with the one given.
    _cmsBlocksLiveData.value = items

  }
}
