/*
 * Holds the account screen's state as LiveData and fills it from the repositories, the local user
 * DAO and UserStore. The screen calls checkAccount to choose guest or customer, then calls load
 * methods. Each load method launches a coroutine that collects a BaseResult flow and turns every
 * emission into a loading flag plus a data value. The profile and seller loads share the
 * profileLoading flag, while the CMS block load uses the inherited _isLoading flag; authorization
 * failures on the profile loads write a sign-in message to the inherited _unauthorized. The
 * saved-profile loads read DAO flows keyed by the email in UserStore, so they need an email to be
 * stored.
 */
package com.seldetra.core.android.profile.accountMainList

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import com.seldetra.core.android.common.persistence.UserDao
import com.seldetra.core.android.consignment.repo.ConsignmentRepository
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import com.seldetra.core.android.raffle.model.SellerProfile
import com.seldetra.core.android.raffle.model.UserProfile
import com.seldetra.core.android.utils.UserStore
import java.security.SecureRandom
import kotlinx.coroutines.launch

class AccountMainListViewModel(
    private val profileRepository: ProfileRepository,
    private val consignmentRepository: ConsignmentRepository,
    private val userDao: UserDao,
    private val categoryRepository: CategoryRepository,
) : CoroutinesViewModel() {
    val accountOptions: LiveData<List<AccountMainItem>?>
        get() = _accountOptions
    private val _accountOptions = MutableLiveData<List<AccountMainItem>?>()

    val selectedAccountOption: LiveData<AccountMainItem>
        get() = _selectedAccountOption
    private val _selectedAccountOption = MutableLiveData<AccountMainItem>()

    val accountType: LiveData<AccountMainType>
        get() = _accountType
    private val _accountType = MutableLiveData<AccountMainType>()

    val profileLoading: LiveData<Boolean>
        get() = _profileLoading
    private val _profileLoading = MutableLiveData<Boolean>(false)

    val sellerProfile: LiveData<ConsignmentProfileResponse?>
        get() = _sellerProfile
    private val _sellerProfile = MutableLiveData<ConsignmentProfileResponse?>()

    val userProfileLiveData: LiveData<MagentoUser?>
        get() = _userProfileLiveData
    private val _userProfileLiveData = MutableLiveData<MagentoUser?>()

    val savedUserProfile: LiveData<UserProfile?>
        get() = _savedUserProfile
    private val _savedUserProfile = MutableLiveData<UserProfile?>()

    val savedSellerProfile: LiveData<SellerProfile?>
        get() = _savedSellerProfile
    private val _savedSellerProfile = MutableLiveData<SellerProfile?>()

    val confirmSignOut: LiveData<Boolean>
        get() = _confirmSignOut
    private val _confirmSignOut = MutableLiveData<Boolean>()

    val topBlockListItem: LiveData<List<CMSBlockListItem>>
        get() = _topBlockListItem
    private val _topBlockListItem = MutableLiveData<List<CMSBlockListItem>>()

    val toolbarUpdate: LiveData<Int>
        get() = _toolbarUpdate
    private val _toolbarUpdate = MutableLiveData<Int>()

    fun updateToolbar(){
        // Observers get a new random int on each call. The value is not derived from any state
        // here.
        _toolbarUpdate.value = SecureRandom().nextInt()
    }

    fun setAccountOptionsList(options: List<AccountMainItem>) {
        _accountOptions.value = options
    }

    fun checkAccount() {
        if (UserStore.checkUser()) {
            _accountType.value = AccountMainType.CUSTOMER
        } else {
            _accountType.value = AccountMainType.GUEST
        }
    }

    fun selectAccountOption(option: AccountMainItem) {
        _selectedAccountOption.value = option
    }

    fun loadSellerProfile() {
        // Unlike loadUserProfile, this method raises the loading flag only when the flow emits
        // Loading, not before the coroutine starts.
        viewModelScope.launch {
            // Every non-Loading branch clears the loading flag. Error and RequireAppUpdate leave
            // the seller profile as it was.
            consignmentRepository.getConsignmentProfile().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _profileLoading.value = true
                    is BaseResult.Success -> {
                        _profileLoading.value = false
                        _sellerProfile.value = result.data
                    }
                    is BaseResult.Error -> _profileLoading.value = false
                    is BaseResult.RequireAppUpdate -> _profileLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _profileLoading.value = false
                        // The sign-in message is set without clearing the seller profile already
                        // held.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    fun loadUserProfile() {
        // The flag is raised on the calling thread, so observers see loading before the
        // coroutine's first emission.
        _profileLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _profileLoading.value = true
                    is BaseResult.Success -> {
                        _profileLoading.value = false
                        // Only Success replaces the user profile. Error, RequireAppUpdate and
                        // RequireAuthorization keep the last value.
                        _userProfileLiveData.value = result.data
                    }
                    is BaseResult.Error -> {
                        _profileLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _profileLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _profileLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    fun loadSavedUserProfile() {
        val email = UserStore.getUserEmail()
        viewModelScope.launch {
            // The email!! call runs inside the coroutine, so it throws there when UserStore
            // returned no email. The distinctUntilChanged call drops a row list that equals the
            // previous one.
            userDao.getUserProfileAsFlow(email!!).distinctUntilChanged().collect {
                // getOrNull(0) posts the first matching row, or null when the list is empty.
                _savedUserProfile.value = it.getOrNull(0)
            }
        }
    }

    fun loadSavedSellerProfile() {
        val email = UserStore.getUserEmail()
        viewModelScope.launch {
            // This follows the saved user profile pattern. Each call starts another collector,
            // which keeps running for as long as the DAO flow emits.
            userDao.getSellerProfileAsFlow(email!!).distinctUntilChanged().collect {
                _savedSellerProfile.value = it.getOrNull(0)
            }
        }
    }

    fun resetLoadedInfo() {
        // Only the fetched data and the option list are cleared. The saved profiles, account type
        // and selected option keep their values.
        _sellerProfile.value = null
        _userProfileLiveData.value = null
        _accountOptions.value = null
    }

    fun checkUserHasActiveRaffle() {
        viewModelScope.launch {
            profileRepository.checkUserHaveActiveRaffle().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        // The flag is whatever the repository reports. Loading, RequireAppUpdate
                        // and RequireAuthorization post nothing, so observers get no confirm value
                        // for those results.
                        _confirmSignOut.value = result.data
                    }
                    is BaseResult.Error -> {
                        // Default signout confirm
                        _confirmSignOut.value = true
                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    fun loadTopCmsBlock(id: String) {
        // This method uses the inherited _isLoading rather than profileLoading, and raises it
        // before collection starts.
        _isLoading.value = true
        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                       // Only Success replaces the block list. Every other non-Loading result
                       // clears the flag and leaves the previous list in place.
                       _topBlockListItem.value = result.data
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }
}
