/*
 * Shows a bottom sheet that sets the address the user entered beside a corrected address, and
 * reports which one the user picks. newInstance stores both addresses as parcelables in the
 * arguments. onViewCreated calls setupUI, which reads them back, wires the two buttons and fills
 * both columns of text fields through updateUI. Either button posts an
 * EventAddressBookSelectCorrection on RxBus under "act_sel_cor_address", carrying MINE or THEIR
 * plus both addresses, and then dismisses the sheet. The binding exists only between onCreateView
 * and onDestroyView, so setupUI and updateUI must run inside that window.
 */
package com.seldetra.core.android.addressBook.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.os.BundleCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.SelectedAddress
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.databinding.AddressBookAddressCorrectionFragmentBinding
import com.hwangjr.rxbus.RxBus

class AddressBookAddressCorrectionFragment : Hilt_AddressBookAddressCorrectionFragment(), LiveDataObserveProtocol {
    private var _binding: AddressBookAddressCorrectionFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Both fields are filled from the arguments in setupUI and read by the companion click
     * handlers. Each stays null when its argument is absent.
     */
    var userAddress: AddressBookItem? = null
    var suggestedAddress: AddressCorrectionResponse? = null

    private fun setupUI() {
        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance. BundleCompat.getParcelable takes the class so it works on every API
        // level.
        userAddress = BundleCompat.getParcelable(
            requireArguments(),
            ARG_ADDRESS_FOR_CORRECTION_USER,
            AddressBookItem::class.java
        ) as AddressBookItem?
        suggestedAddress = BundleCompat.getParcelable(
            requireArguments(),
            ARG_ADDRESS_FOR_CORRECTION_SUGGESTED,
            AddressCorrectionResponse::class.java
        ) as AddressCorrectionResponse?

        binding.btnUseMine.setOnClickListener { onUseMineClick(this, it) }
        // The listeners hand this fragment to the companion handlers, which read both addresses
        // from it and dismiss it.
        binding.btnUseSuggested.setOnClickListener { onUseSuggestedClick(this, it) }

        updateUI()
    }

    private fun updateUI() {

        // Each column is filled only when its object is non-null. Otherwise the layout's default
        // text stays.
        userAddress?.let {
            val street1 = it.addressLine1 ?: ""
            val street2 = it.addressLine2 ?: ""
            // The two street lines are joined with one space, e.g. "10 Main St" and "Flat 2"
            // become "10 Main St Flat 2". An empty second line leaves a trailing space.
            binding.tvEnteredStreetText.setText("$street1 $street2")
            binding.tvEnteredCityText.setText(it.city ?: "")
            binding.tvEnteredStateText.setText(it.regionName ?: "")
            binding.tvEnteredPostcodeValue.setText(it.zip ?: "")
            binding.tvEnteredCountryText.setText(it.countryId ?: "")
        }

        suggestedAddress?.let {
            // street is read without a null check. Only its two lines fall back to empty text.
            val street1 = it.street.firstLine ?: ""
            val street2 = it.street.secondLine ?: ""
            binding.tvSuggestedStreetText.setText("$street1 $street2")
            binding.tvSuggestedCityText.setText(it.city ?: "")
            binding.tvSuggestedStateText.setText(it.region ?: "")
            binding.tvSuggestedPostcodeValue.setText(it.postCode ?: "")
            binding.tvSuggestedCountryText.setText(it.countryId ?: "")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because that method builds the
        // dialog with theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet opens fully expanded. The peek height from the dimension applies only when it
        // collapses.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddressBookAddressCorrectionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views that no longer exist.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs here because the binding it uses was inflated in onCreateView.
        setupUI()
    }

    companion object {
        const val TAG = "tag_address_book_correction"
        const val ARG_ADDRESS_FOR_CORRECTION_USER = "ARG_ADDRESS_FOR_CORRECTION_USER"
        const val ARG_ADDRESS_FOR_CORRECTION_SUGGESTED = "ARG_ADDRESS_FOR_CORRECTION_SUGGESTED"

        @JvmStatic
        fun newInstance(userAddress: AddressBookItem?, suggestedAddress: AddressCorrectionResponse): AddressBookAddressCorrectionFragment {
            val args = Bundle()
            // A null userAddress is stored as null and read back as null in setupUI.
            args.putParcelable(ARG_ADDRESS_FOR_CORRECTION_USER, userAddress)
            args.putParcelable(ARG_ADDRESS_FOR_CORRECTION_SUGGESTED, suggestedAddress)

            return AddressBookAddressCorrectionFragment().apply {
                arguments = args
            }
        }

        @JvmStatic
        private fun onUseSuggestedClick(fragment: AddressBookAddressCorrectionFragment, v: View) {
            // Both handlers post under the same tag, so subscribers tell the choices apart only by
            // SelectedAddress. THEIR means the suggested address.
            RxBus.get().post(
                "act_sel_cor_address", RxEvent.EventAddressBookSelectCorrection(
                    SelectedAddress.THEIR, fragment.userAddress, fragment.suggestedAddress
                )
            )
            // Dismissing comes after posting, so the event goes out while the fragment still holds
            // both addresses.
            fragment.dismiss()
        }

        @JvmStatic
        private fun onUseMineClick(fragment: AddressBookAddressCorrectionFragment, v: View) {
            RxBus.get().post(
                "act_sel_cor_address", RxEvent.EventAddressBookSelectCorrection(
                    SelectedAddress.MINE, fragment.userAddress, fragment.suggestedAddress
                )
            )
            fragment.dismiss()
        }
    }
}
