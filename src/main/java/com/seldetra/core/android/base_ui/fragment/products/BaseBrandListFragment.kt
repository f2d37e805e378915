/*
 * onCreateView builds the list, gives the adapter this fragment as its BrandsListener, creates the
 * presenter and asks it for brands. The presenter answers through the MagentoProductsView
 * callbacks, and showBrandsList hands the result to the adapter. A row tap returns as
 * openBrandDetail with a position. Binding, adapter and presenter are per-view state: made in
 * onCreateView, and released in onDestroyView, presenter first. Hilt fills productConfig through
 * the generated base class when the fragment attaches, before any view exists.
 */
package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseBrandsListAdapter
import com.seldetra.core.android.base_ui.listener.BrandsListener
import com.seldetra.core.android.base_ui.model.BrandItem
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.databinding.FragmentBrandsListBinding
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The A-Z brands list, loaded through the products presenter; a brand opens its catalog page. Of
 * the presenter's view callbacks only the loading, error and brands ones act.
 */
@AndroidEntryPoint
class BaseBrandListFragment : Hilt_BaseBrandListFragment(), BrandsListener, MagentoProductsView {

    companion object {
        const val TAG = "tag_brands_main_list"

        @JvmStatic
        fun newInstance(): BaseBrandListFragment {
            val fragment = BaseBrandListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var productConfig: ProductConfig

    private var _binding: FragmentBrandsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. showLoading, hideLoading and showError
     * reach the layout through this getter, so they rely on the presenter being destroyed before
     * the binding is dropped.
     */
    private val binding: FragmentBrandsListBinding get() = _binding!!

    private var adapter: BaseBrandsListAdapter? = null
    private var presenter: MagentoProductsPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBrandsListBinding.inflate(inflater, container, false)
        // The adapter and layout manager are in place before loadBrandsList runs, so a result that
        // arrives at any point finds a ready list.
        adapter = BaseBrandsListAdapter(this)
        binding.rvProductsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductsList.adapter = adapter
        // The presenter takes the hosting activity, so this fragment has to live in a
        // BaseActivity, or the cast throws.
        presenter = MagentoProductsPresenter(this, requireActivity() as BaseActivity)
        presenter!!.loadBrandsList()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed while the binding still exists, then the binding is released.
        presenter?.destroy()
        _binding = null
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    override fun openBrandDetail(position: Int) {
        // If the adapter has no adapter or no brand for the position, the tap does nothing.
        val brand = adapter?.getBrandsItem(position) ?: return
        // brandValueId is passed as text, so an id of 42 goes as "42" and a missing id as null.
        // productConfig.brandParentCategoryId goes along as the parent category.
        val activity = requireActivity() as BaseActivity
        // As the product page's brand link: the brand's category if it has one, else its option id
        // as the brand filter.
        activity.navigation.openBrandPage(activity, brand.name, brand.urlCategory, brand.brandValueId?.toString(), productConfig.brandParentCategoryId)
    }

    override fun showBrandsList(brands: List<BrandItem>) {
        // Replaces the adapter's brands with the presenter's list; before the adapter exists,
        // nothing happens.
        adapter?.updateBrandsList(brands)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Errors only show a long Snackbar on mainView; the list keeps whatever it already held.
     */
    override fun showError(message: String) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showProducts(magentoProducts: MagentoProducts) {}

    override fun showProductDetail(productDetail: ProductItem) {}

    override fun showProductFilter(filterGroups: List<ProductFilterGroup>) {}

    override fun showProductSortOptions(sortOrderOptions: List<SPOption>) {}

    override fun showDefaultSorting(field: String, direction: String, sortingList: List<SPOption>) {}

    override fun showSearchAutocompleteResult(autocompleteDTO: NextopiaAutocompleteDTO) {}

    override fun setTotalCount(totalCount: Long) {}

    override fun setCurrentPage(currentPage: Long) {}

    override fun loadMerchandize(merchandize: String) {}
}
