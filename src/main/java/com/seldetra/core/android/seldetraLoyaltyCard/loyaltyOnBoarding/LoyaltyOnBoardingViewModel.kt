/*
 * Drives the loyalty on-boarding screen by fetching a CMS block by identifier and validating a
 * loyalty number plus Sunbit id against the loyalty repository. Both requests run in
 * viewModelScope and collect a BaseResult flow, updating the inherited loading flag on every
 * emission. The UI reads results only through the read-only LiveData views, which wrap the mutable
 * backing fields. The no-argument validate depends on an earlier two-argument call having stored
 * the inputs.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.launch

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.utils.UserStore

class LoyaltyOnBoardingViewModel (
	private val loyaltyRepository: LoyaltyRepository,
	private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {

	private var _isPageRefresh = MutableLiveData<Boolean>(false)
	private var _isConfigLoading = MutableLiveData<Boolean>(false)

	/**
	 * These are internal, so other code in the same module can set them directly, while the UI
	 * observes them through the getters below.
	 */
	internal var _blockListItems = MutableLiveData<List<CMSBlockListItem>>()
	internal var _displayMode = MutableLiveData<String>()

	private var _loyaltyNumber = MutableLiveData<String>()
	private var _sunbitId = MutableLiveData<String>()
	internal var _validateStatus = MutableLiveData<SeldetraLoyaltyValidateResponse>()

	val blockListItem :LiveData<List<CMSBlockListItem>> get() = _blockListItems
	val displayMode :LiveData<String> get() = _displayMode

	val loyaltyNumber: LiveData<String> get() = _loyaltyNumber
	val sunbitId: LiveData<String> get() = _sunbitId
	val validateStatus: LiveData<SeldetraLoyaltyValidateResponse> get() = _validateStatus

	val isConfigLoading: LiveData<Boolean> get() = _isConfigLoading
	val isPageRefresh: LiveData<Boolean> get() = _isPageRefresh

	fun loadCmsBlock(id: String) {
		// This is set before launching, so observers see loading before the first emission
		// arrives.
		_isLoading.value = true

		viewModelScope.launch {
			categoryRepository.getCMSBlockByIdentifier(id).collect {
				when (it) {
					is BaseResult.Loading -> {
						_isLoading.value = true
					}
					is BaseResult.Success -> {
						// Only Success replaces the block list. Every other result just clears
						// loading, so earlier data stays in place.
						_isLoading.value = false
						_blockListItems.value = it.data
						_displayMode.value = ""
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

	// Re-validates with the last entered loyalty number and Sunbit id
	fun validate() {
		// Before any two-argument call, both stored values are null, and those nulls are passed to
		// the repository as they are.
		validate(_loyaltyNumber.value, _sunbitId.value)
	}
	fun validate(loyaltyNumber: String?, sunbitId: String?) {
		// The inputs are stored before the request, so a retry after a failure reuses the same
		// values.
		_loyaltyNumber.value = loyaltyNumber
		_sunbitId.value = sunbitId

		// A blank e-mail is sent as null
		val userEmail = UserStore.getUserEmail()?.takeIf { it.isNotBlank() }

		_isLoading.value = true
		viewModelScope.launch {
			loyaltyRepository.seldetraLoyaltyValidate(loyaltyNumber, sunbitId, userEmail).collect {
				when (it) {
					is BaseResult.Loading -> {
						_isLoading.value = true
					}
					is BaseResult.Success -> {
						_isLoading.value = false
						// A failed attempt leaves the previous response in place.
						_validateStatus.value = it.data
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
}
