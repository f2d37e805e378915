/*
 * Provides address book operations as cold flows that run on the IO dispatcher: loading countries
 * with their regions, checking an entered address against the remote service, and saving the
 * user's address list. The country and address-check flows emit Loading first, and the save flow
 * does not. Each flow then emits Success, Error or, for the first two flows, RequireAuthorization,
 * and turns any thrown exception into an Error result. Countries come from CountryDao when it
 * holds any. Otherwise they are fetched from MagentoService, stored in the DAO and read back.
 * Saving reads the session token and profile fields from UserStore.
 */
package com.seldetra.core.android.addressBook.repo

import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.addressBook.model.magentoCountryToCountry
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.addressBook.AddAddressBookParam
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionRequest
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.addressBook.AddressItemParam
import com.seldetra.core.android.common.network.model.addressBook.CustomerParam
import com.seldetra.core.android.common.network.model.addressBook.RegionParam
import com.seldetra.core.android.common.persistence.CountryDao
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddressBookRepository(
        internal val magentoService: MagentoService,
        private val errorHandler: ErrorHandler,
        private val countryDao: CountryDao,
) : Repository {

    /**
     * Reads the cache first. A non-empty DAO result is emitted with no network call, so stored
     * countries are never refreshed here.
     */
    fun getCountries(): Flow<BaseResult<List<CountryWithRegions>>> = flow {
        try {
            emit(BaseResult.Loading(null))
            val countries = countryDao.getCountriesWithRegions()
            // isNullOrEmpty treats a null DAO result and an empty table the same way, and both
            // lead to a fetch.
            if (!countries.isNullOrEmpty()) {
                emit(BaseResult.Success(countries))
            } else {
                val response = magentoService.getCountries()
                // body() and errorBody() are checked separately. A response that succeeds with no
                // body emits nothing after Loading.
                response.body()?.let { responseBody ->
                    val result = responseBody.map { magentoCountryToCountry(it) }
                    // Splits the mapped results into country rows and one flattened list of
                    // regions. For example, two countries with 3 and 0 regions give 2 country rows
                    // and 3 region rows.
                    val countriesRegionsPair = Pair(result.map { it.country }, result.flatMap { it.availableRegions })
                    countryDao.insertCountries(countriesRegionsPair.first)
                    countryDao.insertAvailableRegions(countriesRegionsPair.second)
                    // Emits the DAO read-back instead of the mapped list, so the result has the
                    // same joined shape as the cached path.
                    emit(BaseResult.Success(countryDao.getCountriesWithRegions()))
                }
                response.errorBody()?.let {
                    val errorResponse = errorHandler.parseError(response)
                    // 401: the session is no longer authorized
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(null, "Network Error"))
                    }
                }
            }
        } catch (ex: Exception) {
            // Failures in the DAO, the network or the mapping all become an Error that holds the
            // exception. The message falls back to "Network Error".
            emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    fun getCorrectedAddress(enteredAddress: AddressBookItem): Flow<BaseResult<AddressCorrectionResponse>> {
        // The street list always has two entries, and a missing line becomes an empty string. A
        // one-line address sends [line1, ""].
        val streetData = listOf(enteredAddress.addressLine1 ?: "", enteredAddress.addressLine2 ?: "")
        // regionId goes through toInt(), and a null regionId stays null.
        val address = AddressCorrectionRequest.Address(
                telephone = enteredAddress.phone,
                firstName = enteredAddress.firstName,
                lastName = enteredAddress.lastName,
                city = enteredAddress.city,
                countryId = enteredAddress.countryId,
                postCode = enteredAddress.zip,
                region = enteredAddress.regionCode,
                regionId = enteredAddress.regionId?.toInt(),
                streetValue = streetData
        )
        // The request is built when the method is called, not when the flow is collected, so it
        // holds the item's values at call time.
        val localityRequest = AddressCorrectionRequest(address)
        return flow {
            try {
                emit(BaseResult.Loading(null))

                val response = magentoService.vertextAddressValidate(localityRequest)
                response.body()?.let {
                    // Emits the service's response body unchanged.
                    emit(BaseResult.Success(it))
                }
                // A 401 asks for authorization. Other error responses emit an Error result.
                response.errorBody()?.let {
                    val errorResponse = errorHandler.parseError(response)
                    // 401: the session is no longer authorized
                    if (errorResponse.code == 401) {
                        emit(BaseResult.RequireAuthorization(errorResponse.message))
                    } else {
                        emit(BaseResult.Error(null, "Network Error"))
                    }
                }
            } catch (ex: Exception) {
                emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the user's whole address list with the new or changed item merged in (or, to delete
     * it, left out), not just the single item.
     */
    fun saveOrUpdateAddressBookItem(userAddressBook: List<AddressBookItem>, addressBookItem: AddressBookItem, delete: Boolean = false): Flow<BaseResult<*>> = flow<BaseResult<*>> {
        try {
            val userToken = UserStore.getUserToken()

            // Check if ID is null, indicating a new address
            val updatedAddressBook = if (delete) {
                // Removes every item whose id matches. If the given item's id is null, all items
                // with a null id are removed.
                userAddressBook.filter { it.id != addressBookItem.id }
            } else if (addressBookItem.id == null) {
                // Add new address to the list
                userAddressBook + addressBookItem
            } else {
                // Update existing address
                val mutableAddressBook = userAddressBook.toMutableList()
                // Replaces only the first item with a matching id. If no item matches, the item is
                // appended, so an unknown id works like an add.
                val index = mutableAddressBook.indexOfFirst { it.id == addressBookItem.id }

                if (index != -1) {
                    mutableAddressBook[index] = addressBookItem
                } else {
                    mutableAddressBook.add(addressBookItem)
                }
                mutableAddressBook
            }

            // Map updated address book to request
            val mappedAddressBook = updatedAddressBook.map {
                // Sends regionId both inside RegionParam and at the top level. The street list is
                // built with the same two-entry rule as in getCorrectedAddress.
                AddressItemParam(
                        id = it.id,
                        region = RegionParam(
                                regionCode = it.regionCode,
                                region = it.regionName,
                                regionId = it.regionId
                        ),
                        regionId = it.regionId,
                        countryId = it.countryId,
                        street = listOf(it.addressLine1 ?: "", it.addressLine2 ?: ""),
                        telephone = it.phone,
                        postcode = it.zip,
                        city = it.city,
                        firstname = it.firstName,
                        lastname = it.lastName,
                        defaultShipping = it.defaultShipping,
                        defaultBilling = it.defaultBilling
                )
            }

            // The customer's email and name come from UserStore, not from the address items.
            val param = CustomerParam(
                    email = UserStore.getUserEmail(),
                    firstname = UserStore.getUserFirstName(),
                    lastname = UserStore.getUserLastName(),
                    addresses = mappedAddressBook
            )

            val request = AddAddressBookParam(customer = param)
            // The !! throws when no token is stored, and the catch block turns that into an Error
            // result.
            val response = magentoService.updateAddressBookItems(userToken!!, request)
            response.body()?.let {
                // Success holds the addresses mapped from the server's reply, not the list that
                // was sent. It falls back to an empty list when the mapped user has no addresses.
                emit(BaseResult.Success(MagentoUserMapper().apply(it).addresses ?: emptyList()))
            }

            response.errorBody()?.let {
                // Every error body, 401 included, emits a plain Error here. The other two flows
                // emit RequireAuthorization for a 401.
                emit(BaseResult.Error(null, "Network Error"))
            }
        } catch (ex: Exception) {
            // Any exception, including a failure in the mapper, ends the flow with this single
            // Error.
            emit(BaseResult.Error(ex, ex.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)


}
