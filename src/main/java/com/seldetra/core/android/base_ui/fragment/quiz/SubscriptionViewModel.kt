/*
 * Fetches countries with their regions from the address book repository and publishes them through
 * countries LiveData. The inherited loading flag is set before launching, then each emitted result
 * keeps or clears it, so observers see loading until a non-Loading result arrives.
 */
package com.seldetra.core.android.base_ui.fragment.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val addressBookRepository: AddressBookRepository
) : CoroutinesViewModel() {

    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    val countries : LiveData<List<CountryWithRegions>> = _countries


    fun loadMagentoCountries(){
        _isLoading.value = true
        viewModelScope.launch {
            // Emissions are handled in order; only Success replaces the list, while Error and
            // RequireAppUpdate just stop loading and keep the previous list.
            addressBookRepository.getCountries().collect { result ->
                when (result) {
                    is BaseResult.Loading -> _isLoading.value = true
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _countries.value = result.data
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Observers of the inherited unauthorized LiveData receive this fixed
                        // message.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }
}
