/*
 * Holds the state of a store-locator map screen: a store list loaded from StoreRepository, plus
 * location, autocomplete, search, filter and map values exposed as read-only LiveData backed by
 * private mutable copies. Most setters use postValue, so callers may invoke them from background
 * threads such as location or Places callbacks. Search text takes two paths: onSetSearchTerm
 * updates the Compose input at once and sends an event into a conflated channel, which a collector
 * started in init turns into termFlow updates. setupFilterOption publishes a filter's options,
 * selection flag and result key together.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.consignment.searchProduct.model.SearchInputEvent
import com.seldetra.core.android.store.repo.StoreRepository
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StoreLocatorMainViewModel(private val storeRepository: StoreRepository) :
    CoroutinesViewModel() {

    private val _availableStores = MutableLiveData<List<StoreLocatorItems>>()
    val availableStores : LiveData<List<StoreLocatorItems>>
        get() = _availableStores

    /**
     * Each call launches a new collector in viewModelScope, so repeated calls run parallel
     * collections of loadStores until the scope ends.
     */
    fun loadStoreLocator() {
        viewModelScope.launch {
            storeRepository.loadStores().collect{ result ->
                when(result) {
                    is BaseResult.Success -> {
                        // Only Success replaces the list; Loading, Error and RequireAppUpdate
                        // leave the previously shown stores in place.
                        _availableStores.value = result.data
                    }
                    is BaseResult.Loading -> { }
                    is BaseResult.Error -> {}
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {
                        // An authorization failure is reported as a sign-in message, and the store
                        // list is not cleared.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    private val _currentLocation = MutableLiveData<Location>()
    val currentLocation: LiveData<Location>
        get() = _currentLocation

    private val _searchedLocation = MutableLiveData<LatLng>()
    val searchedLocation: LiveData<LatLng>
        get() = _searchedLocation

    private val _internalCameraPositionState = MutableLiveData<Any>()
    val internalCameraPositionState: LiveData<Any>
        get() = _internalCameraPositionState

    private val _autoCompletePrediction = MutableLiveData<List<AutocompletePrediction>>()
    val autoCompletePrediction: LiveData<List<AutocompletePrediction>>
        get() = _autoCompletePrediction


    private val _autocompleteToken = MutableLiveData<AutocompleteSessionToken>()
    val autocompleteToken: LiveData<AutocompleteSessionToken>
        get() = _autocompleteToken


    private val _isPageRefresh = MutableLiveData(false)
    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    private val _selectedStore = MutableLiveData<Any>()
    val selectedStore: LiveData<Any>
        get() = _selectedStore


    private val _termFlow = MutableLiveData<String>()
    val termFlow: LiveData<String> = _termFlow

    /**
     * CONFLATED keeps only the newest unreceived event, so fast typing overwrites pending terms
     * instead of suspending send.
     */
    private val inputEvents = Channel<SearchInputEvent>(Channel.CONFLATED)

    private val _filterOptionSelect = MutableLiveData<Boolean>()
    val filterOptionSelect: LiveData<Boolean> = _filterOptionSelect

    private val _filterOptions = MutableLiveData<List<FilterOptionsForStoreLocator>>()
    val filterOptions: LiveData<List<FilterOptionsForStoreLocator>> = _filterOptions

    private val _filterResultKey = MutableLiveData<String>()
    val filterResultKey: LiveData<String> = _filterResultKey


    /**
     * Compose state read by the search field; the private setter limits writes to onSetSearchTerm.
     */
    var input by mutableStateOf("")
        private set

    var mapPadding by mutableStateOf(0)
        private set

    init {
        observeUserInputEvents()
    }

    fun onSetSearchTerm(term: String) {
        // Set synchronously before the launch so the text field shows the keystroke without
        // waiting for the channel round trip.
        input = term
        viewModelScope.launch {
            inputEvents.send(SearchInputEvent.Search(term))
        }
    }

    fun onSetSearchedLocation(lng: LatLng?) {
        _searchedLocation.postValue(lng)
    }

    fun setAutocompletePredictions(list: List<AutocompletePrediction>?) {
        _autoCompletePrediction.postValue(list)
    }

    fun setAutocompleteToken(token: AutocompleteSessionToken?) {
        _autocompleteToken.postValue(token)
    }

    fun setCurrentLocation(location: Location) {
        _currentLocation.postValue(location)
    }

    fun onSetMapPadding(padding: Int) {
        mapPadding = padding
    }

    @OptIn(FlowPreview::class)
    private fun observeUserInputEvents() {
        viewModelScope.launch {
            // receiveAsFlow lets this single collector drain the channel, and distinctUntilChanged
            // then drops an event equal to the one just before it.
            inputEvents.receiveAsFlow().onEach { event ->
                when (event) {
                    is SearchInputEvent.Search -> {
                    }
                }
            }.distinctUntilChanged().collect { event ->
                when (event) {
                    is SearchInputEvent.Search -> {
                        // Blank terms are not forwarded, so clearing the field to "" or "  "
                        // leaves termFlow at the last non-blank term while input shows the empty
                        // text.
                        if (event.input.isNotBlank()) {
                            _termFlow.value = event.input
                        }
                    }
                }
            }
        }
    }

    /**
     * The three values are posted in this order, so when filterOptionSelect observers run,
     * filterOptions already holds the new list but filterResultKey may still hold the previous
     * key.
     */
    fun setupFilterOption(resultKey: String, filterOptions: List<FilterOptionsForStoreLocator>) {
        _filterOptions.postValue(filterOptions)
        _filterOptionSelect.postValue(true)
        _filterResultKey.postValue(resultKey)
    }
}
