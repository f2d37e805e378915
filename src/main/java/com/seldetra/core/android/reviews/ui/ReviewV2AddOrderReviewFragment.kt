/*
 * Shows a bottom-sheet styled dialog in which the products of one order can be reviewed.
 * newInstance stores an OrderData in the arguments, and onViewCreated hands it to
 * ReviewV2OrderReviewsViewModel, wires a list adapter and starts createOrderReview. The view model
 * then drives the screen through LiveData. orderReviewsLiveData fills the list and header,
 * reviewError closes the dialog, and unauthorized is passed to the host activity. From the
 * adapter, submits go straight to submitOrderReview and cancel dismisses.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.BundleCompat
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentReviewV2AddNewForOrderBinding
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView
import com.seldetra.core.android.reviews.ui.adapter.ReviewsInOrderAdapter
import com.seldetra.core.android.reviews.ui.adapter.ReviewsInOrderListener
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2OrderReviewsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewV2AddOrderReviewFragment :
    Hilt_ReviewV2AddOrderReviewFragment(),
    LiveDataObserveProtocol {

    private var _binding: FragmentReviewV2AddNewForOrderBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView, so
     * it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ReviewsInOrderAdapter
    private val reviewsViewModel by viewModels<ReviewV2OrderReviewsViewModel>()

    companion object {
        const val TAG = "tag_review_v2_wr_rev_order"
        private const val ARG_ORDER_DATA = "ARG_ORDER_DATA"

        @JvmStatic
        fun newInstance(orderData: OrderData) = ReviewV2AddOrderReviewFragment().also {
            val bundle = Bundle()
            bundle.putParcelable(ARG_ORDER_DATA, orderData)
            it.arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is already set when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReviewV2AddNewForOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(reviewsViewModel.unauthorized) {
            // Assumes the host is a BaseActivity; any other host makes this cast throw.
            val context = activity as BaseActivity
            context.handleUnauthorized()
        }
        setupUI()
    }

    private fun setupUI() {
        // Assigned before the observers and createOrderReview, so the order is already in place
        // when the review load starts.
        reviewsViewModel.orderData =
            BundleCompat.getParcelable(requireArguments(), ARG_ORDER_DATA, OrderData::class.java)
        val llManager = LinearLayoutManager(context)
        binding.rvProductPage.layoutManager = llManager
        adapter = ReviewsInOrderAdapter(reviewsListener)
        binding.rvProductPage.adapter = adapter
        // Each emission replaces the whole adapter list and rebinds the header from the same
        // model.
        observe(reviewsViewModel.orderReviewsLiveData) {
            adapter.items = it.productReviews
            bindOrderReview(it)
        }
        observe(reviewsViewModel.reviewError) {
            backScreen()
        }
        createOrderReviews()
    }

    private fun createOrderReviews() {
        reviewsViewModel.createOrderReview()
    }

    fun backScreen() {
        dismiss()
    }

    private fun bindOrderReview(model: ReviewsOrderModelView) {
        // An error model hides the list, title and divider, yet the title text and close action
        // below are still bound.
        if (model.errorView) {
            binding.rvProductPage.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
        } else {
            binding.rvProductPage.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.vDivider.visibility = View.VISIBLE
        }

        binding.tvTitle.text = model.title
        // Set again on every emission; each new listener replaces the previous one.
        binding.ivClose.setOnClickListener { backScreen() }
    }

    /**
     * Created with the fragment, so it already exists when setupUI passes it to the adapter.
     * Cancel closes the dialog, and submit forwards the product's skuParent and text to the view
     * model.
     */
    private var reviewsListener: ReviewsInOrderListener = object :
        ReviewsInOrderListener {
        override fun actionCancel() {
            backScreen()
        }

        override fun actionSubmit(skuParent: String, reviewText: String) {
            reviewsViewModel.submitOrderReview(skuParent, reviewText)
        }
    }
}
