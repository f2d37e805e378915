/*
 * A search screen that fetches autocomplete results as the user types and turns a chosen
 * suggestion into navigation. Each text change restarts a one-second delay; when the delay ends,
 * the term goes to the presenter's loadAutocomplete. The presenter answers through
 * showSearchAutocompleteResult, which fills a vertical list of suggested terms and a horizontal
 * list of products. Tapping a row, pressing the keyboard's search key or using a toolbar action
 * opens the catalog or a product page through the activity's navigation, and usually logs a
 * search-result analytics event. onCreateView builds the presenter and both adapters before the
 * text listeners exist, and onDestroyView releases them in the reverse order.
 */
package com.seldetra.core.android.base_ui.fragment.navigation

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseAutoCompleteSearchPopularProductsAdapter
import com.seldetra.core.android.base_ui.adapter.BaseAutoCompleteSeerchTopQueryAdapter
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.listener.AutoCompleteToolbarListener
import com.seldetra.core.android.base_ui.listener.SearchAutocompleteListener
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.databinding.FragmentNextopiaSearchAutocompleteBinding
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaRProductDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import java.security.GeneralSecurityException

class NextopiaSearchAutoCompleteFragment : BaseFragment(), MagentoProductsView {

    /**
     * Holds a value only between onCreateView and onDestroyView; outside that window the binding
     * getter below throws on the !! assertion.
     */
    private var _binding: FragmentNextopiaSearchAutocompleteBinding? = null
    /**
     * Assigned in onCreateView before initSearchBar, so a debounced search can reach it; destroyed
     * in onDestroyView.
     */
    private lateinit var magentoProductsPresenter: MagentoProductsPresenter
    /**
     * Built by initEmptyPopularProductsAdapter; searchAutocompleteListener reads it to turn a
     * tapped position into a product.
     */
    private lateinit var popularProductsAdapter: BaseAutoCompleteSearchPopularProductsAdapter
    /**
     * Built by initEmptyTopQueryAdapter; searchAutocompleteListener reads it to turn a tapped
     * position into a term string.
     */
    private lateinit var searchTopQueryAdapter: BaseAutoCompleteSeerchTopQueryAdapter

    // Debouncing properties
    private lateinit var searchJob: Job
    /**
     * The last term sent to the presenter, with null stored as empty; actionOpenProductDetail logs
     * analytics only when it is non-empty.
     */
    private var currentSearchTerm: String = ""

    private val binding: FragmentNextopiaSearchAutocompleteBinding
        get() = _binding!!

    // Actions handled in toolbar
    private val autoCompleteToolbarListener = object : AutoCompleteToolbarListener {
        // Follows the same steps as the fragment's own actionApplySearchTerm: the stored term
        // becomes empty on null, while the presenter receives the raw, possibly null value.
        override fun actionApplySearchTerm(searchTerm: String?) {
            currentSearchTerm = searchTerm ?: ""

            magentoProductsPresenter.loadAutocomplete(searchTerm)
        }

        override fun openCatalogBySearchTerm(searchTerm: String?) {
            // A null or empty term does nothing, so the screen stays open.
            if (searchTerm?.isNotEmpty() == true) {
                backScreen()
                (requireActivity() as BaseActivity).navigation.openProductCatalogBySearchTerm(requireActivity() as BaseActivity, searchTerm)
            }
        }

        override fun actionClose() {
            backScreen()
        }

        override fun actionHideKeaboard() {
            UtilFunction.hideSoftKeyboard(requireActivity())
        }
    }

    // Actions handled in the autocomplete adapters
    private val searchAutocompleteListener = object : SearchAutocompleteListener {
        // The keyboard is hidden and backScreen runs before the position is checked, so even a
        // NO_POSITION tap goes through those first steps.
        override fun actionOpenProductDetail(productPosition: Int) {
            UtilFunction.hideSoftKeyboard(requireActivity())
            backScreen()
            if (productPosition != RecyclerView.NO_POSITION) {
                // A position the adapter cannot resolve returns early, after backScreen has
                // already run.
                val productItem = popularProductsAdapter.getProducts(productPosition) ?: return
                if (productItem.sku != null) {
                    backScreen()

                    // Empty when a product is tapped before any debounced search has finished, for
                    // example right after the screen opens; in that case no analytics event is
                    // sent.
                    if (currentSearchTerm.isNotEmpty()) {
                        (requireActivity() as BaseActivity).analyticsHelper.eventViewSearchResult(currentSearchTerm, true.toString())
                    }

                    (requireActivity() as BaseActivity).navigation.openProductDetailBySku(
                        requireActivity() as BaseActivity,
                        UtilFunction.encodeSku(productItem.sku),
                        false
                    )
                }
            }
        }

        // Works like actionOpenProductDetail, but resolves a suggested term and opens the catalog
        // for it; the analytics event is always sent, because the term comes from the adapter.
        override fun actionSelectSearchTerm(termPosition: Int) {
            UtilFunction.hideSoftKeyboard(requireActivity())
            backScreen()
            if (termPosition != RecyclerView.NO_POSITION) {
                val term = searchTopQueryAdapter.getTopQuery(termPosition) ?: return

                (requireActivity() as BaseActivity).analyticsHelper
                    .eventViewSearchResult(term, true.toString())
                (requireActivity() as BaseActivity).navigation
                    .openProductCatalogBySearchTerm(requireActivity() as BaseActivity, term)
            }
        }
    }

    /**
     * Builds the horizontal product strip, passing R.color.white to the adapter. The divider is
     * added on each call, so it must run once per view.
     */
    private fun initEmptyPopularProductsAdapter() {
        popularProductsAdapter = BaseAutoCompleteSearchPopularProductsAdapter(searchAutocompleteListener, R.color.white)
        val linearLayoutManager = LinearLayoutManagerWrapContent(
            binding.rvAcPopularProducts,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvAcPopularProducts.addItemDecoration(
            DividerItemDecoration(requireContext())
        )
        binding.rvAcPopularProducts.layoutManager = linearLayoutManager
        binding.rvAcPopularProducts.adapter = popularProductsAdapter
    }

    /**
     * Builds the vertical suggested-term list with the same wrap-content layout manager and
     * divider.
     */
    private fun initEmptyTopQueryAdapter() {
        searchTopQueryAdapter = BaseAutoCompleteSeerchTopQueryAdapter(searchAutocompleteListener)
        val linearLayoutManager = LinearLayoutManagerWrapContent(
            binding.rvAcTopQueries, RecyclerView.VERTICAL, false
        )
        binding.rvAcTopQueries.addItemDecoration(
            DividerItemDecoration(requireContext())
        )
        binding.rvAcTopQueries.layoutManager = linearLayoutManager
        binding.rvAcTopQueries.adapter = searchTopQueryAdapter
    }

    private fun initSearchBar() {
        // Add text change listener with debounce
        binding.searchBar.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button shows only while there is text. Each change cancels the pending job
            // and starts a new one, so only the last change in a burst is searched. Example:
            // typing a, b, c 200 ms apart cancels two jobs, and a single search runs one second
            // after the c.
            override fun afterTextChanged(editable: Editable?) {
                binding.searchBar.clearSearch.visibility =
                    if (!editable.isNullOrEmpty()) View.VISIBLE else View.GONE

                // Cancel previous job
                if (::searchJob.isInitialized) {
                    searchJob.cancel()
                }

                // Launch new job with delay
                searchJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                    // The debounce window is 1000 ms.
                    delay(1000) // Wait 1 second before searching
                    actionApplySearchTerm(editable?.toString())
                }
            }
        })

        // Add action listener for the search key
        binding.searchBar.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; any other IME action returns false
                // and goes on to the default handling.
                openCatalogBySearchTerm(binding.searchBar.searchEditText.text.toString())
                true
            } else {
                false
            }
        }

        binding.searchBar.clearSearch.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the clear button and schedules
            // a search for an empty string one second later.
            binding.searchBar.searchEditText.text.clear()
            actionHideKeaboard()
        }
    }

    private fun actionHideKeaboard() {
        autoCompleteToolbarListener.actionHideKeaboard()
    }

    /**
     * Unlike the toolbar listener's version, this one logs analytics and does not call backScreen
     * first; empty terms are ignored.
     */
    private fun openCatalogBySearchTerm(searchTerm: String) {
        if (searchTerm.isNotEmpty()) {
            (requireActivity() as BaseActivity).analyticsHelper
                .eventViewSearchResult(searchTerm, true.toString())
            (requireActivity() as BaseActivity).navigation
                .openProductCatalogBySearchTerm(requireActivity() as BaseActivity, searchTerm)
        }
    }

    /**
     * Called when the debounce delay ends; it records the term for analytics and asks the
     * presenter for autocomplete data.
     */
    fun actionApplySearchTerm(term: String?) {
        currentSearchTerm = term ?: ""
        // search here
        magentoProductsPresenter.loadAutocomplete(term)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager adds the returned root view.
        _binding = FragmentNextopiaSearchAutocompleteBinding.inflate(inflater, container, false)
        UtilFunction.setupParent(requireActivity(), binding.root)
        try {
            magentoProductsPresenter = MagentoProductsPresenter(
                this,
                requireActivity() as BaseActivity
            )
        } catch (io: IOException) {
        } catch (gs: GeneralSecurityException) {
        }

        // Both adapters must exist before initSearchBar, because a search result or a tap reads
        // them.
        initEmptyTopQueryAdapter()
        initEmptyPopularProductsAdapter()
        initSearchBar()

        return binding.root
    }

    /**
     * A pending job is cancelled first, so it cannot fire after the view is gone; the presenter is
     * then destroyed, and only then is the binding cleared.
     */
    override fun onDestroyView() {
        // The pending search and the presenter are released before the binding is cleared.
        if (::searchJob.isInitialized) {
            searchJob.cancel()
        }
        magentoProductsPresenter.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Flushes pending fragment transactions so the back stack is settled when this screen
        // resumes; posted, as the transaction that resumes it is still executing.
        requireView().post { activity?.supportFragmentManager?.executePendingTransactions() }
    }

    /**
     * The keyboard is hidden before the screen leaves the foreground, whatever the cause.
     */
    override fun onPause() {
        UtilFunction.hideSoftKeyboard(requireActivity())
        super.onPause()
    }

    /**
     * Passes the screen's own toolbar from the binding, and this fragment, to the activity's
     * shared back-toolbar setup.
     */
    override fun setupToolbar() {
        (activity as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this,
            false,
            false,
            true,
            false
        )
    }

    //----------------------------------------------------------------------------------------------
    // Implementation of magento product view
    //----------------------------------------------------------------------------------------------
    override fun showLoading() {
    }

    override fun showError(message: String) {
    }

    override fun loadMerchandize(merchandizing: String) {
    }

    override fun showProducts(magentoProducts: MagentoProducts) {
    }

    override fun showProductDetail(productDetail: ProductItem) {
    }

    override fun setTotalCount(count: Long) {
    }

    override fun setCurrentPage(pageNum: Long) {
    }

    /**
     * Missing sections or null result lists become empty lists, so an empty or partial response
     * clears the old rows instead of keeping them.
     */
    override fun showSearchAutocompleteResult(autocompleteDTO: NextopiaAutocompleteDTO) {
        // set search terms
        val searchTerms = ArrayList<String>(
            autocompleteDTO.searchTerms?.result?.toMutableList() ?: mutableListOf()
        )
        // The term list is replaced as a whole with the fresh copy.
        searchTopQueryAdapter.updateQueries(searchTerms)

        // set product items
        val productItems = ArrayList<NextopiaRProductDTO>(
            autocompleteDTO.products?.result?.toMutableList() ?: mutableListOf()
        )
        // The product list is replaced through the adapter's items setter.
        popularProductsAdapter.items = productItems
    }

    override fun showDefaultSorting(sortKey: String, sortDirection: String, sortOrderOptions: MutableList<SPOption>) {
    }

    override fun showProductSortOptions(sortOrderOptions: MutableList<SPOption>) {
    }

    override fun showProductFilter(filterGroups: MutableList<ProductFilterGroup>) {
    }

    override fun showBrandsList(brandItemList: MutableList<BrandItem>) {
    }

    override fun hideLoading() {
    }

    companion object {
        /**
         * Tag for this fragment, kept next to its argument key.
         */
        const val TAG = "tag_search_auto_complete"
        const val ARG_SEARCH_TERM = "arg_search_term"

        /**
         * Stores the initial term in the arguments bundle under ARG_SEARCH_TERM; a null-free
         * String is required.
         */
        @JvmStatic
        fun newInstance(searchTerm: String): NextopiaSearchAutoCompleteFragment {
            val bundle = Bundle()
            bundle.putString(ARG_SEARCH_TERM, searchTerm)

            val fragment = NextopiaSearchAutoCompleteFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
