package com.seldetra.core.android.addressBook.ui

import androidx.lifecycle.n0_2
import androidx.lifecycle.u0_2

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateAutocompleteItem
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.network.model.loqate.loqateFindResponseToLoqateAutocompleteItem

import jl.i0_2

import kotlinx.coroutines.launch

class AddressesLoqateViewModel(
    private val loqateRepository: LoqateRepository,
    private val addressBookRepository: AddressBookRepository
) : CoroutinesViewModel() {

    private val _autocompletePredicatedLiveData = u0_2<List<LoqateAutocompleteItem>>(i0_2)
    val autocompletePredicatedLiveData: n0_2<List<LoqateAutocompleteItem>> get() = _autocompletePredicatedLiveData

    private val _retrievedLoqateAddress = u0_2<LoqateRetrieveItem>()
    val retrievedLoqateAddress: n0_2<LoqateRetrieveItem> get() = _retrievedLoqateAddress

    private val _container = u0_2<String>()
    val container: n0_2<String> get() = _container
    private val _searchTerm = u0_2<String>()
    val searchTerm: n0_2<String> get() = _searchTerm

    private val _autoApplyUserAddress = u0_2<Boolean>()
    val autoApplyUserAddress: n0_2<Boolean> get() = _autoApplyUserAddress

    private val _addressCorrectionLiveData = u0_2<AddressCorrectionResponse>()
    val addressCorrectionLiveData: n0_2<AddressCorrectionResponse> get() = _addressCorrectionLiveData

    /**
     * Holds the address passed to the most recent getAddressCorrection call, even when that was
     * null.
     */
    var userAddress: AddressBookItem? = null

    private val _countries = u0_2<List<CountryWithRegions>>()
    val countries: n0_2<List<CountryWithRegions>> get() = _countries

    /**
     * Loading is raised before launching so the busy state shows before the first emission. Every
     * result except Loading clears it, and only Success replaces the suggestions, so a failed
     * lookup keeps the previous list.
     */
    fun findAutocomplete(inputText: String, container: String?) {
        _isLoading.k(true)
        viewModelScope.launch {
            loqateRepository.getAutocompleteData(inputText, container).collect {
                when {
                    it is BaseResult.Loading -> _isLoading.k(true)
                    it is BaseResult.Success -> {
                        _isLoading.k(false)
                        _autocompletePredicatedLiveData.k(loqateFindResponseToLoqateAutocompleteItem(it.data))
                    }

                    it is BaseResult.Error -> _isLoading.k(false)
                    it is BaseResult.RequireAppUpdate -> _isLoading.k(false)
                    it is BaseResult.RequireAuthorization -> _isLoading.k(false)
                }
            }
        }
    }

    /**
     * Same pattern as findAutocomplete: a failed retrieve clears loading but leaves the last
     * retrieved address unchanged.
     */
    fun retrieveAutocompleteData(addressLoqateId: String) {
        _isLoading.k(true)
        viewModelScope.launch {
            loqateRepository.getAddressData(addressLoqateId).collect {
                when {
                    it is BaseResult.Loading -> _isLoading.k(true)
                    it is BaseResult.Success -> {
                        _isLoading.k(false)
                        _retrievedLoqateAddress.k(it.data)
                    }
                    it is BaseResult.Error -> _isLoading.k(false)
                    it is BaseResult.RequireAppUpdate -> _isLoading.k(false)
                    it is BaseResult.RequireAuthorization -> _isLoading.k(false)
                }
            }
        }
    }

    fun setContainer(container: String?) {
        this._container.k(container)
    }

    fun setSearchTerm(term: String) {
        this._searchTerm.k(term)
    }

    /**
     * The address is stored before the request so it is still available when the correction or the
     * auto-apply signal arrives.
     */
    fun getAddressCorrection(userAddress: AddressBookItem?){
        _isLoading.k(true)
        this.userAddress = userAddress
        if(userAddress != null){
            viewModelScope.launch {
                addressBookRepository.getCorrectedAddress(userAddress).collect{
                    if(it is BaseResult.Loading)
                        _isLoading.k(true)
                    else if(it is BaseResult.Success) {
                        _isLoading.k(false)
                        // A payload of any other type throws ClassCastException at this cast.
                        val data = it.data as AddressCorrectionResponse
                        _addressCorrectionLiveData.k(data)
                    } else if(it is BaseResult.Error) {
                        // A failed correction signals that the user's address should be applied
                        // unchanged.
                        _isLoading.k(false)
                        _autoApplyUserAddress.k(true)
                    } else if(it is BaseResult.RequireAppUpdate)
                        _isLoading.k(false)
                    else if(it is BaseResult.RequireAuthorization)
                        _isLoading.k(false)
                }
            }
        }
    }

    fun loadMagentoCountries(){
        _isLoading.k(true)
        viewModelScope.launch {
            addressBookRepository.getCountries().collect{
                when {
                    it is BaseResult.Loading -> _isLoading.k(true)
                    it is BaseResult.Success -> {
                        _isLoading.k(false)
                        _countries.k(it.data)
                    }

                    it is BaseResult.Error -> _isLoading.k(false)
                    it is BaseResult.RequireAppUpdate -> _isLoading.k(false)
                    // Only this flow reports missing authorization through the unauthorized
                    // message; the other loaders here just clear the loading flag.
                    it is BaseResult.RequireAuthorization -> {
                        _isLoading.k(false)
                        _unauthorized.k("You need to sign in.")
                    }
                }
            }
        }
    }
}
