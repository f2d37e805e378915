/*
 * Shows a bottom-sheet dialog with a Compose page where the user picks product filters for one
 * category, then sends the chosen result back to whoever opened it. newInstance stores the
 * category id, the previous filter result and a result key as arguments. onViewCreated loads these
 * into the view model, or dismisses at once if the category id is empty. Apply and reset both send
 * the view model's current result through FragmentResultBridge under that key and then dismiss.
 * Picking a store opens a store locator, and its reply becomes a store_availability filter entry.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.argumentResultKey
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.FragmentResultBridge

@AndroidEntryPoint
class ProductCategoryFilterDialog : Hilt_ProductCategoryFilterDialog(),
    LiveDataObserveProtocol {
    /**
     * Scoped to this dialog, so the filter state lives only as long as the dialog does.
     */
    private val viewModel by viewModels<ProductCategoryFilterViewModel>()
    /**
     * The random suffix gives each dialog its own store-locator result key, kept across
     * recreation, so a result meant for another instance of this dialog is never received here.
     */
    private val resultStoreKey by lazy { argumentResultKey(ARG_RESULT_STORE_KEY, "rkey_select_store_filter") }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because onCreateDialog reads the theme property when it builds the
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            // The collapsed height of the sheet comes from a dimension resource; the user drags to
            // see more.
            peekHeight =
                resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
        }
        return dialog
    }
    fun onApplyFilter() {
        // onViewCreated sets this key from the ARG_RESULT_KET argument; "no_key" is used only when
        // the view model holds no key.
        val filterResultKey = viewModel.getFilterResultKey().value ?: "no_key"
        val filterResult = viewModel.getFilterResult().value
        // The filter result may be null; the receiver reads it under bk_category_products_filter.
        FragmentResultBridge.deliverResult(bundleOf("bk_category_products_filter" to filterResult), this,filterResultKey)
        dismiss()
    }
    fun onResetFilter() {
        val filterResultKey = viewModel.getFilterResultKey().value ?: "no_key"
        // Keep only the filter options that came from a deep link
        val filterResult = viewModel.getFilterResult().value?.let { productFilterResult ->
            val newValue = productFilterResult.filterOptionsByCategory?.map { filterCategoryOption ->
                filterCategoryOption.copy(filterOptions = filterCategoryOption.filterOptions?.filter { it.isFromDeepLink()  })
            }?.filter { !it.filterOptions.isNullOrEmpty() }
            // Example: category A with options [deep-link x, y] and category B with [z] becomes A
            // with [x], and B is dropped because it is now empty. If no category is left,
            // filterOptionsByCategory is set to null rather than an empty list. All other fields
            // are kept by copy.
            val result = productFilterResult.copy(
                filterOptionsByCategory =  if (!newValue.isNullOrEmpty()) newValue else null
            )
            result
        }
        // Reset uses the same key and bundle name as apply, so the receiver handles both the same
        // way.
        FragmentResultBridge.deliverResult(bundleOf("bk_category_products_filter" to filterResult), this,filterResultKey)

        dismiss()
    }

    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme {
                Surface(
                    Modifier
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                ) {
                    // Each callback is remembered with the dialog as its key, so the lambdas are
                    // made once per dialog instance and not on every recomposition.
                    ProductCategoryFilterPage(
                        viewModel = viewModel,
                        onApplyFilter = remember(this@ProductCategoryFilterDialog) {{ onApplyFilter() }},
                        onResetFilter = remember(this@ProductCategoryFilterDialog){{ onResetFilter() }},
                        onClose = remember(this@ProductCategoryFilterDialog) { {dismiss()}},
                        onOpenSelectStoreForFilter = remember (this@ProductCategoryFilterDialog){{ items: List<MagentoProductsFilterValueDTO> ->
                            val selectOptions = items.map {
                                FilterOptionsForStoreLocator(it.storeCode, null, false)
                            }
                            (activity as BaseActivity).navigation.openFilterStoreLocator(activity as BaseActivity, selectOptions, resultStoreKey)
                        }},
                        onAcceptStoreFilterResult = remember (this@ProductCategoryFilterDialog){{ item: StoreLocatorItems ->
                            acceptStoreFilterResult(item, forceApplyUI = false)
                        }}
                    )
                }
            }
        }
    }

    /**
     * Records the chosen store and then looks for the matching entry in the store filter options
     * by storeCode. If none matches, the code and name go in as empty strings and the image URL as
     * null. forceApplyUI is true only when the call comes from the locator result.
     */
    private fun acceptStoreFilterResult(item: StoreLocatorItems, forceApplyUI: Boolean) {
        viewModel.setSelectedStoreCode(item.storeCode)
        val selectedStore =
            viewModel.getStoreFilerOptions().value?.firstOrNull { it.storeCode == item.storeCode }
        val code = selectedStore?.code ?: ""
        val name = selectedStore?.name ?: ""
        // The store code is passed through the image-URL parameter.
        viewModel.addItemToResult(
            parentCode = "store_availability",
            itemCode = code,
            itemName = name,
            categoryName = "store_availability",
            magentoProductsFilterValueImageUrl = selectedStore?.storeCode,
            isSetSuccessFullAddedStoreFilterOption = forceApplyUI
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes "", so no null reaches setFilterResultKey.
        val filterResultKey = requireArguments().getString(ARG_RESULT_KET) ?: ""
        val oldFilterResult = BundleCompat.getParcelable(requireArguments(), ARG_OLD_FILTER, ProductsFilterResult::class.java)
        val categoryId = requireArguments().getString(ARG_CATEGORY_ID) ?: ""

        // Even after dismiss, the observers and the listener below are still registered.
        if (categoryId.isEmpty()) {
            dismiss()
        } else {
            viewModel.apply {
                loadStoreLocator()
                setFilterResultKey(
                    key = filterResultKey
                )
                setCategoryId(categoryId)
                // The filter result is set after the category id. The observer below runs
                // loadFilters whenever the result changes, so the category is already in place
                // when filters load.
                setFilterResult(filterResult = oldFilterResult)
            }
        }
        observe(viewModel.getCategoryId()) { }
        observe(viewModel.getFilterResult()) { viewModel.loadFilters() }
        observe(viewModel.getSuccessFullAddedFilterOption()) { }
        // When the view model signals that a store option was added, the filter is applied and the
        // dialog closes.
        observe(viewModel.getSuccessFullAddedStoreFilterOption()) { onApplyFilter() }
        // Uses parentFragmentManager with this dialog as lifecycle owner, and listens only under
        // this instance's store key.
        parentFragmentManager.setFragmentResultListener(resultStoreKey,this) { _: String, result: Bundle ->
            val storeLocatorItems = BundleCompat.getParcelable(result,"bkey_filter_select_store", StoreLocatorItems::class.java)
            // A reply without a storeCode is ignored.
            storeLocatorItems?.storeCode?.let {
                // The chosen store becomes the user's store first, then the filter entry is added
                // with forceApplyUI set, and only then is the view model's store changed.
                UserStore.setMyStoreCode(it)
                acceptStoreFilterResult(item = storeLocatorItems, forceApplyUI = true)
                viewModel.changeMyStore(it)

            }
        }
    }
    companion object {

        /**
         * The tag the caller can use when showing the dialog.
         */
        const val TAG = "product_category_filter"
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_OLD_FILTER = "arg_old_filter_result"
        private const val ARG_RESULT_KET = "arg_result_ket"
        private const val ARG_RESULT_STORE_KEY = "arg_result_store_key"
       /**
        * resultKey is where apply and reset deliver their result. productsFilterResult is stored
        * as a Parcelable and read back in onViewCreated as the starting filter.
        */
       @JvmStatic
       fun newInstance(categoryId: String, productsFilterResult: ProductsFilterResult, resultKey: String): ProductCategoryFilterDialog {
           val fragment = ProductCategoryFilterDialog()

           val arguments = Bundle()
           arguments.putString(ARG_CATEGORY_ID, categoryId)
           arguments.putParcelable(ARG_OLD_FILTER, productsFilterResult)
           arguments.putString(ARG_RESULT_KET, resultKey)

           fragment.arguments = arguments
           return fragment
       }
    }
}
