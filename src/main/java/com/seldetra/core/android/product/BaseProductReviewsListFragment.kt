/*
 * Shows a product's reviews in a vertical list under a back toolbar. newInstance puts the product
 * id into the arguments. onCreateView inflates the binding and sets a linear layout manager and a
 * new BaseReviewsAdapter on the list. onDestroyView drops the binding again.
 */
package com.seldetra.core.android.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseReviewsAdapter
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.databinding.FragmentProductPageReviewsListBinding

/**
 * The legacy full list of a product's reviews.
 */
class BaseProductReviewsListFragment : BaseFragment() {

    companion object {
        const val TAG = "tag_product_full_reviews_list"
        private const val ARG_PRODUCT_ID = "arg_product_id"

        @JvmStatic
        fun newInstance(productId: Int): BaseProductReviewsListFragment {
            val fragment = BaseProductReviewsListFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_PRODUCT_ID, productId) }
            return fragment
        }
    }

    private var _binding: FragmentProductPageReviewsListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding: FragmentProductPageReviewsListBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductPageReviewsListBinding.inflate(inflater, container, false)
        binding.rvReviews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReviews.adapter = BaseReviewsAdapter()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view tree be freed while the fragment itself stays
        // alive, for example on the back stack.
        _binding = null
    }

    /**
     * This reads binding, so it needs a live view, and the cast fails if the host activity is not
     * a BaseActivity.
     */
    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }
}
