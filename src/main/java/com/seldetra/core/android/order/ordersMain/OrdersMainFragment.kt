/*
 * Shows the user's orders as a Compose page and connects that page to OrdersMainViewModel and the
 * host activity. Each time the view is created, onViewCreated asks the view model for a first,
 * non-refresh load. The page gets callbacks that set up the back toolbar, open online or store
 * order details through the activity's navigation, and reload with the refresh flag set. Those
 * callbacks cast the host activity to BaseActivity, so the fragment must be hosted by one.
 */
package com.seldetra.core.android.order.ordersMain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrdersMainFragment : Hilt_OrdersMainFragment() {
    companion object {
        const val TAG = "tg_fragment_new_order_main"

        @JvmStatic
        fun newInstance(): OrdersMainFragment {
            // The fragment is given an empty Bundle, so its arguments are non-null even though it
            // stores no keys.
            val fragment = OrdersMainFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * and the page receives that same instance.
     */
    private val viewModel: OrdersMainViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    override fun backScreen() {
        // The keyboard is hidden before going back so that it does not stay open over the previous
        // screen.
        UtilFunction.hideSoftKeyboard(requireActivity())
        super.backScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This passes false, so Loading results leave isPageRefresh unchanged. Because this runs
        // every time the view is recreated, returning from the back stack reloads the orders too.
        refresh(false)
    }

    fun refresh(isRefresh: Boolean) {
        viewModel.loadOrders(isRefresh)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // The page content is hosted in a ComposeView. Every callback below calls back into the
        // fragment or its host activity.
        return  FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The toolbar setup is skipped when the fragment is detached, because
                        // activity?.let only runs with a non-null activity. The two navigation
                        // callbacks cast activity directly and have no such check.
                        OrdersMainPage(
                            viewModel = viewModel,
                            setupBackToolbarDefaults = {
                                activity?.let {
                            (it as BaseActivity).setupBackToolbarDefaults(this, this@OrdersMainFragment, true, true)
                            }
                        },
                        onOpenOnlineOrder = {
                                    (activity as BaseActivity)
                                        .navigation
                                        .openCartOrderDetail(activity as BaseActivity, it)
                        },
                        onOpenStoreOrder = {
                                    (activity as BaseActivity)
                                        .navigation
                                        .openOrderStoreDetail(activity as BaseActivity, it)
                        },
                        onRefresh = {
                            refresh(true)
                        },
                                uiConfig = uiConfig)
                    }
                }
            }
        }
    }
}
