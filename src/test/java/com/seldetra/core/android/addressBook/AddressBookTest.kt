package com.seldetra.core.android.addressBook

import android.app.Application
import com.seldetra.core.android.addressBook.addressBookNew.AddressNewViewModel
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.repo.AddressBookRepository
import com.seldetra.core.android.addressBook.repo.LoqateRepository
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel
import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper
import com.seldetra.core.android.common.di.LoqateModule
import com.seldetra.core.android.common.di.NetworkModule
import com.seldetra.core.android.common.network.loqate.LoqateClient
import com.seldetra.core.android.common.network.loqate.LoqateService
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The signed-in customer's address book: countries, autocomplete, saving and the correction suggestion. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AddressBookTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own fixture. The list and
     * form view models share one repository.
     */
    private val shop = ShopFixture()
    private val addresses = AddressBookRepository(shop.service, shop.errorHandler, shop.db.countryDao())

    @After
    fun tearDown() = shop.close()

    /**
     * Runs the profile request blocking on the test thread and maps it to the app's model. It
     * needs a stored user token, so it only works after shop.signIn.
     */
    private fun savedAddresses() = runBlocking {
        MagentoUserMapper().apply(shop.service.getProfileInformation(UserStore.getUserToken()!!).body()!!).addresses!!
    }

    /** The list screen's countries come with their regions. */
    @Test
    fun countriesLoadWithRegions() {
        val list = AddressBookListViewModel(addresses)
        list.loadMagentoCountries()
        shop.awaitMain { list.countries.value != null }
        assertTrue(list.countries.value!!.any { it.country.id == "US" && it.availableRegions.isNotEmpty() })
    }

    // Loqate's service as LoqateModule builds it, its fixed host swapped for the stand-in's "loqate/" paths.
    private fun addressForm(): AddressNewViewModel {
        // Retrofit needs a base URL that ends in a slash, which is why the path is "loqate/". The
        // client comes from LoqateModule, so requests pass through the same client setup the app
        // uses.
        val loqate = Retrofit.Builder().baseUrl(shop.backend.baseUrl() + "loqate/")
            .client(LoqateModule.provideOkHttpClient(NetworkModule.provideFlipperNetwork()))
            .addConverterFactory(MoshiConverterFactory.create(shop.moshi)).build().create(LoqateService::class.java)
        return AddressNewViewModel(LoqateRepository(LoqateClient(loqate), shop.config, shop.db.loqateRetrieveItemDao(), shop.errorHandler), addresses)
    }

    /** An address found by autocomplete joins the book. */
    @Test
    fun autocompletedAddressIsSaved() {
        shop.signIn()
        val form = addressForm()
        form.findAutocomplete("20 river", null)
        shop.awaitMain { form.autocompletePredicatedLiveData.value!!.isNotEmpty() }
        // The first prediction's id is retrieved, which fills retrievedLoqateAddress with the full
        // address.
        form.retrieveAutocompleteData(form.autocompletePredicatedLiveData.value!!.first().item.id!!)
        shop.awaitMain { form.retrievedLoqateAddress.value != null }
        assertEquals("Riverton", form.retrievedLoqateAddress.value!!.city)

        val found = form.retrievedLoqateAddress.value!!
        val list = AddressBookListViewModel(addresses)
        // Passes the book as stored plus the new item. The line, city and state code come from the
        // retrieved address, and the remaining fields are given by hand.
        list.saveOrUpdateAddressBookItem(savedAddresses(), AddressBookItem(firstName = "Jane", lastName = "Doe",
            addressLine1 = found.lineOne, city = found.city, regionId = 43, regionCode = found.stateCode, regionName = "New York",
            countryId = "US", zip = "10001", phone = "555-0100"))
        shop.awaitMain { list.isUpdate.value == true }
        // The seeded Springfield address stays first and the saved Riverton one follows it, so the
        // save adds to the book rather than replacing it.
        assertEquals(listOf("Springfield", "Riverton"), savedAddresses().map { it.city })
    }

    /** An entered address goes to the correction service, whose suggestion the correction sheet offers. */
    @Test
    fun enteredAddressGetsTheSuggestedCorrection() {
        shop.signIn()
        val form = addressForm()
        // The input has a doubled space and lower case. The suggestion comes back as "20 River
        // Road" in "Riverton", which shows the correction and not the input.
        form.getAddressCorrection(AddressBookItem(firstName = "Jane", lastName = "Doe", addressLine1 = "20  river road",
            city = "riverton", regionCode = "NY", countryId = "US", zip = "10001", phone = "555-0100"))
        shop.awaitMain { form.addressCorrectionLiveData.value != null }
        val suggested = form.addressCorrectionLiveData.value!!
        assertEquals("20 River Road", suggested.street.firstLine)
        assertEquals("Riverton", suggested.city)
    }

    /** An address the correction service refuses (no zip code) is applied as entered. */
    @Test
    fun aRefusedCorrectionAppliesTheEnteredAddress() {
        shop.signIn()
        val form = addressForm()
        form.getAddressCorrection(AddressBookItem(firstName = "Jane", lastName = "Doe", addressLine1 = "20 River Road",
            city = "Riverton", regionCode = "NY", countryId = "US", phone = "555-0100"))
        // Without a zip code the service refuses the request. The form then flags the entered
        // address for direct use and clears its loading state.
        shop.awaitMain { form.autoApplyUserAddress.value == true }
        assertEquals(false, form.isLoading.value)
    }
}
