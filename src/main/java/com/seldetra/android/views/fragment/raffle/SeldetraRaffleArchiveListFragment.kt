/*
 * Shows archived raffle items in a list with pull-to-refresh. onCreateView builds the presenter
 * and the adapter and starts the first load. The presenter then answers through the MainRaffleView
 * callbacks (showLoading, showArchiveRaffles, hideLoading, showError, openLogin). The view binding
 * exists only from onCreateView until onDestroyView, which destroys the presenter before it drops
 * the binding.
 */
package com.seldetra.android.views.fragment.raffle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.listener.RaffleListClickListener
import com.seldetra.core.android.base_ui.presenter.RafflePresenter
import com.seldetra.core.android.base_ui.view.MainRaffleView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.SeldetraFragmentRaffleArchiveListBinding
import com.seldetra.core.android.raffle.adapter.BaseRaffleItemsAdapter
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.utils.Constant
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The legacy list of the user's past drawings, loaded through the raffle presenter.
 */
@AndroidEntryPoint
class SeldetraRaffleArchiveListFragment : Hilt_SeldetraRaffleArchiveListFragment(), MainRaffleView,
    RaffleListClickListener {

    companion object {
        const val TAG = "tag_raffle_archive_list"

        /**
         * Sets an empty arguments bundle; this fragment reads no arguments.
         */
        @JvmStatic
        fun newInstance() = SeldetraRaffleArchiveListFragment().apply { arguments = Bundle() }
    }

    /**
     * Set by the Hilt base class during onAttach, so it is ready before onCreateView passes it to
     * the adapter.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    private var _binding: SeldetraFragmentRaffleArchiveListBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: SeldetraFragmentRaffleArchiveListBinding get() = _binding!!

    private var rafflePresenter: RafflePresenter? = null
    private var adapter: BaseRaffleItemsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SeldetraFragmentRaffleArchiveListBinding.inflate(inflater, container, false)
        // The presenter gets this fragment as its view and the host activity, which must be a
        // BaseActivity or the cast throws ClassCastException.
        rafflePresenter = RafflePresenter(this, requireActivity() as BaseActivity)
        // If the remote config, its data, the raffle section or boosts is missing, the adapter
        // gets an empty list.
        val boosters = (requireActivity() as BaseActivity).getRemoteConfig()?.data?.raffle?.boosts ?: emptyList()
        // The adapter starts empty and is filled later by showArchiveRaffles.
        adapter = BaseRaffleItemsAdapter(ArrayList(), this, false, true, uiConfig, boosters)
        binding.rvArchiveRaffles.layoutManager = LinearLayoutManager(requireContext())
        binding.rvArchiveRaffles.adapter = adapter
        // A pull reloads the list; hideLoading later stops the refresh spinner.
        binding.swipe.setOnRefreshListener { rafflePresenter?.loadArchiveRaffles() }
        // Runs each time the view is created, so returning to this screen loads the list again.
        rafflePresenter?.loadArchiveRaffles()
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is destroyed first, while the binding still exists.
        rafflePresenter?.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    /**
     * An empty result shows the empty-list message; any items hide it.
     */
    override fun showArchiveRaffles(raffleArchiveItems: List<RaffleItem>) {
        adapter?.updateList(raffleArchiveItems)
        binding.raffleListEmpty.visibility = if (raffleArchiveItems.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showRaffle(raffleItem: RaffleItem) {
    }

    /**
     * Does nothing if there is no item at that position or the item has no id.
     */
    override fun showRaffledetail(position: Int) {
        val item = adapter?.getItem(position) ?: return
        val activity = requireActivity() as BaseActivity
        item.id?.let { activity.navigation.openRaffleWin(activity, it, false) }
    }

    // Archived drawings can't be removed; the adapter is built without removal.
    override fun removeRaffle(position: Int) {
    }

    override fun showNeedToUpgradeDialog(msg: String) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(requireActivity(), msg, Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Clears both indicators, because a load may have started from onCreateView or from a swipe.
     */
    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.swipe.isRefreshing = false
    }

    override fun showError(message: String) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun backScreen() {
        super.backScreen()
    }

    /**
     * Unauthorized responses are passed to the host activity.
     */
    override fun openLogin() {
        (requireActivity() as BaseActivity).handleUnauthorized()
    }
}
