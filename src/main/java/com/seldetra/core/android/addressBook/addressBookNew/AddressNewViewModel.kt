/*
 * Backs an address create-and-edit form by holding each form field and its error flag as Compose
 * state, and by exposing remote lookup results and screen settings as LiveData. Typing drives
 * findAutocomplete, which replaces the suggestion list, and retrieveAutocompleteData then
 * publishes the full record for a chosen suggestion. loadMagentoCountries fills countries, and
 * onSetCountry later reads that list to narrow availableProvinces, so countries must be loaded
 * before a country choice can yield provinces. getAddressCorrection asks the address book
 * repository for a corrected form of an address and raises autoApplyUserAddress when that request
 * fails.
 */
package com.seldetra.core.android.addressBook.addressBookNew

import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.common.network.model.main.RCTooltip
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.AvailableRegion
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem
import com.seldetra.core.android.common.network.model.loqate.loqateFindResponseToLoqateAutocompleteItem
import com.seldetra.core.android.common.network.model.main.RCData
import kotlinx.coroutines.flow.collect

/**
 * loqateRepository serves suggestion search and retrieval, and addressBookRepository serves the
 * country list and address correction; the two repositories are never used in the same method.
 */
class AddressNewViewModel(
    private val loqateRepository: LoqateRepository,
    private val addressBookRepository: AddressBookRepository
) : CoroutinesViewModel() {

    /**
     * Starts as an empty list, so observers get a value before any search has run.
     */
    private val _autocompletePredicatedLiveData = MutableLiveData<List<AddressAutocompleteItem>>(emptyList())
    val autocompletePredicatedLiveData: LiveData<List<AddressAutocompleteItem>> = _autocompletePredicatedLiveData

    private val _retrievedLoqateAddress = MutableLiveData<LoqateRetrieveItem>()
    val retrievedLoqateAddress: LiveData<LoqateRetrieveItem> = _retrievedLoqateAddress

    /**
     * Written only by setContainer; findAutocomplete takes its container as an argument and does
     * not read this value, so callers must pass it themselves.
     */
    private val _container = MutableLiveData<String?>()
    val container: LiveData<String?> = _container

    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> = _searchTerm

    /**
     * Set to true only on the Error branch of getAddressCorrection, and never reset to false in
     * this class.
     */
    private val _autoApplyUserAddress = MutableLiveData<Boolean>()
    val autoApplyUserAddress: LiveData<Boolean> = _autoApplyUserAddress

    private val _addressCorrectionLiveData = MutableLiveData<AddressCorrectionResponse>()
    val addressCorrectionLiveData: LiveData<AddressCorrectionResponse> = _addressCorrectionLiveData

    private val _countries = MutableLiveData<List<CountryWithRegions>>()
    val countries: LiveData<List<CountryWithRegions>> = _countries

    /**
     * Defaults to false and changes only through setIsUpdate.
     */
    private val _isUpdate = MutableLiveData(false)
    val isUpdate: LiveData<Boolean> = _isUpdate

    private val _editableAddressBookItem = MutableLiveData<AddressBookItem?>()
    val editableAddressBookItem: LiveData<AddressBookItem?> = _editableAddressBookItem

    /**
     * Starts true and changes only through setFirstProvinceUpdate.
     */
    private val _firstProvinceUpdate = MutableLiveData(true)
    val firstProvinceUpdate: LiveData<Boolean> = _firstProvinceUpdate

    private val _countryPositionForUpdate = MutableLiveData(0)
    val countryPositionForUpdate: LiveData<Int> = _countryPositionForUpdate

    fun setCountryPositionForUpdate(position: Int) {
    }

    private val _addressForSave = MutableLiveData<AddressBookItem?>()
    val addressForSave: LiveData<AddressBookItem?> = _addressForSave

    private val _addressType = MutableLiveData(0)
    val addressType: LiveData<Int> = _addressType

    private val _source = MutableLiveData(0)
    val source: LiveData<Int> = _source

    private val _isAutocompleteEnable = MutableLiveData(false)
    val isAutocompleteEnable: LiveData<Boolean> = _isAutocompleteEnable

    private val _autoCompleteScrolled = MutableLiveData(false)
    val autoCompleteScrolled: LiveData<Boolean> = _autoCompleteScrolled

    private val _addressAutocompleteItems = MutableLiveData<Any>()
    val addressAutocompleteItems: LiveData<Any> = _addressAutocompleteItems

    private val _availableCountries = MutableLiveData<List<String>?>()
    val availableCountries: LiveData<List<String>?> = _availableCountries

    /**
     * Written from two places, onSetCountry and onSetAvailableProvince, so whichever runs last
     * decides the list observers see.
     */
    private val _availableProvinces = MutableLiveData<List<AvailableRegion>?>()
    val availableProvinces: LiveData<List<AvailableRegion>?> = _availableProvinces

    private val _tooltips = MutableLiveData<List<RCTooltip>?>()
    val tooltips: LiveData<List<RCTooltip>?> = _tooltips

    /**
     * Keeps the running suggestion request so the next findAutocomplete call can cancel it; it is
     * null until the first search.
     */
    private var autocompleteJob: Job? = null

    /**
     * Each call cancels the previous lookup, so the list left is the one for the latest input.
     */
    fun findAutocomplete(inputText: String, container: String?) {
        // Cancelling does nothing when the job is null or already finished, and it stops an older,
        // slower response from overwriting the list for newer input.
        autocompleteJob?.cancel()
        autocompleteJob = viewModelScope.launch {
            loqateRepository.getAutocompleteData(
                inputText,
                container
            ).collect {
                // Only Success changes the suggestions; every other result leaves the previous
                // list visible.
                when (it) {
                    is BaseResult.Success -> {
                        // The raw find response is mapped into form-ready suggestion items before
                        // it is published.
                        _autocompletePredicatedLiveData.value =
                            loqateFindResponseToLoqateAutocompleteItem(it.data)
                    }
                    is BaseResult.Error -> {
                    }
                    is BaseResult.Loading -> { }
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {}
                }
            }
        }
    }

    /**
     * Always stores the argument in userAddress, even null. For null it sets the loading flag to
     * false and launches nothing; for a real address it sets loading to true and collects the
     * correction flow.
     */
    fun getAddressCorrection(userAddress: AddressBookItem?) {
        _isLoading.value = userAddress != null
        this.userAddress = userAddress
        if (userAddress != null) {
            viewModelScope.launch {
                addressBookRepository.getCorrectedAddress(userAddress).collect {
                    when (it) {
                        is BaseResult.Success -> {
                            _isLoading.value = false
                            // A successful correction is published for the screen to compare with
                            // userAddress, which still holds the address that was sent.
                            _addressCorrectionLiveData.value = it.data
                        }

                        is BaseResult.Error -> {
                            _isLoading.value = false
                            // On failure no correction is published; observers get this flag
                            // instead, and userAddress still holds the address as entered.
                            _autoApplyUserAddress.value = true
                        }

                        is BaseResult.Loading -> {
                            // The repository may emit Loading before its final result, so the flag
                            // is raised again here and then cleared by whichever terminal result
                            // follows.
                            _isLoading.value = true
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


    /**
     * The loading flag is raised before launching so progress shows at once; every branch except
     * Loading clears it again.
     */
    fun loadMagentoCountries() {
        _isLoading.value = true
        viewModelScope.launch {
            addressBookRepository.getCountries().collect {
                when (it) {
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // onSetCountry searches this list, so provinces can only be derived after
                        // this assignment.
                        _countries.value = it.data
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                    }

                    is BaseResult.Loading -> {
                        _isLoading.value = true
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                        // Only the authorization case publishes a sign-in message; the other
                        // failures just clear loading.
                        _unauthorized.value = "You need to sign in."
                    }
                }
            }
        }
    }

    fun setEditableAddressBookItem(address: AddressBookItem?) {
        _editableAddressBookItem.value = address
    }

    fun setContainer(cont: String?) {
        _container.value = cont
    }

    fun setIsUpdate(isUpdate: Boolean) {
        _isUpdate.value = isUpdate
    }

    fun setFirstProvinceUpdate(firstProvinceUpdates: Boolean) {
        _firstProvinceUpdate.value = firstProvinceUpdates
    }

    fun setAddressType(type: Int) {
        _addressType.value = type
    }

    fun setSource(source: Int) {
        _source.value = source
    }

    fun setSearchTerm(term: String) {
        _searchTerm.value = term
    }

    fun setAutoCompleteScrolled(value: Boolean) {
        _autoCompleteScrolled.value = value
    }

    fun setAutoCompleteEnable(enable: Boolean) {
        _isAutocompleteEnable.value = enable
    }

    /**
     * A null config sets tooltips to null rather than leaving the old list in place.
     */
    fun setMagentoConfig(data: RCData?) {
            _tooltips.value = data?.tooltips
    }

    /**
     * Holds the last address passed to getAddressCorrection, null included, and the caller may
     * also assign it directly.
     */
    var userAddress: AddressBookItem? = null

    //Address States Handling Starts Here
    private val firstNameState = mutableStateOf("")
    /**
     * Reading this getter inside a composable subscribes it to firstNameState, so any change
     * recomposes that reader.
     */
    val firstName: String
        get() = firstNameState.value

    /**
     * Every text field follows this pattern: the public onSet method writes the text and clears
     * the field's error flag, so editing removes a shown error, and a separate onSet...Error
     * method raises it again.
     */
    fun onSetFirstName(text: String) {
        setFirstName(text)
        setFirstNameError(false)
    }

    private fun setFirstName(first_name: String) {
        firstNameState.value = first_name
    }

    private val firstNameErrorState = mutableStateOf(false)
    val firstNameError: Boolean
        get() = firstNameErrorState.value

    /**
     * Raises only the error flag and leaves the entered text unchanged; the name is spelled as it
     * stands.
     */
    fun onSetFistNameError() {
        setFirstNameError(true)
    }

    private fun setFirstNameError(hasError: Boolean) {
        firstNameErrorState.value = hasError
    }

    private val lastNameState = mutableStateOf("")
    val lastName: String
        get() = lastNameState.value

    fun onSetLastName(text: String) {
        setLastName(text)
        setLastNameError(false)
    }

    private fun setLastName(last_name: String) {
        lastNameState.value = last_name
    }

    private val lastNameErrorState = mutableStateOf(false)
    val lastNameError: Boolean
        get() = lastNameErrorState.value

    /**
     * Like the first-name version, it only sets the flag and is called by the form's own
     * validation.
     */
    fun onSetLastNamError() {
        setLastNameError(true)
    }

    private fun setLastNameError(hasError: Boolean) {
        lastNameErrorState.value = hasError
    }

    private val emailState = mutableStateOf("")
    val email: String
        get() = emailState.value

    /**
     * Stores the text as typed; this class checks nothing about its format.
     */
    fun onSetEmail(text: String) {
        setEmail(text)
        setEmailError(false)
    }

    private fun setEmail(email: String) {
        emailState.value = email
    }

    private val emailErrorState = mutableStateOf(false)
    val emailError: Boolean
        get() = emailErrorState.value

    fun onSetEmailError() {
        setEmailError(true)
    }

    private fun setEmailError(hasError: Boolean) {
        emailErrorState.value = hasError
    }

    private val addressLine1State = mutableStateOf("")
    val addressLine1: String
        get() = addressLine1State.value

    /**
     * Writes addressLine1State and clears addressLine1ErrorState in that order, so a field that
     * showed an error is cleared as soon as the user types.
     */
    fun onSetFirstAddressLine(text: String) {
        setAddressLine1(text)
        setAddressLine1Error(false)
    }

    private fun setAddressLine1(address_line_1: String) {
        addressLine1State.value = address_line_1
    }


    private val addressLine1ErrorState = mutableStateOf(false)
    val addressLine1Error: Boolean
        get() = addressLine1ErrorState.value

    fun onSetFirstAddressLineError() {
        setAddressLine1Error(true)
    }

    private fun setAddressLine1Error(hasError: Boolean) {
        addressLine1ErrorState.value = hasError
    }

    private val addressLine2State = mutableStateOf("")
    val addressLine2: String
        get() = addressLine2State.value

    /**
     * The second address line has no error state, so this setter only updates the text.
     */
    fun onSetSecondAddressLine(text: String) {
        setAddressLine2(text)
    }

    private fun setAddressLine2(address_line_2: String) {
        addressLine2State.value = address_line_2
    }

    private val cityState = mutableStateOf("")
    val city: String
        get() = cityState.value

    /**
     * Same pattern as the other fields: new text clears cityErrorState.
     */
    fun onSetCity(text: String) {
        setCity(text)
        setCityError(false)
    }

    private fun setCity(city: String) {
        cityState.value = city
    }

    private val cityErrorState = mutableStateOf(false)
    val cityError: Boolean
        get() = cityErrorState.value

    fun onSetCityError() {
        setCityError(true)
    }

    private fun setCityError(hasError: Boolean) {
        cityErrorState.value = hasError
    }

    private val countryState = mutableStateOf("")
    val country: String
        get() = countryState.value

    /**
     * Changing the country also empties the province text and its error, because a province picked
     * for the previous country may not exist in the new one.
     */
    fun onSetCountry(text: String) {
        setCountry(text)
        setStateProvince("")
        setStateProvinceError(false)
        setCountryError(false)

        // An exact, case-sensitive match on fullNameEnglish; if countries is not loaded or nothing
        // matches, currentCountry is null and availableProvinces becomes null. For example,
        // choosing a country before loadMagentoCountries succeeds leaves no province list.
        val currentCountry =
            countries.value?.firstOrNull { it.country.fullNameEnglish == text }
        _availableProvinces.value = currentCountry?.availableRegions
    }

    private fun setCountry(country: String) {
        countryState.value = country
    }

    private val countryErrorState = mutableStateOf(false)
    val countryError: Boolean
        get() = countryErrorState.value

    fun onSetCountryError() {
        setCountryError(true)
    }

    private fun setCountryError(hasError: Boolean) {
        countryErrorState.value = hasError
    }

    private val zipCodeState = mutableStateOf("")
    val zipCode: String
        get() = zipCodeState.value

    /**
     * New text clears zipCodeErrorState; this class does not check the postal code's format.
     */
    fun onSetZipCode(text: String) {
        setZipCode(text)
        setZipCodeError(false)
    }

    private fun setZipCode(zip_code: String) {
        zipCodeState.value = zip_code
    }

    private val zipCodeErrorState = mutableStateOf(false)
    val zipCodeError: Boolean
        get() = zipCodeErrorState.value

    fun onSetZipCodeError() {
        setZipCodeError(true)
    }

    private fun setZipCodeError(hasError: Boolean) {
        zipCodeErrorState.value = hasError
    }

    private val stateProvinceState = mutableStateOf("")
    val stateProvince: String
        get() = stateProvinceState.value

    /**
     * Also cleared indirectly by onSetCountry, which resets this text to an empty string.
     */
    fun onSetStateProvince(text: String) {
        setStateProvince(text)
        setStateProvinceError(false)
    }

    private fun setStateProvince(state_province: String) {
        stateProvinceState.value = state_province
    }

    private val stateProvinceErrorState = mutableStateOf(false)
    val stateProvinceError: Boolean
        get() = stateProvinceErrorState.value

    fun onSetStateProvinceError() {
        setStateProvinceError(true)
    }

    private fun setStateProvinceError(hasError: Boolean) {
        stateProvinceErrorState.value = hasError
    }

    private val phoneNumberState = mutableStateOf("")
    val phoneNumber: String
        get() = phoneNumberState.value

    /**
     * Stores the number as typed and clears its error flag; there is no format check here.
     */
    fun onSetPhoneNumber(text: String) {
        setPhoneNumber(text)
        setPhoneNumberError(false)
    }

    private fun setPhoneNumber(phone_number: String) {
        phoneNumberState.value = phone_number
    }

    private val phoneNumberErrorState = mutableStateOf(false)
    val phoneNumberError: Boolean
        get() = phoneNumberErrorState.value

    fun onSetPhoneNumberError() {
        setPhoneNumberError(true)
    }

    private fun setPhoneNumberError(hasError: Boolean) {
        phoneNumberErrorState.value = hasError
    }


    /**
     * The two default-address flags are plain booleans with no error state, both starting false.
     */
    private val isDefaultShippingAddressState = mutableStateOf(false)
    val isDefaultShippingAddress: Boolean
        get() = isDefaultShippingAddressState.value

    fun onSetIsDefaultShippingAddress(isDefaultShippingAddress: Boolean) {
        setDefaultShippingAddress(isDefaultShippingAddress)
    }

    private fun setDefaultShippingAddress(isDefaultShippingAddress: Boolean) {
        isDefaultShippingAddressState.value = isDefaultShippingAddress
    }

    private val isDefaultBillingAddressState = mutableStateOf(false)
    val isDefaultBillingAddress: Boolean
        get() = isDefaultBillingAddressState.value

    /**
     * Independent of the shipping flag; both can be true at once.
     */
    fun onSetIsDefaultBillingAddress(isDefaultBillingAddress: Boolean) {
        setDefaultBillingAddress(isDefaultBillingAddress)
    }

    private fun setDefaultBillingAddress(isDefaultBillingAddress: Boolean) {
        isDefaultBillingAddressState.value = isDefaultBillingAddress
    }


    /**
     * Replaces the whole list; nothing in this class derives it.
     */
    fun onSetAvailableCountries(availableCountries: List<String>) {
        _availableCountries.value = availableCountries
    }

    /**
     * Overwrites any list onSetCountry derived from countries.
     */
    fun onSetAvailableProvince(availableProvinces: List<AvailableRegion>) {
        _availableProvinces.value = availableProvinces
    }


    //Loqate Change States Start here
    fun retrieveAutocompleteData(addressLoqateId: String) {
        // No job is kept here, unlike findAutocomplete, so overlapping retrievals all run and the
        // last success to arrive is the one published.
        viewModelScope.launch {
            loqateRepository.getAddressData(
                addressLoqateId
            ).collect {
                when (it) {
                    is BaseResult.Success -> {
                        // Only Success publishes the retrieved address; other results leave the
                        // previous value.
                        _retrievedLoqateAddress.value = it.data
                    }
                    is BaseResult.Error -> {
                    }
                    is BaseResult.Loading -> { }
                    is BaseResult.RequireAppUpdate -> {}
                    is BaseResult.RequireAuthorization -> {}
                }
            }
        }
    }

    /**
     * Stores the item as given, null included, for observers of addressForSave.
     */
    fun setAddressForSave(addressBookItem: AddressBookItem?) {
        _addressForSave.value = addressBookItem
    }

}
