/*
 * Shows wish list items in a two-column grid that loads more pages as the user scrolls, and
 * supports pull-to-refresh, deleting an item and opening its product page. The fragment creates a
 * WishListPresenter, asks it for pages, and gets results back through the WishListView callbacks,
 * which update the adapter, the empty placeholder, the progress bar and the toolbar. Paging state
 * is shared by currentPage, currentPageSize, _isLoading and isLastPage: a request sets _isLoading,
 * showLoadedWishList or showError clears it, and setTotalCount sets isLastPage. The view callbacks
 * dereference binding, so the presenter is destroyed and dropped in onDestroyView before binding
 * is cleared.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseWishListAdapter
import com.seldetra.core.android.base_ui.listener.WishListListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.FragmentWishListBinding
import com.seldetra.core.android.networks.magento.model.wishlist.WishListDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO
import com.seldetra.core.android.profile.wishList.WishListViewModel
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseMyAccountWishlisFragment : Hilt_BaseMyAccountWishlisFragment(), WishListView {


    /**
     * Scoped to this fragment in onCreateView, so it outlives view recreation; here it is used
     * only to drop a deleted product's SKU.
     */
    private lateinit var viewModel: WishListViewModel

    companion object {

        const val TAG = "tag_my_account_wish_list"

        /**
         * How many pages before the end of the list the next page is requested; with a page size
         * of 16 that is 32 items.
         */
        protected const val PRODUCTS_COUNT_LOADED_PAGE = 2

        @JvmStatic
        fun newInstance(
        ): BaseMyAccountWishlisFragment {
            val args = Bundle()
            val fragment = BaseMyAccountWishlisFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentWishListBinding? = null

    /**
     * isLastPage stops further page requests once setTotalCount sees all items covered; _isLoading
     * is true while a page request is outstanding and blocks a second one.
     */
    protected var isLastPage = false
    protected var _isLoading = false

    /**
     * Page numbers start at 1; currentPage is the last page requested, raised before the request
     * is sent and stepped back if the request fails or the view is destroyed mid-request.
     */
    protected var currentPage = 1
    protected var currentPageSize = 16

    protected lateinit var baseNavigator: BaseNavigator

    @Inject
    lateinit var uiConfig: UIConfig

    private var wishListPresenter: WishListPresenter? = null

    lateinit var seldetraWishListAdapter: BaseWishListAdapter
    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Each scroll movement rechecks whether the next page should be loaded; the state-change
     * override only calls the base method.
     */
    protected val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                checkAndLoadMoreItems()
            }
        }

    // Requests the next page once the visible items come within two pages of the end of the list.
    private fun checkAndLoadMoreItems() {
        val visibleItemCount = gridLayoutManager.childCount
        val totalItemCount = gridLayoutManager.itemCount
        val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()

        val isNotLoadingAndNotLastPage = !_isLoading && !isLastPage
        // With 48 items and pages of 16 the threshold is 48 - 32 = 16, so a first visible position
        // of 10 with 8 items visible (sum 18) triggers a load; with 32 items or fewer the
        // threshold is zero or below and this is always true.
        val isAtLastItem = (firstVisibleItemPosition + visibleItemCount
                >= totalItemCount - PRODUCTS_COUNT_LOADED_PAGE * this.currentPageSize)
        // At least one full page must be loaded, so a list shorter than 16 items never asks for
        // more.
        val isTotalMoreThanVisible = totalItemCount >= this.currentPageSize

        if (isNotLoadingAndNotLastPage && isAtLastItem && isTotalMoreThanVisible) {
            loadMoreItems()
        }
    }

    private fun loadMoreItems() {
        // The pre-increment makes currentPage the page being requested; showError and
        // onDestroyView step it back if that request does not complete.
        _isLoading = true
        loadNewPage(++currentPage, this.currentPageSize)
    }

    private fun loadNewPage(page: Int, pageSize: Int) {
        // Requires a live presenter; after onDestroyView sets it to null, this call throws.
        wishListPresenter!!.loadWishList(page, pageSize)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = com.seldetra.core.android.databinding.FragmentWishListBinding.inflate(inflater, container, false)
        val view = binding!!.root
        viewModel = ViewModelProvider(this).get<WishListViewModel>(WishListViewModel::class.java)
        initView(view)
        return view
    }

    fun initView(view: View) {
        // The hosting activity must be a BaseActivity; this cast and the ones below throw
        // otherwise.
        baseNavigator = (requireActivity() as BaseActivity).navigation

        wishListPresenter = WishListPresenter(this, requireActivity() as BaseActivity)

        initAdapter()

        binding!!.swipe.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshPage()
            }
        })

        // Page 1 is requested every time the view is created.
        loadNewPage(1, this.currentPageSize)
    }

    /**
     * Image loads follow this fragment's lifecycle and show the configured placeholder until each
     * bitmap arrives.
     */
    fun getBitmapRequestBuilder(): RequestBuilder<Bitmap?> {
        return Glide.with(this).asBitmap()
            .placeholder(uiConfig.placeHolder)
    }

    fun initAdapter() {
        val labels: List<RCProductLabels> = (requireActivity() as BaseActivity).productLabels
        seldetraWishListAdapter = BaseWishListAdapter(
            wishListListener,
            getBitmapRequestBuilder(), uiConfig, labels
        )


        gridLayoutManager = GridLayoutManager(requireActivity() as BaseActivity, 2)
        val layoutManager = gridLayoutManager
        binding!!.rvProducts.layoutManager = layoutManager
        // No off-screen item views are kept, so items scrolled back into view are bound again by
        // the adapter.
        binding!!.rvProducts.setItemViewCacheSize(0)
        binding!!.rvProducts.addOnScrollListener(recyclerViewOnScrollListener)
        binding!!.rvProducts.adapter = seldetraWishListAdapter
    }

    fun refreshPage() {
        // Hides the swipe spinner at once; progress is then shown through showLoading.
        binding!!.swipe.setRefreshing(false)

        // Drops any page request still in flight so its response cannot land after page 1.
        wishListPresenter?.destroy()
        wishListPresenter = WishListPresenter(this, requireActivity() as BaseActivity)
        _isLoading = false

        currentPage = 1
        isLastPage = false
        // Passing null clears the adapter, so page 1 starts from an empty list.
        seldetraWishListAdapter.updateWishListProducts(null)
        loadNewPage(1, this.currentPageSize)
    }

    var wishListListener: WishListListener = object : WishListListener {
        // Only sends the delete request; the row is removed later in
        // confirmDeleteProductFromWishListByItemId if the response reports success, while the SKU
        // is dropped from the view model right away.
        override fun actionDeleteFromWishList(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                val wishListProduct: WishListDTO = seldetraWishListAdapter.getWishListProduct(position)
                wishListPresenter!!.deleteProductFromWishListByWishItemId(
                    wishListProduct.wishlistItemId.toString()
                )
                if (wishListProduct.product != null && wishListProduct.product!!.sku != null) {
                    viewModel.removeFromWishList(wishListProduct.product!!.sku!!)
                }

            }
        }

        override fun actionOpenProductFromWishList(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                val wishListProduct: WishListDTO = seldetraWishListAdapter.getWishListProduct(position)
                // Items without a product or SKU are ignored; the SKU is encoded before it is
                // handed to the navigator.
                if (wishListProduct != null && wishListProduct.product != null
                    && wishListProduct.product!!.sku != null
                ) {
                    (requireActivity() as BaseActivity).navigation
                        .openProductDetailBySku(
                            requireActivity() as BaseActivity,
                            UtilFunction.encodeSku(wishListProduct.product!!.sku),
                            false
                        )
                }
            }
        }
    }

    override fun onDestroy() {
        // The presenter is normally destroyed in onDestroyView, because its callbacks use binding,
        // which is null after onDestroyView.
        wishListPresenter?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        wishListPresenter?.destroy()
        wishListPresenter = null
        // A page request cut off here never answers, so the page number is stepped back and the
        // flag cleared, letting the recreated view request that page again.
        if (_isLoading) {
            currentPage--
            _isLoading = false
        }
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Opens the search page with an empty query.
            baseNavigator.openAutoCompleteSearchPage(requireActivity() as BaseActivity, "", false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openLogin() {
        (requireActivity() as BaseActivity).showLoginDialog(
            requireActivity() as BaseActivity,
            (requireActivity() as BaseActivity).getString(R.string.error_account_401_unauthorized),
            229
        )
    }

    override fun updateProductCount() {
        if (requireActivity() as BaseActivity != null) {
            (requireActivity() as BaseActivity).updateProductCount(
                binding!!.sstoolbar
            )
        }
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding!!.sstoolbar, this, true, true, true, false
        )
        // Runs after the toolbar defaults are applied, since the count is drawn on the same
        // toolbar.
        updateProductCount()
        binding!!.sstoolbar.showShadow(true, false)
    }

    override fun showLoading() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding!!.progressBar.visibility = View.GONE
    }

    private fun showEmpty() {
        binding!!.wishlistMainEmpty.visibility = View.VISIBLE
    }

    private fun showNormal() {
        binding!!.wishlistMainEmpty.visibility = View.GONE
    }

    override fun showLoadedWishList(wishListProducts: List<WishListDTO>) {
        seldetraWishListAdapter.updateWishListProducts(wishListProducts)
        // The empty placeholder follows the size of the list just passed in.
        if (wishListProducts.size > 0) {
            showNormal()
        } else {
            showEmpty()
        }
        _isLoading = false

        // Rechecks right away, so a page too short to fill the screen still leads to the next one
        // without waiting for a scroll.
        checkAndLoadMoreItems()
    }

    override fun setTotalCount(totalCount: Long) {
        // Assumes each requested page came back full: on page 2 with pages of 16 this gives 32, so
        // a total of 30 marks the last page and stops further loads.
        val productCount = this.currentPage * this.currentPageSize
        if (productCount >= totalCount) {
            isLastPage = true
        }
    }

    override fun confirmAddedProductToWishList(dto: WishListResponseDTO) {
    }

    override fun confirmDeleteProductFromWishListByItemId(dto: WishListResponseDTO) {
        // Only a successful result removes the row by its wish list item id; the count the adapter
        // returns then chooses between the list and the empty placeholder.
        if (dto != null && dto.result == true) {
            val itemCount: Int = seldetraWishListAdapter.deleteItemByWishListId(dto.wishListItemId)
            if (itemCount > 0) {
                showNormal()
            } else {
                showEmpty()
            }
        }
    }

    override fun confirmDeleteProductFromWishListByProductId(dto: WishListResponseDTO) {
    }

    override fun showError(msg: String) {
        Snackbar.make(binding!!.mainView, msg, Snackbar.LENGTH_LONG).show()
        // Clearing the flag lets a later scroll try loading again, for the same page.
        if (_isLoading) currentPage--
        _isLoading = false
    }

}
