/*
 * Shows a Compose search-autocomplete page, either as an overlay or full screen, depending on a
 * boolean argument set by newInstance. onCreateView builds the page and passes it the view model
 * plus callbacks that route clicks to the host activity's navigation. onViewCreated then gives the
 * overlay flag to the view model, starts the trending and history loads, and wires observers: term
 * changes run autocomplete, suggestion queries load suggestions, history signals reload history
 * and unauthorized events go to the activity. Category taps go through openCategory, which picks a
 * destination from the category's fields. Every host call casts activity to BaseActivity, so the
 * fragment must be hosted by one.
 */
package com.seldetra.core.android.search.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.main.MainViewModel
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

/**
 * Hilt injects uiConfig, which both the page and the navigation calls read.
 */
@AndroidEntryPoint
class SPAutocompleteFragment : Hilt_SPAutocompleteFragment() {

    companion object {
        const val ARG_IS_OVERLAY = "is_overlay"
        const val TAG = "tg_search_search_spring_full"

        /**
         * The flag is stored in the arguments Bundle, so it survives recreation; onCreateView and
         * onViewCreated both read it back from there.
         */
        @JvmStatic
        fun newInstance( isOverlay: Boolean): SPAutocompleteFragment {
            val frag = SPAutocompleteFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_OVERLAY, isOverlay)
            frag.arguments = args
            return frag
        }
    }

    /**
     * viewModel is scoped to this fragment, while mainViewModel is shared with the activity, so
     * categories that the activity loads into it show up on this page.
     */
    private val viewModel by viewModels<SPAutocompleteViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    @Inject
    lateinit var uiConfig: UIConfig

    private fun backOverlay(){
        if(viewModel.isOverlay.value == true){

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean already returns false for a missing key, and the elvis operator also covers a
        // fragment created without arguments.
        val isOverlay = arguments?.getBoolean(ARG_IS_OVERLAY) ?: false
        viewModel.onSetIsOverlay(isOverlay)

        // These run on every view creation, including when the fragment comes back from the back
        // stack.
        viewModel.loadTrending()
        viewModel.loadSearchHistory()

        // The emitted value is ignored; any emission simply re-reads the whole history list.
        observe(viewModel.historyUpdated) { reloadHistory ->
            viewModel.loadSearchHistory()
        }

        // Run autocomplete for each new search term
        observe(viewModel.termFlow) { term ->
            viewModel.makeAutocomplete(term)
        }

        // Queries whose text is null are skipped.
        observe(viewModel.suggestionQuery) { query ->
            query?.text?.let {
                viewModel.loadSuggestAutocomplete(it)
            }
        }

        // Unauthorized responses are handed to the activity rather than handled on this page.
        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }

        loadCMSBLocks()

        // The shop's category menu for the selected store, as the side menu loads it, into the
        // main view model the page lists it from.
        (activity as BaseActivity).loadCategories(UserStore.getUserSelectedStore().equals("st_seldetra_athletic", ignoreCase = true))

    }

    override fun updateHomePages() {
        super.updateHomePages()
    }

    private fun loadCMSBLocks(){
        val rcc = (activity as BaseActivity).getRemoteConfig()

        // Only the first block whose screenId is "search" and whose isEnabled is exactly true
        // counts, so a null isEnabled counts as disabled. With no such block, or a null blockId,
        // no top block is loaded.
        val cmsBlock = rcc?.data?.cmsBlocks?.find {
            it.screenId == "search" && it.isEnabled == true
        }

        cmsBlock?.blockId?.let {
            viewModel.loadTopCmsBlock(it)
        }

    }

    /**
     * Categories with a sub-menu open their detail screen. For leaf categories the checks run in
     * order and the first match wins: filter options parsed from the link, then the stored brand
     * id, the stored new-releases id, exact titles, CMS_PAGE display mode, any other id, and
     * finally the raw link. For example, a leaf whose link yields filters opens the filtered
     * catalog even if its id equals the stored brand id.
     */
    private fun openCategory(category: Category) {
        if (category.subMenu.isEmpty()) {
            val cb = UserStore.getCategoryBrand()
            val cn = UserStore.getCategoryNewReleases()

            val filtersParam =
                DeeplinksManager.generateFiltersParam(category.link)
            if (filtersParam.filterOptionsByCategory != null && filtersParam.filterOptionsByCategory!!.isNotEmpty()){
                backOverlay()
                (activity as BaseActivity).navigation.openProductCatalogByCategoryWithFilter(activity as BaseActivity, category.id, category.title, filtersParam)
            }else if(cb != null && category.id == cb!!.toInt()){
                backOverlay()
                (activity as BaseActivity).navigation.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)
            }else if( cn != null && category.id == cn!!.toInt()){
                backOverlay()
                (activity as BaseActivity).navigation.openNewReleaseMainList(activity as BaseActivity, uiConfig.appInternalName)
            } else if(category.title.equals("Brands" ,  false)) {
                backOverlay()
                (activity as BaseActivity).navigation.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)
            }else if(category.title.equals("ALL Brands" ,  false)) {
                backOverlay()
                (activity as BaseActivity).navigation.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)
            }else if(category.title.equals("Releases" ,  false)) {
                backOverlay()
                (activity as BaseActivity).navigation.openNewReleaseMainList(activity as BaseActivity, uiConfig.appInternalName)
            }else if(category.displayMode != null && category.displayMode!!.equals( "CMS_PAGE", true)) {
                backOverlay()
                (activity as BaseActivity).navigation.openCMSPageByPageId(activity as BaseActivity, category.id.toString(), false, true)
            }
            else if(category.id != 0 && category.id != -1){
                backOverlay()
                (activity as BaseActivity).navigation.openProductCatalogByCategory(activity as BaseActivity, category.id, category.title)
            }else{
                backOverlay()
                (activity as BaseActivity).parseWebUrl(category.link)
            }
        } else {
            backOverlay()
            (activity as BaseActivity).navigation.openSPCategoryDetailFragment(activity as BaseActivity, category, category.subMenu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // isOverlay is read here from the arguments because onCreateView runs before onViewCreated
        // passes the flag to the view model.
        return createComposeView {
            val isOverlay = arguments?.getBoolean(ARG_IS_OVERLAY) ?: false
            val htmlTextViewListener = (activity as BaseActivity).htmlTextViewListener
            val cmsPageListener = (activity as BaseActivity).cmsPageListener
            // Observed as Compose state so the page recomposes when the shared categories arrive;
            // the value is null until the first one.
            val categories by mainViewModel.categoriesLiveData.observeAsState()

            AppTheme{

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Each callback is wrapped in remember so the same lambda instance is passed
                    // on every recomposition. The product callback encodes the SKU with
                    // UtilFunction.encodeSku before opening the product detail.
                    SPAutocompletePage(
                        modifier = Modifier.fillMaxSize(1.0f),
                        vm = viewModel,
                        onBackPress = remember {{ backScreen()}},
                        onBarcodeScanner = remember { {} },
                        onSearch = remember { { term ->
                            if (term.isNotBlank()) {
                                // Blank terms are ignored; a valid term is saved to history before
                                // the results screen opens.
                                viewModel.saveSearchTerm(term)
                                backOverlay()
                                (activity as BaseActivity).navigation.openSPSearchFragment(activity as BaseActivity,term)
                            }
                        }},
                        configureToolbar = remember{{ toolbar ->
                            (activity as BaseActivity).setupBackToolbarDefaults(toolbar, this, isOverlay,
                                true,
                                true)
                            (activity as BaseActivity).updateProductCount(toolbar)
                        }},
                        onProductClick = remember{{ spResult ->
                            val mSKU = UtilFunction.encodeSku(spResult.sku)
                            backOverlay()
                            (activity as BaseActivity).navigation.openProductDetailBySku(activity as BaseActivity, mSKU, false)
                        }},
                        onCategoryClick = remember{{ it ->
                            openCategory(it)
                        }},
                        categories = categories,
                        onRemoveHistoryTerm = remember{{ displayValue ->
                            viewModel.removeSearchTerm(displayValue)
                        }},
                        uiConfig = uiConfig,
                        htmlTextViewListener = htmlTextViewListener,
                        cmsPageListener = cmsPageListener
                    )
                }

            }
        }
    }


}
