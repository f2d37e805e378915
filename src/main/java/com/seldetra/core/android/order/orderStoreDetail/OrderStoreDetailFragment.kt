/*
 * Shows an order's store details as a Compose page inside a fragment and routes the page's
 * receipt, email, phone, refresh and toolbar callbacks to the host activity's navigation. The
 * order id comes from the fragment arguments and is handed to the view model when the view is
 * created. The order itself loads only once the view model's store id holds a non-null value,
 * either through the observer or through a later refresh.
 */
package com.seldetra.core.android.order.orderStoreDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil

@AndroidEntryPoint
class OrderStoreDetailFragment : Hilt_OrderStoreDetailFragment() {

    /**
     * Hilt fills this field when the fragment is attached, so it is set before onCreateView passes
     * it to the page.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    /**
     * The view model is scoped to this fragment, so recreating the view reuses the same instance.
     */
    private val viewModel: OrderStoreDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    OrderStoreDetailPage(
                        viewModel = viewModel,
                        onRefresh = ::onRefreshRequested,
                        setupBackToolbarDefaults = ::setupToolbar,
                        onOpenReceipt = ::onReceiptClicked,
                        onCallUs = ::onPhoneClicked,
                        onEmailUs = ::onEmailClicked,
                        uiConfig = uiConfig
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one stored as null by newInstance(null), becomes "" here, so
        // setOrderId always receives a non-null string.
        val orderId = arguments?.getString(ARG_ORDER_ID).orEmpty()
        // The id is stored before the observer is registered, so it is already set when the first
        // store id arrives.
        viewModel.setOrderId(orderId)

        // The order is loaded once the store it belongs to is known
        observe(viewModel.storeId, ::loadOrderIfPresent)
    }

    /**
     * If the store id has not arrived yet, this does nothing; nothing is queued for later.
     */
    fun refresh(force: Boolean) {
        viewModel.storeId.value?.let { storeId ->
            viewModel.loadOrder(force, storeId)
        }
    }

    private fun onReceiptClicked(receiptUrl: String) {
        // The host must be a BaseActivity; the cast throws when the fragment is detached or hosted
        // elsewhere.
        val activity = activity as BaseActivity
        (activity as BaseActivity).navigation.openOrderReceiptDialog(activity, receiptUrl)
    }

    private fun onEmailClicked(email: String) {
        val activity = activity as BaseActivity
        activity.navigation.sendEmail(email, activity)
    }

    private fun onPhoneClicked(phone: String) {
        val activity = activity as BaseActivity
        activity.navigation.callPhone(phone, activity)
    }

    private fun onRefreshRequested() {
        // A user refresh passes true, while the automatic load from the observer passes false.
        refresh(true)
    }

    private fun setupToolbar(toolbar: SSToolbar) {
        // When the fragment is detached, the toolbar setup is skipped instead of throwing.
        activity?.let {
            (it as BaseActivity).setupBackToolbarDefaults(toolbar, this, true, true)
        }
    }

    private fun loadOrderIfPresent(storeId: String?) {
        if (storeId != null) {
            viewModel.loadOrder(false, storeId)
        }
    }

    companion object {
        const val TAG = "tg_fragment_new_order_detail"

        const val ARG_ORDER_ID = "arg_order_id"

        @JvmStatic
        fun newInstance(orderId: String?): OrderStoreDetailFragment = OrderStoreDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
            }
        }
    }
}
