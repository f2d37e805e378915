/*
 * Shows a group product's detail page in Compose, using the host BaseActivity for navigation.
 * newInstance puts the SKU in the arguments, and onCreate reads it and asks the view model to load
 * the product. onCreateView builds the Compose page on top of that view model. onViewCreated then
 * observes unauthorized events, captures the host activity, and listens for a filter result that
 * is passed back into the view model.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail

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
import androidx.core.os.BundleCompat
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.ui.GroupProductDetailPage
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge

@AndroidEntryPoint
class GroupProductDetailFragment : Hilt_GroupProductDetailFragment() {

    companion object {
        const val TAG = "tg_group_prod_detail"
        /**
         * Bundle key under which newInstance stores the SKU and onCreate reads it back.
         */
        const val ARG_SKU = "arg_sku"

        @JvmStatic
        fun newInstance(sku: String) = GroupProductDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SKU, sku)
            }
        }
    }

    val viewModel: GroupProductDetailViewModel by viewModels()

    var baseActivity: BaseActivity? = null

    /**
     * The string payload is ignored, and handling goes to the host activity.
     */
    fun onUnauthorized(it: String) {
        (activity as BaseActivity).handleUnauthorized()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument gives an empty string, which is still passed to loadProduct.
        val productSku = requireArguments().getString(ARG_SKU, "")
        // Loading here runs once per fragment creation, not each time the view is recreated, for
        // example on return from the back stack.
        viewModel.loadProduct(productSku)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.unauthorized, ::onUnauthorized)

        // Captured after onCreateView, so the page's navigation callbacks read it only later on
        // user action and do nothing while it is null.
        baseActivity = activity as BaseActivity?

        FragmentResultBridge.setResultListener(this, "rkey_group_product_filter") { _, bundle: Bundle ->
            val filter =
                BundleCompat.getParcelable(bundle, "bkey_group_product_filter", ProductFilter::class.java)
            // A result with no parcelable under the bundle key leaves the current filter
            // unchanged.
            filter?.let {
                viewModel.setFilter(it)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
        AppTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // The product SKU is encoded before navigation, and the filter screen receives the
                // current sub-product list and filter values at the moment of the tap.
                GroupProductDetailPage(
                    viewModel = viewModel,
                    onBack = {
                        backScreen()
                    },
                    onOpenProductDetail = {
                        val sku = UtilFunction.encodeSku(it.sku)
                        baseActivity?.navigation?.openProductDetailBySku(
                            baseActivity!!,
                            sku,
                            false
                        )
                    },
                    onOpenFilter = {
                        baseActivity?.navigation?.openGroupProductFilter(
                            baseActivity!!,
                            viewModel.subProductList.value,
                            viewModel.filter.value
                        )
                    }
                )
            }
        }
    }
}
