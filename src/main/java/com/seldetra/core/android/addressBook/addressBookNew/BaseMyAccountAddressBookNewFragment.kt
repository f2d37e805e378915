/*
 * Builds a Compose address form backed by AddressNewViewModel. onViewCreated copies the arguments
 * into the view model, pre-fills an edited address, wires the LiveData observers and then loads
 * the countries. Saving validates the form, builds an AddressBookItem and asks the view model for
 * a correction. A correction result opens the correction screen, and the user's choice comes back
 * through CorrectionObserver. That observer is registered only between onResume and onPause. If
 * the correction service fails, the entered address is used. Every path ends in finishWith, which
 * posts the result and leaves the screen.
 */
package com.seldetra.core.android.addressBook.addressBookNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.SelectedAddress
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds an address or edits one. The entered address is checked against the correction service
 * first; the user then keeps theirs or takes the suggestion, and the result goes back on RxBus
 * ("action_address_book_item_done") to the screen that opened this one.
 */
@AndroidEntryPoint
class BaseMyAccountAddressBookNewFragment : Hilt_BaseMyAccountAddressBookNewFragment() {

    companion object {
        const val TAG = "t_my_ac_add_bo_new"

        /**
         * These keys are written by newInstance and read back in onViewCreated.
         */
        private const val ARG_EDIT_ADDRESS = "arg_edit_address"
        private const val ARG_IS_CHECKOUT = "arg_is_checkout"
        private const val ARG_ADDRESS_TYPE = "arg_address_type"
        private const val ARG_SOURCE = "arg_source"
        private const val ARG_EMAIL = "arg_email"

        /**
         * A null editAddress means a new address. A null email is stored as null and skipped at
         * 646.
         */
        @JvmStatic
        fun newInstance(
            editAddress: AddressBookItem?,
            isCheckout: Boolean,
            addressType: Int,
            source: Int,
            email: String?
        ): BaseMyAccountAddressBookNewFragment {
            val args = Bundle()
            args.putParcelable(ARG_EDIT_ADDRESS, editAddress)
            args.putBoolean(ARG_IS_CHECKOUT, isCheckout)
            args.putInt(ARG_ADDRESS_TYPE, addressType)
            args.putInt(ARG_SOURCE, source)
            args.putString(ARG_EMAIL, email)
            return BaseMyAccountAddressBookNewFragment().apply { arguments = args }
        }
    }

    /**
     * Scoped to this fragment, so form state survives configuration changes.
     */
    private val viewModel: AddressNewViewModel by viewModels()

    /**
     * When set, its id goes into the saved address so the existing entry is updated.
     */
    private var editAddress: AddressBookItem? = null

    /**
     * A single instance, so onPause unregisters the same object that onResume registered.
     */
    private val correctionObserver = CorrectionObserver()

    /**
     * An inner class, so it can reach viewModel, formCountry and finishWith.
     */
    inner class CorrectionObserver {
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag(RxEvent.EventAddressBookSelectCorrection.TAG)])
        fun onCorrectionSelected(event: RxEvent.EventAddressBookSelectCorrection) {
            // An event with no user address is ignored, and the screen stays open.
            val userAddress = event.userAddress ?: return
            val suggested = event.suggestedAddress
            // With THEIR and a suggestion, the street lines, city, region name and zip come from
            // the suggestion. The region id and country id fall back to the user's values when the
            // suggestion has none. regionCode is looked up by the suggested region name among the
            // form country's regions. If no region matches, or no country is chosen, it becomes
            // null.
            if (event.selectedAddress == SelectedAddress.THEIR && suggested != null) {
                finishWith(
                    userAddress.copy(
                        addressLine1 = suggested.street.firstLine,
                        addressLine2 = suggested.street.secondLine,
                        city = suggested.city,
                        regionName = suggested.region,
                        regionId = suggested.regionId?.toLong() ?: userAddress.regionId,
                        regionCode = formCountry()?.availableRegions?.firstOrNull { it.name == suggested.region }?.code,
                        zip = suggested.postCode,
                        countryId = suggested.countryId ?: userAddress.countryId
                    )
                )
            } else {
                // The user kept their own address, or no suggestion came: it is returned
                // unchanged.
                finishWith(userAddress)
            }
        }
    }

    /** The country chosen in the form, with its regions. */
    private fun formCountry() = viewModel.countries.value?.firstOrNull { it.country.fullNameEnglish == viewModel.country }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                // An autocomplete item without an id is retrieved with an empty id.
                AddressBookNewPage(
                    model = viewModel,
                    onSaveAddress = { onSaveAddress() },
                    setupBackToolbarDefaults = { toolbar: SSToolbar ->
                        (requireActivity() as BaseActivity).setupBackToolbarDefaults(toolbar, this, true, true)
                    },
                    onSelectAutocompleteItem = { viewModel.retrieveAutocompleteData(it.item.id ?: "") }
                )
            }
        }
    }

    /**
     * The arguments go into the view model before fill and before the observers, so the view model
     * knows the mode, type and source first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editAddress = BundleCompat.getParcelable(requireArguments(), ARG_EDIT_ADDRESS, AddressBookItem::class.java)
        viewModel.setEditableAddressBookItem(editAddress)
        // Update mode is on exactly when an address to edit was passed.
        viewModel.setIsUpdate(editAddress != null)
        viewModel.setAddressType(requireArguments().getInt(ARG_ADDRESS_TYPE))
        viewModel.setSource(requireArguments().getInt(ARG_SOURCE))
        // The remote config data may be null and is passed on as is.
        viewModel.setMagentoConfig((requireActivity() as BaseActivity).getRemoteConfig()?.data)
        // fill runs before the email argument check. An edited address with its own email keeps
        // it; the argument fills the field only when that email is empty.
        editAddress?.let { fill(it) }
        // A guest's checkout email fills the email field when the address has none.
        val email = requireArguments().getString(ARG_EMAIL)
        if (!email.isNullOrEmpty() && viewModel.email.isEmpty()) viewModel.onSetEmail(email)

        // The country field holds the English name, so an edited address's country id is turned
        // into its name once the countries are there.
        observe(viewModel.countries) { countries ->
            val address = editAddress ?: return@observe
            // The country is set only while the field is empty, so later emissions of the list
            // don't overwrite it. If no country matches the address's countryId, nothing is
            // filled.
            if (viewModel.country.isEmpty()) {
                countries.firstOrNull { it.country.id == address.countryId }?.let {
                    viewModel.onSetCountry(it.country.fullNameEnglish ?: "")
                    viewModel.onSetStateProvince(address.regionName ?: "")
                }
            }
        }
        // Typing in the first address line looks the term up while autocomplete is on.
        observe(viewModel.searchTerm) { viewModel.findAutocomplete(it, viewModel.container.value) }
        // Each retrieved part overwrites its field; a missing part clears it to empty.
        observe(viewModel.retrievedLoqateAddress) {
            viewModel.onSetFirstAddressLine(it.lineOne ?: "")
            viewModel.onSetSecondAddressLine(it.lineTwo ?: "")
            viewModel.onSetCity(it.city ?: "")
            viewModel.onSetZipCode(it.postalCode ?: "")
            viewModel.onSetStateProvince(it.stateTitle ?: "")
        }
        // Opens the correction screen with the entered address and the service result; the choice
        // returns through CorrectionObserver.
        observe(viewModel.addressCorrectionLiveData) {
            val activity = requireActivity() as BaseActivity
            activity.navigation.openAddressCorrection(activity, viewModel.userAddress, it)
        }
        // The correction service failed: the address is used as entered.
        observe(viewModel.autoApplyUserAddress) { apply ->
            val address = viewModel.userAddress
            if (apply && address != null) finishWith(address)
        }
        // Unauthorized results are handed to the host activity.
        observe(viewModel.unauthorized) { (requireActivity() as BaseActivity).handleUnauthorized() }

        // Called last, after the countries observer is attached.
        viewModel.loadMagentoCountries()
    }

    override fun onResume() {
        super.onResume()
        // Registered after super.onResume; correction events are delivered only while resumed.
        RxBus.get().register(correctionObserver)
    }

    override fun onPause() {
        // Unregistered before super.onPause, the mirror of onResume.
        RxBus.get().unregister(correctionObserver)
        super.onPause()
    }

    /**
     * Null text becomes empty and null default flags become false. Country and region are filled
     * by the countries observer instead.
     */
    private fun fill(address: AddressBookItem) {
        viewModel.onSetFirstName(address.firstName ?: "")
        viewModel.onSetLastName(address.lastName ?: "")
        viewModel.onSetEmail(address.email ?: "")
        viewModel.onSetFirstAddressLine(address.addressLine1 ?: "")
        viewModel.onSetSecondAddressLine(address.addressLine2 ?: "")
        viewModel.onSetCity(address.city ?: "")
        viewModel.onSetZipCode(address.zip ?: "")
        viewModel.onSetPhoneNumber(address.phone ?: "")
        viewModel.onSetIsDefaultShippingAddress(address.defaultShipping ?: false)
        viewModel.onSetIsDefaultBillingAddress(address.defaultBilling ?: false)
    }

    /**
     * Flags every empty required field; only a complete form goes to the correction check.
     */
    private fun onSaveAddress() {
        // Every check runs, so all empty fields are flagged in one pass instead of only the first.
        var valid = true
        if (viewModel.firstName.isBlank()) { viewModel.onSetFistNameError(); valid = false }
        if (viewModel.lastName.isBlank()) { viewModel.onSetLastNamError(); valid = false }
        // Email is required only when UserStore.checkUser() is false.
        if (!UserStore.checkUser() && viewModel.email.isBlank()) { viewModel.onSetEmailError(); valid = false }
        if (viewModel.addressLine1.isBlank()) { viewModel.onSetFirstAddressLineError(); valid = false }
        if (viewModel.city.isBlank()) { viewModel.onSetCityError(); valid = false }
        if (viewModel.country.isBlank()) { viewModel.onSetCountryError(); valid = false }
        // The state field is required only when the chosen country has provinces.
        if (!viewModel.availableProvinces.value.isNullOrEmpty() && viewModel.stateProvince.isBlank()) {
            viewModel.onSetStateProvinceError(); valid = false
        }
        if (viewModel.zipCode.isBlank()) { viewModel.onSetZipCodeError(); valid = false }
        if (viewModel.phoneNumber.isBlank()) { viewModel.onSetPhoneNumberError(); valid = false }
        if (!valid) return

        // The region is matched by name. A region id of "42" becomes 42, while a non-numeric id
        // becomes null through toLongOrNull.
        val country = formCountry()
        val region = country?.availableRegions?.firstOrNull { it.name == viewModel.stateProvince }
        // When UserStore.checkUser() is true, the stored user email replaces the form's email.
        val address = AddressBookItem(
            id = editAddress?.id,
            email = if (UserStore.checkUser()) UserStore.getUserEmail() else viewModel.email,
            firstName = viewModel.firstName,
            lastName = viewModel.lastName,
            addressLine1 = viewModel.addressLine1,
            addressLine2 = viewModel.addressLine2,
            city = viewModel.city,
            regionId = region?.id?.toLongOrNull(),
            regionName = viewModel.stateProvince,
            regionCode = region?.code,
            countryId = country?.country?.id,
            zip = viewModel.zipCode,
            phone = viewModel.phoneNumber,
            defaultShipping = viewModel.isDefaultShippingAddress,
            defaultBilling = viewModel.isDefaultBillingAddress
        )
        // The address is stored in the view model before the correction request. The outcome
        // returns through the addressCorrectionLiveData or autoApplyUserAddress observer.
        viewModel.setAddressForSave(address)
        viewModel.getAddressCorrection(address)
    }

    private fun finishWith(address: AddressBookItem) {
        // Posts before leaving, with source and address type set to 0 when their LiveData holds
        // null.
        RxBus.get().post(
            "action_address_book_item_done",
            EventAddressBookItemDone(viewModel.source.value ?: 0, address, viewModel.addressType.value ?: 0)
        )
        backScreen()
    }
}
