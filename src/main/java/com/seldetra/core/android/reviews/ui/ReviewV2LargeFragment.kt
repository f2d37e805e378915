/*
 * Shows a product's reviews as a full list under a rating summary, and lets the user vote on
 * reviews or open a form to add one. newInstance puts the product into the arguments.
 * onViewCreated observes unauthorized events, then setupUI reads the product back, wires the list
 * and its vote listener, observes review data and requests the reviews by SKU. Each data emission
 * replaces the list items and shows or hides the summary views according to errorView. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.BundleCompat
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.FragmentReviewV2LargeBinding
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ReviewsModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewAdapter
import com.seldetra.core.android.reviews.ui.adapter.ReviewsAdapterClickListener
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2ReviewsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewV2LargeFragment : Hilt_ReviewV2LargeFragment() {

    private val reviewsViewModel: ReviewV2ReviewsViewModel by viewModels()
    private lateinit var adapter: ReviewAdapter
    private var _binding: FragmentReviewV2LargeBinding? = null

    /**
     * Filled from the arguments in setupUI. When it is null, no reviews are requested.
     */
    var productForReview: ProductForReview? = null

    /**
     * Throws when read outside the onCreateView to onDestroyView window, because _binding is null
     * then.
     */
    private val binding: FragmentReviewV2LargeBinding
        get() = _binding!!


    /**
     * Passes each vote tap's review id straight to the view model. The fragment keeps no vote
     * state of its own.
     */
    private val reviewListener = object : ReviewsAdapterClickListener {
        override fun actionVoteUp(reviewId: Int) {
            reviewsViewModel.upVoteReview(reviewId)
        }
        override fun actionVoteDown(reviewId: Int) {
            reviewsViewModel.downVoteReview(reviewId)
        }

    }

    private fun loadReviews(productSku: String) {
        reviewsViewModel.getUserReviews(productSku)
    }

    private fun bindReview(data: ReviewsModelView) {
        // errorView hides all six summary and list views together, otherwise they are all shown.
        // The texts and rating below are set in both cases.
        if (data.errorView) {
            binding.btnAddNewReview.visibility = View.GONE
            binding.tvRatingTitle.visibility = View.GONE
            binding.rvProductPage.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.tvRatingDescription.visibility = View.GONE
            binding.vDivider.visibility = View.GONE

        } else {
            binding.btnAddNewReview.visibility = View.VISIBLE
            binding.tvRatingTitle.visibility = View.VISIBLE
            binding.rvProductPage.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            binding.tvRatingDescription.visibility = View.VISIBLE
            binding.vDivider.visibility = View.VISIBLE

        }

        with(binding) {
            tvRatingTitle.text = data.ratingsSummaryTitle
            tvRatingDescription.text=data.ratingsSummarySubtitle
            // The bar takes a float, so a starCount of 4 becomes 4.0f.
            ratingBar.setRating(data.starCount.toFloat())
        }
    }


    private fun onReviewsChanged(data: ReviewsModelView) {
        // The list is replaced before the summary views are updated from the same emission.
        adapter.items = data.reviewsList
        bindReview(data)

    }

    private fun onUnauthorized(unauthorized: String) {
        // The host must be a BaseActivity, or this cast throws.
        val activity: BaseActivity = activity as BaseActivity
        activity.handleUnauthorized()
    }

    private fun onAddReviewClicked(view: View) {
        val activity: BaseActivity = activity as BaseActivity
        // When navigation is null nothing opens, but backScreen still runs.
        activity.navigation?.openReviewAddNewFormV2Fragment(
            activity,
            productForReview!!
        )
        backScreen()
    }

    private fun setupUI() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvProductPage.layoutManager = layoutManager
        adapter = ReviewAdapter(listener = reviewListener, true)
        binding.rvProductPage.adapter = adapter

        // BundleCompat reads the typed parcelable the same way on old and new API levels.
        // requireArguments throws if no bundle was set, but newInstance always sets one.
        productForReview =
            BundleCompat.getParcelable(requireArguments() , ARG_PRODUCT, ProductForReview::class.java)

        // Every emission, including the one produced by the request below, goes to
        // onReviewsChanged.
        observe(reviewsViewModel.reviewsLIveData, ::onReviewsChanged)
        binding.btnAddNewReview.setOnClickListener(::onAddReviewClicked)

        val productSku = productForReview?.productSku
        if (productSku != null) {
            loadReviews(productSku)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReviewV2LargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // itself stays alive.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before setupUI, so unauthorized events are already handled when the first
        // request is made.
        observe(reviewsViewModel.unauthorized, ::onUnauthorized)
        setupUI()
    }

    override fun setupToolbar() {
        val activity: BaseActivity = activity as BaseActivity
        activity.setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    companion object {
        const val TAG = "tag_review_v2_list_large"
        /**
         * The same key is used to write the product in newInstance and to read it in setupUI.
         */
        const val ARG_PRODUCT = "ARG_PRODUCT"

        @JvmStatic
        fun newInstance(productForReview: ProductForReview) = ReviewV2LargeFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PRODUCT, productForReview)
            }
        }
    }
}
