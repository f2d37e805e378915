/*
 * Shows the address list passed in its arguments and hands the picked address back over RxBus.
 * newInstance stores the list, address type and source in the Bundle. onCreateView builds the
 * adapter from that list with this fragment as listener. actionSelectShippingAddress reads the
 * picked item from the same adapter, posts it and pops the screen.
 */
package com.seldetra.core.android.addressBook.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.base_ui.adapter.BaseCartSeceltShippingAddressAdapter
import com.seldetra.core.android.base_ui.event.EventCartSelectAddress
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.listener.CartSelectShippingAddressListener
import com.seldetra.core.android.databinding.FragmentCartSelectShippingAddressBinding

/**
 * The customer's saved addresses for checkout to pick from. A tap posts the address on
 * "cart_select_address" with the asking screen's source and the address type, and closes the list.
 */
class CartSelectShippingAddressFragment : BaseFragment(), CartSelectShippingAddressListener {

    private var _binding: FragmentCartSelectShippingAddressBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var adapter: BaseCartSeceltShippingAddressAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartSelectShippingAddressBinding.inflate(inflater, container, false)
        // A null list given to newInstance comes back null here and shows as an empty list.
        val items = requireArguments().getParcelableArrayList<AddressBookItem>(ARG_ADDRESSES) ?: arrayListOf()
        adapter = BaseCartSeceltShippingAddressAdapter(this, items)
        binding.rvAddressList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddressList.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment object lives on.
        _binding = null
    }

    override fun actionSelectShippingAddress(position: Int) {
        // If the adapter is unset or has no item at this position, the call ends without posting
        // or closing.
        val item = adapter?.getAddressBookItem(position) ?: return
        // Subscribers must listen on this same tag string. The event takes source, item and
        // address type in that order, so the two ints must not be swapped.
        RxBus.get().post(
            "cart_select_address",
            EventCartSelectAddress(requireArguments().getInt(ARG_SOURCE), item, requireArguments().getInt(ARG_ADDRESS_TYPE))
        )
        backScreen()
    }

    companion object {
        private const val ARG_ADDRESSES = "arg_addresses"
        private const val ARG_ADDRESS_TYPE = "arg_address_type"
        private const val ARG_SOURCE = "arg_source"

        @JvmStatic
        fun newInstance(addresses: ArrayList<AddressBookItem>?, addressType: Int, source: Int): CartSelectShippingAddressFragment {
            return CartSelectShippingAddressFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_ADDRESSES, addresses)
                    putInt(ARG_ADDRESS_TYPE, addressType)
                    putInt(ARG_SOURCE, source)
                }
            }
        }
    }
}
