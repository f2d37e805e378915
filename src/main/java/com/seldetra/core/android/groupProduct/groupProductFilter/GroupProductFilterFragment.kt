/*
 * Shows a dialog, styled with BaseBottomSheetDialogTheme, whose Compose page lets the user toggle
 * product filter options and hand the chosen filter back to the caller. newInstance packs the
 * products and starting filter into the arguments, onViewCreated copies them into the view model
 * once, and the page reads that view model and sends option taps to setFilterOption. Applying
 * delivers the view model's current filter through FragmentResultBridge, then hides the keyboard
 * and dismisses; resetting only hides the keyboard and dismisses. Unauthorized events from the
 * view model go to the hosting BaseActivity.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem
import com.seldetra.core.android.utils.UtilFunction
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import app.checkout.compose.FragmentResultBridge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupProductFilterFragment : Hilt_GroupProductFilterFragment(),
    LiveDataObserveProtocol {

    /**
     * Scoped to this fragment, so the toggled filter outlives configuration changes, and the
     * Compose page reads this same instance.
     */
    internal val viewModel by viewModels<GroupProductViewModel>()

    companion object {
        const val TAG = "t_group_product_filter"
        const val ARG_PRODUCTS = "arg_product"
        const val ARG_FILTER = "arg_filter"

        // Values go into the arguments Bundle so they are restored when the system recreates the
        // fragment.
        @JvmStatic
        fun newInstance(
            groupProducts: ArrayList<GroupProductItem>,
            filter: ProductFilter
        ) = GroupProductFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_PRODUCTS, groupProducts)
                putParcelable(ARG_FILTER, filter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the early return below, so recreated views still handle unauthorized
        // events.
        observe(viewModel.unauthorized, ::onUnauthorized)

        // Runs only while the view model holds no filter, so options toggled before recreation are
        // kept.
        if (viewModel.filter.value != null) return
        // A missing or mistyped entry reads as null and is skipped below, leaving that view model
        // value unset.
        val products = BundleCompat.getParcelableArrayList(
            requireArguments(), ARG_PRODUCTS, GroupProductItem::class.java
        )
        val filter = BundleCompat.getParcelable(
            requireArguments(), ARG_FILTER, ProductFilter::class.java
        )
        if (products != null) viewModel.setGroupProducts(products)
        if (filter != null) viewModel.setFilter(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return createComposeView {

            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    GroupProductFilterPage(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                        viewModel = viewModel,
                        onSelectOption = { viewModel.setFilterOption(it) },
                        onResetFilter = {
                            UtilFunction.hideSoftKeyboard(requireActivity())
                            dismiss()
                        },
                        onApplyFilter = {
                            val bundle = bundleOf(
                                "bkey_group_product_filter" to viewModel.filter.value
                            )
                            FragmentResultBridge.deliverResult(
                                bundle,
                                this@GroupProductFilterFragment,
                                "rkey_group_product_filter"
                            )
                            UtilFunction.hideSoftKeyboard(requireActivity())
                            dismiss()
                        }
                    )
                }
            }

        }
    }

    /**
     * Requires the host activity to be a BaseActivity; any other host makes the cast throw.
     */
    private fun onUnauthorized(message: String) {
        (activity as BaseActivity).handleUnauthorized()
    }
}
