/*
 * Lists archived orders from the old system in a vertical list with dividers and pull-to-refresh.
 * An ArchiveOrdersPresenter, created when the view is built, loads the orders and calls back
 * through ArchiveOrdersView to show or hide loading, report errors, ask for login or deliver the
 * items. While a load runs, the swipe gesture is disabled so only the progress bar shows, and it
 * is enabled again when loading ends. The presenter is paused in onPause and destroyed in
 * onDestroyView, and both dereference it with !!, so they rely on onCreateView having run first.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseOldSystemOrdersAdapter
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.ArchiveOrdersPresenter
import com.seldetra.core.android.base_ui.view.ArchiveOrdersView
import com.seldetra.core.android.databinding.FragmentMyAccountArchiveOrdersBinding
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class BaseOldSystemArchiveOrdersFragment : BaseFragment(), ArchiveOrdersView {

    companion object {
        const val TAG = "tag_ma_old_s_archive_orders"

        fun newInstance(
        ): BaseOldSystemArchiveOrdersFragment {
            val args = Bundle()
            val fragment = BaseOldSystemArchiveOrdersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentMyAccountArchiveOrdersBinding? = null

    private lateinit var baseNavigator: BaseNavigator

    private var baseOldSystemOrdersAdapter: BaseOldSystemOrdersAdapter? = null

    private var archiveOrdersPresenter: ArchiveOrdersPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyAccountArchiveOrdersBinding.inflate(inflater, container, false)
        val view = binding!!.root
        initView(view)
        return view
    }

    override fun onDestroyView() {
        // Destroyed before binding is set to null, because the view callbacks dereference binding.
        archiveOrdersPresenter!!.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses the presenter, then hides the progress bar and stops any swipe animation so none
        // is left running while the fragment is paused.
        archiveOrdersPresenter!!.pause()
        hideLoading()

        binding!!.swipe.isRefreshing = false
        binding!!.swipe.destroyDrawingCache()
        binding!!.swipe.clearAnimation()

        super.onPause()
    }

    override fun backScreen() {
        UtilFunction.hideSoftKeyboard(getActivity() as BaseActivity)
        super.backScreen()
    }

    fun initView(view: View) {
        baseNavigator = (getActivity() as BaseActivity).navigation
        UtilFunction.setupParent(getActivity(), view)

        archiveOrdersPresenter = ArchiveOrdersPresenter(this, getActivity() as BaseActivity)

        initAdapter()

        // Loads once when the view is built; each pull-to-refresh repeats the same full load.
        archiveOrdersPresenter!!.loadOldSystemArchiveOrders()

        binding!!.swipe.setOnRefreshListener { archiveOrdersPresenter!!.loadOldSystemArchiveOrders() }
    }

    fun initAdapter() {
        baseOldSystemOrdersAdapter = BaseOldSystemOrdersAdapter()

        val recyclerView = binding!!.rvOrders
        val linearLayoutManager = LinearLayoutManagerWrapContent(recyclerView, LinearLayoutManager.VERTICAL, false)

        binding!!.rvOrders.addItemDecoration(DividerItemDecoration(binding!!.root.context))
        binding!!.rvOrders.layoutManager = linearLayoutManager
        binding!!.rvOrders.adapter = baseOldSystemOrdersAdapter
    }

    override fun setupToolbar() {
        (getActivity() as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar,
            this,
            true,
            true
        )
    }

    override fun openLogin() {
        (getActivity() as BaseActivity).showLoginDialog(getActivity() as BaseActivity, getString(
            R.string.error_401_unauthorized),
            226)
    }

    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE

        // Stops the swipe spinner and disables the gesture, so the progress bar is the only
        // indicator and no refresh can start during a load.
        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        binding!!.swipe.isEnabled = false
    }

    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE

        if (binding!!.swipe.isRefreshing) {
            binding!!.swipe.isRefreshing = false
        }
        // Pull-to-refresh is allowed again only once loading has ended.
        binding!!.swipe.isEnabled = true
    }

    override fun showError(msg: String) {
        Snackbar.make(binding!!.mainView, msg, Snackbar.LENGTH_SHORT).show()
    }

    override fun showArchiveOrders(archiveItems: List<OldSystemArchiveItem>) {
        if (archiveItems.isEmpty()) {
            binding!!.ordersListEmpty.visibility = View.VISIBLE
        } else {
            binding!!.ordersListEmpty.visibility = View.GONE
        }
        // The placeholder is set before the items are assigned; an empty list shows the
        // placeholder over an empty adapter.
        baseOldSystemOrdersAdapter!!.items = archiveItems
    }

}
