/*
 * Loads the signed-in user through MyAccountPresenter, whose showUser reply caches the addresses
 * in userAddressBook and hands the adapter a copy, so adapter positions index straight into the
 * cache. Deletions and addresses returned from the form go to AddressBookListViewModel together
 * with the whole cached list, and its update signal reloads the user. The RxBus observer is
 * registered only between onResume and onPause, and every binding access needs the view from
 * onCreateView to onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.ui.AddressBookListViewModel
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseAddressBookItemAdapter
import com.seldetra.core.android.base_ui.event.EventAddressBookItemDone
import com.seldetra.core.android.base_ui.listener.AddressBookListClickListener
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem
import com.seldetra.core.android.base_ui.presenter.MyAccountPresenter
import com.seldetra.core.android.base_ui.view.MyAccountView
import com.seldetra.core.android.databinding.FragmentMyAccountAddressBookListBinding
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.profile.model.MagentoUser
import dagger.hilt.android.AndroidEntryPoint

/**
 * The signed-in user's address book: the addresses of the customer profile, with add and edit
 * through the new-address screen. An address added or edited there comes back on RxBus and is
 * saved into the customer here, as is a deletion from the list.
 */
@AndroidEntryPoint
class BaseMyAccountAddressBookListFragment : Hilt_BaseMyAccountAddressBookListFragment(), MyAccountView,
    AddressBookListClickListener {

    companion object {
        const val TAG = "tag_my_account_address_book_list"

        /**
         * The source this screen passes to the new-address screen, so only its own replies are
         * saved here.
         */
        const val SOURCE_ADDRESS_BOOK = 1

        @JvmStatic
        fun newInstance(): BaseMyAccountAddressBookListFragment {
            val fragment = BaseMyAccountAddressBookListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var _binding: FragmentMyAccountAddressBookListBinding? = null
    /**
     * Holds a view only between onCreateView and onDestroyView; reading binding outside that
     * window throws, since _binding is null then.
     */
    private val binding: FragmentMyAccountAddressBookListBinding get() = _binding!!

    private val viewModel: AddressBookListViewModel by viewModels()
    private var myAccountPresenter: MyAccountPresenter? = null
    private var adapter: BaseAddressBookItemAdapter? = null
    /**
     * Replaced wholesale on each showUser, so it matches the adapter's list item for item, which
     * the position lookups in the edit and delete callbacks rely on.
     */
    private var userAddressBook: List<AddressBookItem> = emptyList()

    private val addressBookObserver = AddressBookObserver()

    inner class AddressBookObserver {
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_address_book_item_done")])
        fun onAddressDone(event: EventAddressBookItemDone) {
            val item = event.addressBookItem
            // Events from another source, or with no item, are dropped; a kept item is saved
            // against the current cache, e.g. a new address while three are cached goes along with
            // those three.
            if (event.source == SOURCE_ADDRESS_BOOK && item != null) {
                viewModel.saveOrUpdateAddressBookItem(userAddressBook, item)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyAccountAddressBookListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myAccountPresenter = MyAccountPresenter(this, requireActivity() as BaseActivity)
        adapter = BaseAddressBookItemAdapter(this)
        binding.rvAddress.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddress.adapter = adapter
        // Pull to refresh calls loadUser again, and the reply lands in showUser just like the
        // first load.
        binding.swipe.setOnRefreshListener { myAccountPresenter?.loadUser() }
        // Passes null as the address, unlike edit, which passes the tapped item.
        binding.myAccountAddressBookNew.setOnClickListener { openAddressForm(null) }

        observe(viewModel.isLoading) { if (it == true) showLoading() else hideLoading() }
        observe(viewModel.errorMessage) { showError(it) }
        // The emitted value is ignored; any emission hands off to the activity's unauthorized
        // handling, the same path openLogin takes.
        observe(viewModel.unauthorized) { (requireActivity() as BaseActivity).handleUnauthorized() }
        // A saved address reloads the profile, so the list shows what the server stored.
        observe(viewModel.isUpdate) { if (it) myAccountPresenter?.loadUser() }

        viewModel.loadMagentoCountries()
        myAccountPresenter?.loadUser()
    }

    override fun onResume() {
        super.onResume()
        RxBus.get().register(addressBookObserver)
    }

    override fun onPause() {
        RxBus.get().unregister(addressBookObserver)
        super.onPause()
    }

    override fun onDestroyView() {
        // The presenter goes first, while _binding still holds the view; presenter callbacks such
        // as showUser and hideLoading read binding and would throw once it is cleared.
        myAccountPresenter?.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    private fun openAddressForm(address: AddressBookItem?) {
        val activity = requireActivity() as BaseActivity
        activity.navigation.openMyAccountAddressBookNew(activity, address, false, 0, SOURCE_ADDRESS_BOOK)
    }

    override fun actionEditAddressBookItem(position: Int) {
        // NO_POSITION (-1) comes when the holder has no adapter position; any other position
        // indexes userAddressBook, e.g. 1 picks the second cached address.
        if (position != RecyclerView.NO_POSITION) openAddressForm(userAddressBook[position])
    }

    override fun actonDeleteAddressBookItem(position: Int) {
        // Deletion goes through the same save call with delete = true and the full cached list;
        // the list refreshes only if the view model then reports an update through isUpdate.
        if (position != RecyclerView.NO_POSITION) viewModel.saveOrUpdateAddressBookItem(userAddressBook, userAddressBook[position], delete = true)
    }

    override fun showUser(user: MagentoUser) {
        // A user with null addresses counts as having none, which shows the empty view.
        userAddressBook = user.addresses ?: emptyList()
        // The adapter gets its own ArrayList copy, so it never holds the cache itself.
        adapter?.updateAddressList(ArrayList(userAddressBook))
        binding.myAccountEmpty.visibility = if (userAddressBook.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The profile, order, store credit and reward callbacks are not used by this screen and do
     * nothing.
     */
    override fun updateProfileUI() {
    }

    override fun showOrders(data: List<OrderElementDTO>) {
    }

    override fun showStoreCreditHistoryList(data: List<BalanceHistoryItem>) {
    }

    override fun openLogin() {
        (requireActivity() as BaseActivity).handleUnauthorized()
    }

    override fun confirmClearStoreCredit(isSuccess: Boolean) {
    }

    override fun confirmClearRewardPoints(isSuccess: Boolean) {
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        // Also stops the swipe spinner, which ends a pull to refresh.
        binding.swipe.isRefreshing = false
    }

    override fun showError(message: String) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG).show()
    }
}
