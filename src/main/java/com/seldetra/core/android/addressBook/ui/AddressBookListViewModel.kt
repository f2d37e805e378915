/*
 * Runs two repository flows in viewModelScope and maps each BaseResult into LiveData the screen
 * observes. The loading flag, error message and unauthorized message are inherited fields. Each
 * function sets loading to true before launching. Every result except Loading clears it again. A
 * countries Success publishes the list. A save Success sets isUpdate to true, and nothing in this
 * class sets it back to false, so it stays true for later saves.
 */
package com.seldetra.core.android.addressBook.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.launch

/**
 * Loads the country list for the address book.
 */
class AddressBookListViewModel(private val addressBookRepository: AddressBookRepository) : CoroutinesViewModel() {

    // Data to bind into UI
    private val _countries: MutableLiveData<List<CountryWithRegions>> = MutableLiveData()
    /**
     * Starts false. Only a successful save changes it.
     */
    private var _isUpdate: MutableLiveData<Boolean> = MutableLiveData(false)

    val countries: LiveData<List<CountryWithRegions>>
        get() = _countries
    val isUpdate: LiveData<Boolean>
        get() = _isUpdate

    fun loadMagentoCountries() {

        // Set synchronously so observers see loading before the coroutine starts. A Loading item
        // from the flow keeps it true.
        _isLoading.value = true

        viewModelScope.launch {
            // collect suspends until the flow completes. It is cancelled with viewModelScope when
            // the ViewModel is cleared.
            addressBookRepository.getCountries().collect {
                when (it) {
                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _countries.value = it.data
                    }
                    is BaseResult.RequireAppUpdate -> {
                        // For countries, RequireAppUpdate and Error only stop loading. No error
                        // message is set, unlike in the save path.
                        _isLoading.value = false
                    }
                    is BaseResult.Error -> _isLoading.value = false
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    /**
     * Sends the user's address list with the new or edited address merged in, or the deleted one
     * left out. isUpdate turns true once the server has stored it.
     */
    fun saveOrUpdateAddressBookItem(userAddressBook: List<AddressBookItem>, addressBookItem: AddressBookItem, delete: Boolean = false) {
        _isLoading.value = true
        viewModelScope.launch {
            // The delete flag is passed through unchanged, so one call covers add, edit and
            // remove.
            addressBookRepository.saveOrUpdateAddressBookItem(userAddressBook, addressBookItem, delete).collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _isUpdate.value = true
                    }
                    is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        // Falls back to "Network Error" when the result carries no message.
                        _errorMessage.value = it.message ?: "Network Error"
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

}
