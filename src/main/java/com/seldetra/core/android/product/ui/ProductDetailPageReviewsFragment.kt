/*
 * Shows a product's reviews on its detail page through a presenter. onCreateView reads the product
 * id and creates ReviewsPresenter with this fragment as its view. It then prepares an empty list
 * and asks the presenter for the reviews. The presenter answers through showLoading, hideLoading
 * and showAllReviews, which fills the adapter and shows or hides the list. Two buttons open the
 * add-review screen and the full review list through the activity's navigation, passing the same
 * product id.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseReviewsAdapter
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.presenter.ReviewsPresenter
import com.seldetra.core.android.base_ui.view.ReviewsView
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding
import com.seldetra.core.android.networks.magento.model.ReviewDTO
import com.seldetra.core.android.utils.DividerItemDecoration
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

class ProductDetailPageReviewsFragment : BaseFragment(), ReviewsView {

    companion object {
        val TAG = "tag_product_detail_page_reviews"
        val ARG_PRODUCT_ID = "arg_product_id"

        @JvmStatic
        fun newInstance(productId: Int): ProductDetailPageReviewsFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_PRODUCT_ID, productId)
            return ProductDetailPageReviewsFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: FragmentProductPageReviewsBinding? = null

    private val binding get() = _binding!!
    private var seldetraReviewsAdapter: BaseReviewsAdapter? = null
    private var reviewsPresenter: ReviewsPresenter? = null
    var baseActivity: BaseActivity? = null
    var productId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentProductPageReviewsBinding.inflate(inflater, container, false)
        baseActivity = (activity as BaseActivity?)
        // This throws if arguments are null; if the key is missing, Bundle.getInt returns 0 rather
        // than the -1 field default.
        productId = arguments?.getInt(ARG_PRODUCT_ID)!!

        // The presenter must exist before refreshPage, which does nothing while reviewsPresenter
        // is null.
        reviewsPresenter = ReviewsPresenter(this, baseActivity)

        // The adapter is created first so the presenter's reply always has a target, and the click
        // listeners need the binding inflated just above.
        initEmptyAdapter()
        refreshPage()
        initClickListener()
        return binding.root
    }

    private fun initEmptyAdapter() {
        seldetraReviewsAdapter = BaseReviewsAdapter()

        val linearLayoutManager =
            LinearLayoutManagerWrapContent(binding.rvReviews, LinearLayoutManager.VERTICAL, false)

        binding.rvReviews.addItemDecoration(DividerItemDecoration(binding.root.context))
        binding.rvReviews.layoutManager = linearLayoutManager
        // Nested scrolling is turned off so the list moves with its parent instead of scrolling on
        // its own.
        binding.rvReviews.isNestedScrollingEnabled = false
        binding.rvReviews.adapter = seldetraReviewsAdapter
    }

    /**
     * An empty result hides both the list and the open-all shadow, and also clears the progress
     * bar.
     */
    private fun showEmpty() {
        hideLoading()

        binding.rvReviews.visibility = View.GONE
        binding.shadowOpenAll.visibility = View.GONE
    }

    private fun showNormal() {
        hideLoading()
        binding.rvReviews.visibility = View.VISIBLE
        binding.shadowOpenAll.visibility = View.VISIBLE
    }

    fun initClickListener() {
        binding.reviewsNew.setOnClickListener {
            baseActivity?.navigation?.openAddNewReviewFragment(baseActivity!!, productId)
        }

        binding.reviewsOpenAll.setOnClickListener {
            baseActivity?.navigation?.openReviewListFragment(baseActivity!!, productId)
        }
    }

    override fun onDestroyView() {
        // The presenter is released before the binding is nulled; any view callback that ran after
        // _binding is null would throw from the binding getter.
        reviewsPresenter?.destroy()
        super.onDestroyView()
        _binding = null
    }

    fun refreshPage() {
        reviewsPresenter?.getAllReviewsList(productId)
    }

    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    override fun showError(message: String) {
    }

    override fun showAllReviews(reviewList: List<ReviewDTO>) {
        seldetraReviewsAdapter?.updateReviews(reviewList)

        // Any non-empty list shows the list section, and zero reviews collapses it.
        if (reviewList.size > 0) showNormal() else showEmpty()
    }

    override fun confirmAddNewReview(isConfirmed: Boolean) {
    }
}
