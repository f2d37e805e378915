/*
 * Shows a Compose product search page inside a fragment and passes typed search terms to its view
 * model. When a product is picked, the flags given to newInstance decide the path. With the SKU
 * flag set, it opens the product's detail screen in the host activity. Without it, it returns the
 * product to the caller as a fragment result, then hides the keyboard and goes back. Unauthorized
 * events from the view model are handed to the host activity.
 */
package com.seldetra.core.android.consignment.searchProduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.product.model.ProductType
import com.seldetra.core.android.utils.UtilFunction
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge
import app.checkout.compose.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchProductFragment : Hilt_SearchProductFragment() {

    /**
     * The view model is scoped to this fragment, so the search state survives a configuration
     * change.
     */
    private val searchProductViewModel by viewModels<SearchProductViewModel>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = FragmentComposeUtil.createComposeView(this) {
        // requireArguments throws if the fragment was not created through newInstance. A key
        // missing from the bundle reads as false.
        val enableCloseCatalogue = requireArguments().getBoolean(ARG_CLOSE_ENABLED)
        val openBySkuFlg = requireArguments().getBoolean(ARG_OPEN_BY_SKY)
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize()) {
                SearchTicketProductPage(
                    searchProductViewModel = searchProductViewModel,
                    onClosePage = {
                        UtilFunction.hideSoftKeyboard(requireActivity())
                        backScreen()
                    },
                    onMakeSearch = { term: String ->
                        searchProductViewModel.onSetSearchTerm(term)
                    },
                    onSelectProduct = { product ->
                        if (openBySkuFlg) {
                            // Grouped products open the group detail screen. Every other product
                            // type opens the detail screen found by its encoded SKU.
                            if (product.productType == ProductType.GROUPED) {
                                (activity as BaseActivity?)?.navigation?.openGroupProductDetail(
                                    activity as BaseActivity, UtilFunction.encodeSku(product.sku))
                            } else {
                                (activity as BaseActivity?)?.navigation?.openProductDetailBySku(
                                    activity as BaseActivity, UtilFunction.encodeSku(product.sku), false)
                            }
                        } else {
                            // The product goes into the bundle under
                            // "bkey_select_searched_product" and is sent with the request key
                            // "rkey_confirm_searched_product", which the caller must listen on.
                            // The result is delivered before going back, so it is sent while the
                            // fragment is still attached.
                            FragmentResultBridge.deliverResult(
                                bundleOf("bkey_select_searched_product" to product),
                                this@SearchProductFragment,
                                "rkey_confirm_searched_product")
                            UtilFunction.hideSoftKeyboard(requireActivity())
                            backScreen()
                        }
                    },
                    isSearching = enableCloseCatalogue)
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast is not null-safe, so it assumes the host is a BaseActivity and fails
        // otherwise.
        observe(searchProductViewModel.unauthorized) { _: String ->
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    companion object {
        const val TAG = "tg_search_product_select"
        const val ARG_CLOSE_ENABLED = "arg_search_catalog"
        const val ARG_OPEN_BY_SKY = "arg_open_by_sku"

        /**
         * Stores both flags in the arguments bundle so they are still there when the fragment is
         * recreated. onCreateView reads them back under the same keys.
         */
        @JvmStatic
        fun newInstance(closeEnabled: Boolean, openBySkuFlg: Boolean): SearchProductFragment {
            return SearchProductFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_CLOSE_ENABLED, closeEnabled)
                    putBoolean(ARG_OPEN_BY_SKY, openBySkuFlg)
                }
            }
        }
    }
}
