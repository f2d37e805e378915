/*
 * Inflates the review form's binding and sets up a back toolbar on it. newInstance stores the
 * product id in the arguments. The binding is held only between onCreateView and onDestroyView,
 * and setupToolbar reads it through the non-null getter, so it may only run while the view exists.
 */
package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.databinding.BaseFragmentAddNewReviewsBinding

/**
 * The legacy write-a-review form of a product (nickname, summary, review).
 */
class BaseAddNewReviewFragment : BaseFragment() {

    companion object {
        const val TAG = "tag_product_add_new_review"
        private const val ARG_PRODUCT_ID = "arg_product_id"

        @JvmStatic
        fun newInstance(productId: Int): BaseAddNewReviewFragment {
            val fragment = BaseAddNewReviewFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_PRODUCT_ID, productId) }
            return fragment
        }
    }

    private var _binding: BaseFragmentAddNewReviewsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: BaseFragmentAddNewReviewsBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BaseFragmentAddNewReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view tree is not kept alive by the fragment.
        _binding = null
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }
}
