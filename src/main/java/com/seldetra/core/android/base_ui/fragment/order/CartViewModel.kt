package com.seldetra.core.android.base_ui.fragment.order

import androidx.lifecycle.n0_2
import androidx.lifecycle.u0_2

import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult

import kotlinx.coroutines.launch

class CartViewModel(
    private val addressBookRepository: AddressBookRepository
) : CoroutinesViewModel() {
    private val _countries = u0_2<List<CountryWithRegions>>()
    val countries: n0_2<List<CountryWithRegions>> get() = _countries

    fun loadMagentoCountries() {
        // Set before launching so loading shows before the repository's first emission.
        _isLoading.k(true)
        viewModelScope.launch {
            // Collection stops when viewModelScope is cancelled along with the ViewModel.
            addressBookRepository.getCountries().collect {
                when (it) {
                    is BaseResult.Loading -> _isLoading.k(true)
                    is BaseResult.Success -> {
                        _isLoading.k(false)
                        // _countries changes only on Success; errors keep the last posted list.
                        _countries.k(it.data)
                    }
                    is BaseResult.Error -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.k(false)
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.k(false)
                        // Besides clearing loading, an authorization failure also posts a message
                        // to _unauthorized.
                        _unauthorized.k("You need to sign in.")
                    }
                }
            }
        }
    }
}
