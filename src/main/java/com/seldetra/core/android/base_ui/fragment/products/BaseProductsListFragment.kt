/*
 * Shows a paged grid of products for either a category or a search term, with sorting, filtering,
 * store selection and wish-list toggling. Three presenters fetch data and call back into the
 * fragment through the view interfaces it implements, while a fragment-scoped view model holds
 * wish-list, filter-count and store state. Paging state (currentPage, _isLoading, isLastPage) is
 * advanced by showProducts and setTotalCount and read by the scroll listener, which asks for the
 * next page as the user nears the end of the list. Sort, filter and store choices come back as
 * fragment results registered in onViewCreated, and each one ends in acceptFilter, which resets
 * paging, clears the adapter and reloads page 1. Presenters and the binding exist only from
 * onCreateView through onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.products

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import app.checkout.compose.AppTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.adapter.catalog.ProductsMainListAdapter2
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.FilterProductOption
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.base_ui.presenter.CategoriesPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.argumentResultKey
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.BaseFragmentProductsListBinding
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsFilterValueDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.product.ProductListViewModel
import com.seldetra.core.android.product.model.ProductType
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.security.GeneralSecurityException
import androidx.fragment.app.viewModels

/**
 * The gallery runs in one of two modes fixed by ARG_GALLERY_TYPE: TYPE_BY_CATEGORY_ID loads by
 * category and waits for CMS data to set the display mode, while TYPE_BY_SEARCH_TERM loads by
 * search term with a fixed sort list and a smaller page size.
 */
@AndroidEntryPoint
class BaseProductsListFragment : Hilt_BaseProductsListFragment(),
    MagentoProductsView,
    WishListView,
    MagentoCategoriesView
{
    // Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
    // exists.
    private var _binding: BaseFragmentProductsListBinding? = null

    // Resolved lazily on first access through argumentResultKey, so the key stays fixed for the
    // fragment's lifetime. It must match the key the filter screen uses to post its result,
    // because onViewCreated registers resultReceiver under it and it is passed to the filter
    // navigation calls.
    private val resultKey: String by lazy { argumentResultKey(ARG_RESULT_KEY, "rkey_select_filter") }
    // Key under which resultStoreFilterReceiver listens for a store chosen from the store filter.
    // It is resolved lazily in the same way as resultKey.
    internal val resultStoreKey: String by lazy { argumentResultKey(ARG_RESULT_STORE_KEY, "rkey_select_store_filter") }
    var wishListPresenter: WishListPresenter? = null

    var adapter: BaseProductsMainListAdapter? = null
    var magentoProductsPresenter: MagentoProductsPresenter? = null
    var categoriesPresenter: CategoriesPresenter? = null
    // Stays null until showProductFilter delivers groups from the server. While it is null, the
    // filter button does nothing; refreshPage and a spelling correction reset it to null.
    var filterGroups: ArrayList<ProductFilterGroup>? = null
    // One-based number of the next page to request. showProducts sets it to the paginator's page
    // plus one, and acceptFilter resets it to 1.
    var currentPage: Int = 1
    // Overwritten in initView to 10 for search and 16 for categories. It is also the threshold
    // step used by checkAndLoadMoreItems and setTotalCount.
    var currentPageSize: Int = 16

    var gridLayoutManager: GridLayoutManager? = null
    var categoryId: Int = 0
    var categoryName: String? = null
    var galleryType: Int = 0
    // Guards against overlapping page requests. loadMoreItems sets it, and showProducts, showError
    // and acceptFilter clear it.
    var _isLoading: Boolean = false
    // Once set by setTotalCount, it stops scroll-triggered paging until acceptFilter clears it.
    var isLastPage: Boolean = false
    // Ensures the search-result analytics event fires only once per fragment instance, on the
    // first page that arrives.
    var searchEventSend: Boolean = false
    // Ensures sendScreenName reports the screen only once per fragment instance.
    var analyticsScreenNameSended: Boolean = false
    // A one-shot flag read by showParseUrlResult. When true, the next CMS page opens without
    // calling backScreen first, and the flag then resets.
    var noNeedBackScreen: Boolean = false
    // Compared case-insensitively against "PRODUCTS", "PRODUCTS_AND_PAGE" and "PAGE". It controls
    // submenu visibility, the empty-state text and the analytics screen-name prefix.
    var displayMode: String? = ""

    var searchTerm: String? = null
    var mainFilter: ProductsFilterResult? = null

    // Scoped to this fragment through viewModels(), so its state survives configuration changes
    // but not removal of the fragment.
    internal val viewModel: ProductListViewModel by viewModels()
    // Backed by Compose state, so any composable that reads isSearchBarVisible recomposes when the
    // scroll listener toggles it.
    private val isSearchBarVisibleState = mutableStateOf(true)
    internal val isSearchBarVisible: Boolean
        get() = isSearchBarVisibleState.value

    // Built by showProductSortOptions from server data and used only in category mode. It stays
    // null until the server answers, and until then the sort button does nothing.
    var sortingOptions: List<SPOption>? = null

    // initAdapter dereferences this with !!, so it must be assigned before the view is created.
    @JvmField
    var uiConfig: UIConfig? = null

    // Throws if read before onCreateView or after onDestroyView.
    private val binding: BaseFragmentProductsListBinding
        get() = _binding!!

    // Receives taps from the adapter by adapter position and resolves each position back to a
    // ProductItem through the adapter.
    var productClickListener: ProductClickListener = object : ProductClickListener {
        // For a logged-in user, this toggles the item's wish-list state. The view model's short
        // list is updated at once and the server request goes through the presenter. The adapter
        // row flips only when confirmAddedProductToWishList or
        // confirmDeleteProductFromWishListByProductId reports success.
        override fun addProductToWishList(position: Int) {
            // Guests are sent to login with request code NOTHING_REQUEST_CODE instead.
            if (position != RecyclerView.NO_POSITION) {
                if (UserStore.checkUser()) {
                    val productItem = adapter!!.getProductItem(position)
                    if (productItem.isInWishList) {
                        // A null SKU is passed as an empty string, while the presenter call uses
                        // the numeric product id.
                        viewModel.removeFromWishList(productItem.sku ?: "")
                        wishListPresenter!!.deleteProductFromWishListByProductId(productItem.id.toString())
                        val activity = requireActivity() as BaseActivity
                        val analyticsHelper = activity.analyticsHelper
                        analyticsHelper.eventRemoveFromWishList(productItem,
                                productItem.sku,
                                productItem.name,
                                productItem.lastCategory,
                                productItem.price,
                                "USD",
                                productItem.brand,
                                productItem.color,
                                "",
                                productItem.gender)
                    } else {
                        val activity = requireActivity() as BaseActivity
                        val analyticsHelper = activity.analyticsHelper
                        analyticsHelper.eventAddToWishList(productItem,
                                productItem.sku,
                                productItem.name,
                                productItem.lastCategory,
                                productItem.price,
                                "USD",
                                productItem.brand,
                                productItem.color,
                                "",
                                productItem.gender)
                        viewModel.addToWishList(productItem.sku ?: "")
                        wishListPresenter!!.addProductToWishList(productItem.id.toString())
                    }
                } else {
                    (activity as BaseActivity).navigation.openLoginActivity(requireActivity() as BaseActivity,
                            Constant.Main.NOTHING_REQUEST_CODE,
                            LoginType.TYPE_LOGIN_MAIN,
                            (activity as BaseActivity).getRemoteConfig())
                }
            }
        }

        // Ignores positions with no SKU. Grouped products open the group detail screen and all
        // other types open the single product detail screen. In both cases the SKU is encoded with
        // UtilFunction.encodeSku before navigation.
        override fun openProduct(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                val productItem = adapter!!.getProductItem(position)
                if (productItem?.sku != null) {
                    if (productItem.productType == ProductType.GROUPED) {
                        (activity as BaseActivity).navigation.openGroupProductDetail(requireActivity() as BaseActivity,
                                UtilFunction.encodeSku(productItem.sku))
                    } else {
                        (activity as BaseActivity).navigation.openProductDetailBySku(requireActivity() as BaseActivity,
                                UtilFunction.encodeSku(productItem.sku), false)
                    }
                }
            }
        }

        // A null SKU is ignored. Otherwise it opens the same product detail screen as a
        // non-grouped tap.
        override fun openProductBySku(sku: String?) {
            sku?.let {
                (activity as BaseActivity).navigation.openProductDetailBySku(
                    requireActivity() as BaseActivity,
                    UtilFunction.encodeSku(it),
                    false
                )
            }
        }
    }

    // Checks on every scroll callback whether more items are needed. The actual request decision
    // is made in checkAndLoadMoreItems.
    var recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkAndLoadMoreItems()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

    // Registered only when the search widget is shown. The bar is shown while the first item is
    // fully visible at the top and hidden on any vertical scroll below that.
    private val searchBarScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            private var lastScrollPosition: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                // With a layout manager that is not a GridLayoutManager, the position falls back
                // to 0, so the bar always stays visible.
                val gridLayoutManager =
                    if (layoutManager is GridLayoutManager) layoutManager else null
                val firstVisibleItemPosition =
                    gridLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0

                if (firstVisibleItemPosition == 0) {
                    setSearchBarVisible(true)
                    lastScrollPosition = firstVisibleItemPosition
                    return
                }

                // Horizontal-only scrolls (dy == 0) leave the bar as it is.
                if (dy != 0) {
                    setSearchBarVisible(false)
                    lastScrollPosition = firstVisibleItemPosition
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BaseFragmentProductsListBinding.inflate(inflater, container, false)
        val view: RelativeLayout = binding.root
        // The search bar composable is set up for every app except one internal app name. For that
        // app the widget is hidden, and initAdapter skips the search-bar scroll listener too.
        if (!uiConfig?.appInternalName.equals("Plndr", false)) {
            binding.searchWidget.visibility = View.VISIBLE
            val searchWidget: ComposeView = binding.searchWidget
            // Ties disposal of the composition to the view tree lifecycle, so it is released when
            // this fragment's view is destroyed.
            searchWidget.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            searchWidget.setContent {
                AppTheme {
                    SearchBarComposable(this@BaseProductsListFragment)()
                }
            }
        } else {
            binding.searchWidget.visibility = View.GONE
        }
        // The store filter composable is set up in both gallery modes.
        val storeFilter: ComposeView = binding.storeFilter
        storeFilter.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        storeFilter.setContent {
            AppTheme {
                StoreFilterComposable(this@BaseProductsListFragment)()
            }
        }
        // Category mode opens the server-provided sort options, and does nothing until they
        // arrive. Search mode always opens the fixed three-entry list.
        binding.sortLl.setOnClickListener {
            if (galleryType == TYPE_BY_CATEGORY_ID) {
                sortingOptions?.let {
                    showSortPopUpForCatalogDialog(it)
                }
            } else if (galleryType == TYPE_BY_SEARCH_TERM) {
                showSortPopUpForSearchCatalogDialog()
            }
        }
        // Opens the filter screen only after filter groups have loaded. The chosen filter returns
        // through resultKey to resultReceiver. Search mode passes the search term, and category
        // mode passes the category id as a string.
        binding.filterLl.setOnClickListener {
            if (filterGroups != null) {
                if (galleryType == TYPE_BY_SEARCH_TERM) {
                    (activity as BaseActivity).navigation.openProductFilterNextopia(requireActivity() as BaseActivity,
                            filterGroups, mainFilter!!, searchTerm, resultKey)
                } else {
                    (activity as BaseActivity).navigation.openProductFilter(requireActivity() as BaseActivity,
                            filterGroups, mainFilter!!, categoryId.toString(), resultKey)
                }
            }
        }
        // initView needs the binding and arguments set up here, so it runs before the view is
        // returned.
        initView(view)
        return view
    }

    // Requests currentPage with the current filter. The flag set here stays on until showProducts
    // or showError clears it.
    private fun loadMoreItems() {
        _isLoading = true
        loadNewPage(categoryId, currentPage, currentPageSize, mainFilter, searchTerm)
    }

    // Loads the next page once the last visible row is within two pages of the end of the loaded
    // items. For example, with page size 16 and 48 items, the threshold is 48 - 32 = 16. Six
    // visible rows starting at position 10 give 16, so a page is requested; starting at 8 gives
    // 14, so nothing is requested.
    private fun checkAndLoadMoreItems() {
        val visibleItemCount = gridLayoutManager!!.childCount
        val totalItemCount = gridLayoutManager!!.itemCount
        val firstVisibleItemPosition = gridLayoutManager!!.findFirstVisibleItemPosition()

        val sizeRequest = currentPageSize

        if (!_isLoading && !isLastPage) {
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - sizeRequest * 2) {
                // Lists shorter than one page never page further, since a short first page already
                // means there is nothing more to fetch.
                if (totalItemCount >= sizeRequest) {
                    loadMoreItems()
                }
            }
        }
    }

    private fun showEmptyText() {
        binding.productsListEmpty.visibility = View.VISIBLE
    }

    private fun hideEmptyText() {
        binding.productsListEmpty.visibility = View.GONE
    }

    // Does nothing for a null or empty list. The chosen option returns under "rk_sp_sort_item" to
    // sortResultReceiver.
    private fun showSortPopUpForCatalogDialog(sortingList: List<SPOption>?) {
        if (!sortingList.isNullOrEmpty()) {
            (activity as BaseActivity).navigation.openSPSortDialog(requireActivity() as BaseActivity, sortingList)
        }
    }

    // Search mode always offers these three options: relevance ascending and sale price in both
    // directions.
    private fun showSortPopUpForSearchCatalogDialog() {
        val sortOptions = ArrayList<SPOption>()
        sortOptions.add(SPOption(0, "ASC", "Relevance", "Relevance"))
        sortOptions.add(SPOption(0, "ASC", "Saleprice", "Price: Low to High"))
        sortOptions.add(SPOption(0, "DESC", "Saleprice", "Price: High to Low"))
        (activity as BaseActivity).navigation.openSPSortDialog(requireActivity() as BaseActivity, sortOptions)
    }

    // Marks the row as in the wish list only when the server reports a true result. A null or
    // false result leaves the adapter unchanged.
    override fun confirmAddedProductToWishList(dto: WishListResponseDTO?) {
        if (dto?.result != null) {
            if (dto.result!!) {
                adapter!!.applyWishListItem(dto.wishListItemId, true)
            }
        }
    }

    // Mirror of confirmAddedProductToWishList: the row is unmarked only when the server reports a
    // true result.
    override fun confirmDeleteProductFromWishListByProductId(dto: WishListResponseDTO?) {
        if (dto?.result != null) {
            if (dto.result!!) {
                adapter!!.applyWishListItem(dto.wishListItemId, false)
            }
        }
    }

    override fun confirmDeleteProductFromWishListByItemId(dto: WishListResponseDTO?) {
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun loadMerchandize(merchandize: String) {
        categoriesPresenter!!.parseMerchandizingUrl(merchandize)
    }

    // Dispatches on galleryType to the search or category presenter. Any other gallery type issues
    // no request. Results come back through showProducts, setTotalCount and the other view
    // callbacks.
    fun loadNewPage(categoryId: Int, currentPage: Int, currentPageSize: Int, filterResult: ProductsFilterResult?, searchTerm: String?) {
        when(galleryType) {
            TYPE_BY_SEARCH_TERM -> magentoProductsPresenter!!.loadMagentoProductBySearchTerm(currentPage, filterResult, currentPageSize, searchTerm)
            TYPE_BY_CATEGORY_ID -> magentoProductsPresenter!!.loadMagentoProducts(categoryId, currentPage, filterResult, currentPageSize)
        }
    }

    // Acts only when the returned store has a store code. It saves the code in UserStore, rebuilds
    // the filter around that store and reloads, and then tells the view model about the change.
    private var resultStoreFilterReceiver = FragmentResultListener { _, result ->
        val category = BundleCompat.getParcelable(result, "bkey_filter_select_store", StoreLocatorItems::class.java)
        category?.storeCode?.let {
            UserStore.setMyStoreCode(it)
            acceptStoreFilterResult(category)
            viewModel.changeMyStore(it)
        }
    }

    // The filter screen's result replaces the whole filter. A missing parcel yields null, which
    // acceptFilter also accepts.
    private var resultReceiver = FragmentResultListener { _, result ->
        val filterResult = BundleCompat.getParcelable(result, "bk_category_products_filter", ProductsFilterResult::class.java)
        acceptFilter(filterResult)
    }

    // The single entry point for applying a filter. It takes the last "store_availability" option
    // of the first store-availability group and gives its name to the view model. It then resets
    // paging, empties the adapter, updates the filter badge count (0 when there is no filter) and
    // requests page 1.
    internal fun acceptFilter(filterResult: ProductsFilterResult?) {
        val storeFilterOptions = filterResult?.filterOptionsByCategory?.firstOrNull {
            it.isStoreAvailabilityFilter()
        }?.filterOptions?.lastOrNull {
            it.filterCategoryCode.equals("store_availability", true)
        }
        storeFilterOptions?.storeCode
        viewModel.onSetSelectedStoreName(storeFilterOptions?.itemName)
        mainFilter = filterResult
        isLastPage = false
        _isLoading = false
        currentPage = 1
        // The list must be cleared before page 1 is requested, because showProducts appends to the
        // adapter.
        adapter!!.clearList()
        viewModel.onSetFilterCount(mainFilter?.getFilterCount() ?: 0)
        loadNewPage(categoryId, 1, currentPageSize, mainFilter, searchTerm)
    }

    // Writes the chosen sort onto the existing filter in place and reloads from page 1. It
    // requires mainFilter and the parcel to be present.
    private var sortResultReceiver = FragmentResultListener { _, result ->
        val option = BundleCompat.getParcelable(result, "bk_sp_sort_item", SPOption::class.java)
        mainFilter!!.sortDirection = option!!.direction
        mainFilter!!.sortField = option.field
        binding.sortTitle.text = option.label
        acceptFilter(mainFilter)
    }

    // Finds the last known store option whose store code matches the chosen store. It then
    // replaces the options of every store-availability group with a single option built from that
    // store. If no option matches, the code and names become empty strings and the store code
    // becomes null. Other groups are copied unchanged.
    private fun acceptStoreFilterResult(result: StoreLocatorItems) {
        val selectedValue: MagentoProductsFilterValueDTO? = viewModel.storeFilerOptions.value?.lastOrNull {
            it?.storeCode == result.storeCode
        }
        val updatedMainFilter = mainFilter?.run {
            copy(
                filterOptionsByCategory = filterOptionsByCategory?.map {
                    if (it.isStoreAvailabilityFilter())
                        it.copy(filterOptions = listOf(FilterProductOption(
                            selectedValue?.code ?: "",
                            selectedValue?.name ?: "",
                            selectedValue?.name ?: "",
                            "store_availability",
                            false,
                            selectedValue?.storeCode
                        )))
                    else
                        it
                }
            )
        }
        mainFilter = updatedMainFilter
        acceptFilter(updatedMainFilter)
    }

    // Runs once from onCreateView. The presenters are created first, because loadNewPage and the
    // CMS request below use them. The arguments then set the mode, page size, filter and sort
    // before the first page is requested.
    fun initView(view: View) {
        try {
            magentoProductsPresenter = MagentoProductsPresenter(this, requireActivity() as BaseActivity)
            wishListPresenter = WishListPresenter(this, requireActivity() as BaseActivity)
            categoriesPresenter = CategoriesPresenter(this, requireActivity() as BaseActivity)
        } catch (e: GeneralSecurityException) {

        } catch (e: IOException) {

        }

        categoryId = requireArguments().getInt(ARG_CATEGORY_ID)
        mainFilter = ProductsFilterResult()
        // A filter passed through forFilter replaces the empty default.
        // fillStoreAvailableForFilter is called once for each store-availability group and
        // receives acceptFilter as its callback.
        if (BundleCompat.getParcelable(requireArguments(), ARG_FILTER_RESULT, ProductsFilterResult::class.java) != null) {
            mainFilter = BundleCompat.getParcelable(requireArguments(), ARG_FILTER_RESULT, ProductsFilterResult::class.java)
            mainFilter?.filterOptionsByCategory?.forEach {
                if (it.isStoreAvailabilityFilter()) {
                    viewModel.fillStoreAvailableForFilter(mainFilter!!, categoryId.toString(), ::acceptFilter)
                }
            }
        }

        // Search instances store the search term under ARG_CATEGORY_NAME, so the title shows the
        // term. Category instances without a name fall back to "Catalog".
        categoryName = requireArguments().getString(ARG_CATEGORY_NAME, "Catalog")
        searchTerm = requireArguments().getString(ARG_SEARCH_TERM, "")
        galleryType = requireArguments().getInt(ARG_GALLERY_TYPE)
        currentPageSize = if (galleryType == TYPE_BY_SEARCH_TERM) 10 else 16

        initAdapter()

        binding.swipe.setOnRefreshListener {
            refreshPage()
        }
        binding.categoryTitle.text = categoryName

        (requireActivity() as BaseActivity).analyticsHelper.eventViewItemList(categoryName, categoryId)

        // Category mode starts with no sort so that showDefaultSorting can take the server's
        // default. Search mode starts at relevance ascending, which makes showDefaultSorting
        // return early.
        if (galleryType == TYPE_BY_CATEGORY_ID) {
            mainFilter!!.sortDirection = null
            mainFilter!!.sortField = null
        } else {
            binding.sortTitle.text = "Relevance"
            mainFilter!!.sortDirection = "ASC"
            mainFilter!!.sortField = "Relevance"
        }
        // Category mode leaves the display mode empty until the CMS container arrives, so the
        // submenu and the empty text stay hidden until then. Search mode always shows products.
        if (galleryType == TYPE_BY_CATEGORY_ID) {
            displayMode = ""
            categoriesPresenter!!.loadCMSPageByCategoryId(categoryId)
        } else {
            displayMode = "PRODUCTS"
        }

        loadNewPage(categoryId, 1, currentPageSize, mainFilter, searchTerm)

        // Categories report the screen once the CMS container has supplied the display mode.
        if (galleryType != TYPE_BY_CATEGORY_ID) {
            sendScreenName()
        }
        // The wish-list flags in the adapter follow the view model's short list.
        // loadSavedWishListShort below fills that list.
        observe(viewModel.wishListShortLiveData) { list ->
            adapter!!.updateWishListShort(list)
        }
        // A zero count hides the badge but keeps its space in the layout, and any other count is
        // shown as text.
        observe(viewModel.filtersCount) { filterSize: Int? ->
            if (filterSize == 0) {
                binding.filterCount.visibility = View.INVISIBLE
            } else {
                binding.filterCount.visibility = View.VISIBLE
                binding.filterCount.text = filterSize.toString()
            }
        }
        viewModel.loadSavedWishListShort()
    }

    // Builds the grid with 12 spans, so a span size of 6 puts two cells on a row and 12 fills the
    // row. The mode decides whether the adapter is set up for instant-search content.
    fun initAdapter() {
        val isInstantSearchContent = galleryType == TYPE_BY_SEARCH_TERM
        adapter = ProductsMainListAdapter2(uiConfig!!, mutableListOf(),
                productClickListener, isInstantSearchContent, (activity as BaseActivity).cmsPageListener, requireContext(),
                (activity as BaseActivity).htmlTextViewListener, (activity as BaseActivity).productLabels)
        gridLayoutManager = GridLayoutManager(requireActivity() as BaseActivity, 12)
        gridLayoutManager!!.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter?.getItemViewType(position)
                // item view types 10 and 11 take half of the 12-span row
                if (type != null && (type == 10 || type == 11)) {
                    return 6
                }
                return 12
            }
        })

        // A cache size of 0 means rows scrolled off screen are rebound through the adapter rather
        // than reused from the cache as-is.
        binding.rvProducts.setItemViewCacheSize(0)
        binding.rvProducts.layoutManager = gridLayoutManager
        binding.rvProducts.addOnScrollListener(recyclerViewOnScrollListener)
        binding.rvProducts.adapter = adapter
        if (!uiConfig?.appInternalName.equals("Plndr", false)) {
            setSearchBarVisible(true)
            binding.rvProducts.addOnScrollListener(searchBarScrollListener)
        }
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this,
                true, true, true)
        // Refreshes the toolbar's product count each time the toolbar is set up.
        updateProductCount()
        binding.sstoolbar.showShadow(false, true)
    }

    private fun setSearchBarVisible(visible: Boolean) {
        isSearchBarVisibleState.value = visible
    }

    // Needs a category name and reports only once per instance. The "PAGE" display mode is
    // reported with a CMS prefix and every other mode with a Category prefix. In category mode
    // this waits for showCMSBlockContainter, so the mode is known by then.
    private fun sendScreenName() {
        if (categoryName != null) {
            if (!analyticsScreenNameSended) {
                if (displayMode.equals("PAGE", true)) {
                    (requireActivity() as BaseActivity).analyticsHelper.setCurrentScreen("CMS - $categoryName", "", false)
                } else {
                    (requireActivity() as BaseActivity).analyticsHelper.setCurrentScreen("Category - $categoryName", "", false)
                }
                analyticsScreenNameSended = true
            }
        }
    }

    override fun onResume() {
        magentoProductsPresenter!!.resume()
        categoriesPresenter!!.resume()
        super.onResume()
    }

    override fun onPause() {
        (requireActivity() as BaseActivity).showBottomBar()
        magentoProductsPresenter!!.pause()
        categoriesPresenter!!.pause()
        super.onPause()
    }

    // The swipe spinner stops at once instead of waiting for data. Category mode re-fetches the
    // CMS page, which hides the submenu again until it arrives. Clearing filterGroups makes the
    // filter button inert until the groups are delivered again. The current filter is then
    // reapplied from page 1.
    fun refreshPage() {
        binding.swipe.isRefreshing = false
        if (galleryType == TYPE_BY_CATEGORY_ID) {
            displayMode = ""
            categoriesPresenter!!.loadCMSPageByCategoryId(categoryId)
        }
        filterGroups = null
        mainFilter?.let {
            acceptFilter(it)
        }
    }

    // The presenters are destroyed before the binding is released, so their callbacks cannot reach
    // a view that is gone.
    override fun onDestroyView() {
        magentoProductsPresenter!!.destroy()
        wishListPresenter!!.destroy()
        categoriesPresenter!!.destroy()
        super.onDestroyView()
        _binding = null
    }

    // Each listener is tied to this fragment's lifecycle, so results are delivered only while it
    // is at least started. The sort key is fixed, and the filter and store keys come from the
    // arguments.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragmentManager.setFragmentResultListener("rk_sp_sort_item", this, sortResultReceiver)
        parentFragmentManager.setFragmentResultListener(resultKey, this, resultReceiver)
        parentFragmentManager.setFragmentResultListener(resultStoreKey, this, resultStoreFilterReceiver)
    }

    override fun openLogin() {
        val activity = activity as BaseActivity
        activity.navigation.openLoginActivity(requireActivity() as BaseActivity,
            Constant.Main.NOTHING_REQUEST_CODE,
            LoginType.TYPE_LOGIN_MAIN,
            (activity).getRemoteConfig())
    }

    // Marks the last page once the pages loaded so far cover the total. For example, with
    // currentPage 3, page size 16 and a total of 45, 48 >= 45, so no further page is requested.
    override fun setTotalCount(totalCount: Long) {
        if (currentPage * currentPageSize >= totalCount) {
            isLastPage = true
        }
    }

    override fun setCurrentPage(currentPage: Long) {}

    override fun showBlueFootCMSItems(productCMSBlockItems: MutableList<CMSBlockListItem>?) {
    }

    override fun showBrandsList(brands: List<BrandItem?>?) {
    }

    // A container without a display mode leaves the current mode as it is. Its CMS items are added
    // to the adapter either way, and the screen name is reported after the mode is settled.
    override fun showCMSBlockContainter(container: CMSItemsContainer?) {
        container?.displayMode?.let {
            displayMode = it
            if (galleryType == TYPE_BY_CATEGORY_ID) {
                if (displayMode.equals("PRODUCTS_AND_PAGE", true)) {
                    binding.submenu.visibility = View.VISIBLE
                } else if (displayMode.equals("PRODUCTS", true)) {
                    binding.submenu.visibility = View.VISIBLE
                } else {
                    binding.submenu.visibility = View.GONE
                }
            }
        }
        container?.cmsBlockListItems?.let {
            adapter?.addCMSItems(it)
        }
        sendScreenName()
    }

    // Applies the server's default sort only when none is set yet, which in practice is category
    // mode after initView. The title takes the label of the matching option; if several options
    // match the field, the last one's label wins.
    override fun showDefaultSorting(field: String?, direction: String?, sortingList: List<SPOption>?) {
        if (field != null && direction != null && sortingList != null) {
            if (mainFilter!!.sortDirection != null && mainFilter!!.sortField != null) {
                return
            }
            for (i in sortingList) {
                val optionField = i.field
                val label = i.label
                if (optionField != null && optionField.equals(field, true)) {
                    binding.sortTitle.text = label
                    mainFilter!!.sortDirection = direction
                    mainFilter!!.sortField = field
                }
            }
        }
    }

    // Clearing the loading flag lets the next scroll try the failed page again.
    override fun showError(message: String) {
        val snackbar = Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG)
        snackbar.show()
        _isLoading = false
    }

    override fun showLoadedWishList(wishLists: List<WishListDTO>?) {
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    // The CMS item carries the search term as its alt tag. When noNeedBackScreen is set, the
    // item's name replaces that tag and the flag resets without leaving this screen. Otherwise
    // backScreen runs before the CMS page opens.
    override fun showParseUrlResult(blueFootCMSBlockItem: MagentoBlueFootDTO?) {
        blueFootCMSBlockItem?.let {
            it.altTag = searchTerm
            if (noNeedBackScreen) {
                if (it.name != null) {
                    it.altTag = it.name
                }
                noNeedBackScreen = false
            } else {
                backScreen()
            }
            UtilFunction.openCmsPageItem(it,
                    (activity as BaseActivity).navigation,
                    requireActivity() as BaseActivity, uiConfig!!.appInternalName)
        }

    }

    override fun showProductDetail(item: ProductItem?) {
    }

    // Only the last store-availability group feeds the store options. Each value becomes a DTO
    // from its name, code and store code, with missing values turned into empty strings. Storing a
    // copy of the groups turns on the filter button.
    override fun showProductFilter(groups: List<ProductFilterGroup>?) {
        groups?.let {
            viewModel.onSetStoreFilterOptions(groups.lastOrNull { it.isStoreAvailabilityFilter() }?.values?.map {
                MagentoProductsFilterValueDTO(it?.name ?: "", "1", it?.code ?: "", it?.storeCode ?: "")} ?: listOf())
            filterGroups = ArrayList(groups)
        }
    }

    // Expands the server's sort fields into dialog entries. "position" gives one ascending entry
    // with its own label, "price" gives both ascending and descending entries with fixed labels,
    // and any other field gives one descending entry. For example, the fields position, price and
    // name produce four options.
    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {
        var sortOptions = ArrayList<SPOption>()
        sortOrderOptions.forEach {
            val field = it.field
            val label = it.label
            field?.let {
                if (field.equals("position", true)) {
                    sortOptions.add(SPOption(0, "ASC", field, label))
                } else if (field.equals("price", true)) {
                    val ascOption = SPOption(0, "ASC", field, "Price: Low to High")
                    val descOption = SPOption(0, "DESC", field, "Price: High to Low")
                    sortOptions.add(ascOption)
                    sortOptions.add(descOption)
                } else {
                    sortOptions.add(SPOption(0, "DESC", field, label))
                }
            }
        }
        sortingOptions = ArrayList(sortOptions)
    }

    // Appends a page to the adapter and moves the paging state forward. Search results always show
    // the submenu. Category results show it only for the two product display modes.
    override fun showProducts(products: MagentoProducts?) {
        if (galleryType != TYPE_BY_CATEGORY_ID) {
            binding.submenu.visibility = View.VISIBLE
        } else {
            if (displayMode.equals("PRODUCTS_AND_PAGE", true)) {
                binding.submenu.visibility = View.VISIBLE
            } else if (displayMode.equals("PRODUCTS", true)) {
                binding.submenu.visibility = View.VISIBLE
            } else {
                binding.submenu.visibility = View.GONE
            }
        }

        if (products?.productItems == null || products.productItems!!.isEmpty()) {
            if (!searchEventSend && galleryType == TYPE_BY_SEARCH_TERM) {
                (requireActivity() as BaseActivity).analyticsHelper.eventViewSearchResult(searchTerm, "false")
                searchEventSend = true
            }
            // The empty text appears only on an empty first page in "PRODUCTS" mode. A category
            // showing both products and a page never shows it.
            if (adapter?.itemCount == 0 && currentPage == 1 && displayMode.equals("PRODUCTS", true)) {
                showEmptyText()
            }
        } else {
            if (!searchEventSend && galleryType == TYPE_BY_SEARCH_TERM) {
                (requireActivity() as BaseActivity).analyticsHelper.eventViewSearchResult(searchTerm, "true")
                searchEventSend = true
            }
            hideEmptyText()
        }

        // A missing banner list becomes empty so the adapter always receives a list. The next page
        // is the paginator's page plus one; for example, page 2 leads to page 3 being requested
        // next. With no items at all, paging restarts at page 1.
        if (products?.productItems != null) {
            if (products.categoryBanners == null) {
                products.categoryBanners = ArrayList()
            }
            adapter!!.addNewItemToProductList(ArrayList(products.productItems!!),
                    ArrayList(products.categoryBanners!!), products.productsFilterPaginator?.currentPage ?: 0)
            currentPage = (products.productsFilterPaginator?.currentPage ?: 0) + 1
        } else {
            adapter!!.addNewItemToProductList(ArrayList(), ArrayList(), 1)
            currentPage = 1
        }
        _isLoading = false

        // This condition has no block of its own, so it guards the next statement. As a result,
        // the spelling correction below runs only when the page came back empty with a paginator
        // that carries a suggested spelling.
        if (products?.productItems != null
                && products.productItems!!.isEmpty()
                && products?.productsFilterPaginator != null
                && products?.productsFilterPaginator!!.suggestedSpelling != null)

        if (products?.productsFilterPaginator?.suggestedSpelling != null
            && !products.productsFilterPaginator!!.suggestedSpelling.equals("", false)) {
            // On a non-empty suggestion, a warning is shown and the search term and title switch
            // to the suggestion. The filter groups are cleared and the current filter is
            // reapplied, so the search reruns from page 1 with the corrected term.
            showSuggestedWarning(searchTerm, products.productsFilterPaginator?.suggestedSpelling ?: "")
            searchTerm = products.productsFilterPaginator?.suggestedSpelling ?: ""
            categoryName = searchTerm
            binding.categoryTitle.text = categoryName
            filterGroups = null
            mainFilter?.let {
                acceptFilter(it)
            }
        }
    }

    override fun showSearchAutocompleteResult(result: NextopiaAutocompleteDTO?) {}

    // Shows a long snackbar with a custom background and black text. Up to six lines are allowed,
    // so both terms fit in the message.
    fun showSuggestedWarning(searchTerm: String?, suggested: String) {
        val mySpannableStr: String = "No results found for \"$searchTerm\". Showing results for \"$suggested\""
        val snackbar = Snackbar.make(binding.mainView, mySpannableStr, Snackbar.LENGTH_LONG)
        val snackBarView = snackbar.view
        snackBarView.setBackgroundColor(Color.parseColor("#e5bb01"))
        val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(Color.BLACK)
        textView.setMaxLines(6)
        snackbar.show()
    }

    override fun updateProductCount() {
        (requireActivity() as BaseActivity).updateProductCount(binding.sstoolbar)
    }

    companion object {
        const val TAG: String = "tag_products_main_list"
        const val TAG_SEARCH: String = "tag_search_product_list"
        const val ARG_CATEGORY_NAME: String = "arg_category_name"
        const val ARG_CATEGORY_ID: String = "arg_category_id"
        const val ARG_FILTER_RESULT: String = "arg_filter_result"
        const val ARG_SEARCH_TERM: String = "arg_search_term"
        const val ARG_GALLERY_TYPE: String = "arg_gallery_type"
        private const val ARG_ENABLE_SEARCH_BAR = "arg_enable_search_bar"
        private const val ARG_RESULT_KEY = "arg_result_key"
        private const val ARG_RESULT_STORE_KEY = "arg_result_store_key"
        const val PRODUCTS_COUNT_LOADED_PAGE: Int = 2

        const val TYPE_BY_CATEGORY_ID: Int = 0
        const val TYPE_BY_SEARCH_TERM: Int = 1

        @JvmStatic
        fun newInstance(categoryId: Int, categoryName: String?): BaseProductsListFragment {
            val sourceArg = Bundle()
            sourceArg.putInt(ARG_CATEGORY_ID, categoryId)
            sourceArg.putString(ARG_CATEGORY_NAME, categoryName)
            sourceArg.putInt(ARG_GALLERY_TYPE, TYPE_BY_CATEGORY_ID)

            val fragment = BaseProductsListFragment()
            fragment.arguments = sourceArg
            return fragment
        }

        @JvmStatic
        fun forFilter(categoryId: Int, categoryName: String?, filterResult: ProductsFilterResult?): BaseProductsListFragment {
            val sourceArg = Bundle()
            sourceArg.putInt(ARG_CATEGORY_ID, categoryId)
            sourceArg.putString(ARG_CATEGORY_NAME, categoryName)
            sourceArg.putParcelable(ARG_FILTER_RESULT, filterResult)
            sourceArg.putInt(ARG_GALLERY_TYPE, TYPE_BY_CATEGORY_ID)
            sourceArg.run {
                val fragment = BaseProductsListFragment()
                fragment.arguments = this
                return fragment
            }
        }

        @JvmStatic
        fun forSearchTerm(searchTerm: String?): BaseProductsListFragment {
            val sourceArg = Bundle()
            sourceArg.putString(ARG_SEARCH_TERM, searchTerm)
            sourceArg.putString(ARG_CATEGORY_NAME, searchTerm)
            sourceArg.putInt(ARG_GALLERY_TYPE, TYPE_BY_SEARCH_TERM)
            sourceArg.run {
                val fragment = BaseProductsListFragment()
                fragment.arguments = this
                return fragment
            }
        }
    }
}
