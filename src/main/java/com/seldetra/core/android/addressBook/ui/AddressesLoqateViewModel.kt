/*
 * Drives an address form: it turns typed text into Loqate suggestions, fetches the full address
 * for a chosen suggestion id, asks the address book repository to correct a user address, and
 * loads the country list. Each loader sets the inherited _isLoading flag, launches in
 * viewModelScope, and collects a flow of BaseResult. Loading keeps the flag on, every other
 * outcome turns it off, and only Success writes data to that loader's own LiveData. The container
 * and searchTerm setters hold plain UI state, and userAddress remembers the last address sent for
 * correction.
 */
package com.seldetra.core.android.addressBook.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.network.model.loqate.loqateFindResponseToLoqateAutocompleteItem


import kotlinx.coroutines.launch

class AddressesLoqateViewModel(
    private val loqateRepository: LoqateRepository,
    private val addressBookRepository: AddressBookRepository
) : CoroutinesViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null list before any search. Each Success
     * replaces the whole list.
     */
    private val _autocompletePredicatedLiveData = MutableLiveData<List<AddressAutocompleteItem>>(emptyList())
    val autocompletePredicatedLiveData: LiveData<List<AddressAutocompleteItem>> get() = _autocompletePredicatedLiveData

    /**
     * Written only by retrieveAutocompleteData, with the item exactly as the repository returned
     * it.
     */
    private val _retrievedLoqateAddress = MutableLiveData<LoqateRetrieveItem>()
    val retrievedLoqateAddress: LiveData<LoqateRetrieveItem> get() = _retrievedLoqateAddress

    /**
     * Filled only by setContainer. findAutocomplete takes its container as an argument and does
     * not read this value.
     */
    private val _container = MutableLiveData<String>()
    val container: LiveData<String> get() = _container
    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> get() = _searchTerm

    /**
     * Set to true only when the correction request yields an Error. Nothing here ever sets it back
     * to false.
     */
    private val _autoApplyUserAddress = MutableLiveData<Boolean>()
    val autoApplyUserAddress: LiveData<Boolean> get() = _autoApplyUserAddress

    private val _addressCorrectionLiveData = MutableLiveData<AddressCorrectionResponse>()
    val addressCorrectionLiveData: LiveData<AddressCorrectionResponse> get() = _addressCorrectionLiveData

    /**
     * Overwritten on every getAddressCorrection call, even with null, so it always matches the
     * most recent request.
     */
    var userAddress: AddressBookItem? = null

    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    val countries: LiveData<List<CountryWithRegions>> get() = _countries

    /**
     * Every call launches its own collector. The container, which may be null, goes to the
     * repository unchanged.
     */
    fun findAutocomplete(inputText: String, container: String?) {
        _isLoading.value = true
        viewModelScope.launch {
            loqateRepository.getAutocompleteData(inputText, container).collect {
                when {
                    // Error, RequireAppUpdate and RequireAuthorization only clear the flag, so the
                    // previous suggestions stay visible.
                    it is BaseResult.Loading -> _isLoading.value = true
                    it is BaseResult.Success -> {
                        _isLoading.value = false
                        // Maps the raw find response into the AddressAutocompleteItem list that
                        // observers receive.
                        _autocompletePredicatedLiveData.value = loqateFindResponseToLoqateAutocompleteItem(it.data)
                    }

                    it is BaseResult.Error -> _isLoading.value = false
                    it is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    it is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }

    /**
     * Follows the same flow as findAutocomplete, but for a single Loqate id.
     */
    fun retrieveAutocompleteData(addressLoqateId: String) {
        _isLoading.value = true
        viewModelScope.launch {
            loqateRepository.getAddressData(addressLoqateId).collect {
                when {
                    it is BaseResult.Loading -> _isLoading.value = true
                    it is BaseResult.Success -> {
                        _isLoading.value = false
                        _retrievedLoqateAddress.value = it.data
                    }
                    it is BaseResult.Error -> _isLoading.value = false
                    it is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    it is BaseResult.RequireAuthorization -> _isLoading.value = false
                }
            }
        }
    }

    fun setContainer(container: String?) {
        this._container.value = container
    }

    fun setSearchTerm(term: String) {
        this._searchTerm.value = term
    }

    fun getAddressCorrection(userAddress: AddressBookItem?){
        // A null address sets the flag to false and starts no request. For example,
        // getAddressCorrection(null) leaves isLoading false and userAddress null.
        _isLoading.value = userAddress != null
        this.userAddress = userAddress
        if(userAddress != null){
            viewModelScope.launch {
                addressBookRepository.getCorrectedAddress(userAddress).collect{
                    if(it is BaseResult.Loading)
                        _isLoading.value = true
                    else if(it is BaseResult.Success) {
                        _isLoading.value = false
                        // The cast assumes Success carries an AddressCorrectionResponse; any other
                        // type throws inside the coroutine.
                        val data = it.data as AddressCorrectionResponse
                        _addressCorrectionLiveData.value = data
                    } else if(it is BaseResult.Error) {
                        _isLoading.value = false
                        // Only Error raises autoApplyUserAddress. RequireAppUpdate and
                        // RequireAuthorization just stop loading.
                        _autoApplyUserAddress.value = true
                    } else if(it is BaseResult.RequireAppUpdate)
                        _isLoading.value = false
                    else if(it is BaseResult.RequireAuthorization)
                        _isLoading.value = false
                }
            }
        }
    }

    /**
     * The flow matches the other loaders, except that RequireAuthorization also posts a sign-in
     * message to the inherited _unauthorized LiveData.
     */
    fun loadMagentoCountries(){
        _isLoading.value = true
        viewModelScope.launch {
            addressBookRepository.getCountries().collect{
                when {
                    it is BaseResult.Loading -> _isLoading.value = true
                    it is BaseResult.Success -> {
                        _isLoading.value = false
                        _countries.value = it.data
                    }

                    it is BaseResult.Error -> _isLoading.value = false
                    it is BaseResult.RequireAppUpdate -> _isLoading.value = false
                    it is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }
}
