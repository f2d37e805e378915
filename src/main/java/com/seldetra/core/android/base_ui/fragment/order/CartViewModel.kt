/*
 * Loads countries with their regions from the address book repository and exposes them as
 * LiveData. It reuses the loading and unauthorized LiveData inherited from CoroutinesViewModel.
 */
package com.seldetra.core.android.base_ui.fragment.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.launch

class CartViewModel(
    private val addressBookRepository: AddressBookRepository
) : CoroutinesViewModel() {
    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    val countries: LiveData<List<CountryWithRegions>> get() = _countries

    /**
     * Each call launches another collector, so repeated calls can deliver the country list more
     * than once. Loading is set true before the first result arrives.
     */
    fun loadMagentoCountries() {
        _isLoading.value = true
        viewModelScope.launch {
            addressBookRepository.getCountries().collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // The country list changes only on Success. Error and RequireAppUpdate
                        // just clear loading and leave the previous list in place.
                        _countries.value = it.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // This message is the only signal the observers get. Error and
                        // RequireAppUpdate post no message.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }
}
