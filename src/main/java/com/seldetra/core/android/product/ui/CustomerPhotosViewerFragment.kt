/*
 * Shows a bottom sheet that pages through customer photos, opening on the photo the caller picked.
 * newInstance packs the photo list and the selected photo into the fragment arguments. Once the
 * view exists, setupUI reads them back and finds the selected photo's index by matching photo ids.
 * It then gives the list to a pager adapter, links a tab strip to the pager as a page indicator,
 * and jumps to that index. The binding exists only between onCreateView and onDestroyView, so view
 * code must run inside that window.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.cms.ui.BaseBottomSheetFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.FragmentCustomerPhotosViewerBinding
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.ui.adapter.CustomerPhotoViewerPageAdapter

class CustomerPhotosViewerFragment : BaseBottomSheetFragment() {

    companion object {
        private const val ARG_PHOTOS = "photos"
        private const val ARG_SELECTED_PHOTO = "selected_photo"
        const val TAG = "tg_customer_ph_r"

        @JvmStatic
        fun newInstance(
            reviews: ArrayList<CustomerPhoto>,
            selectedPhoto: CustomerPhoto,
        ): CustomerPhotosViewerFragment {
            // Passing data through arguments rather than constructor fields lets the fragment be
            // recreated with the same photos after a configuration change.
            val fragment = CustomerPhotosViewerFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_PHOTOS, reviews)
            args.putParcelable(ARG_SELECTED_PHOTO, selectedPhoto)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentCustomerPhotosViewerBinding? = null
    /**
     * The getter throws if it is used before onCreateView or after onDestroyView, when _binding is
     * null.
     */
    private val binding get() = _binding!!
    private var baseActivity: BaseActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCustomerPhotosViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity = (activity as BaseActivity?)

        setupUI()
    }

    private fun setupUI() {
        val photos = BundleCompat.getParcelableArrayList(requireArguments(), ARG_PHOTOS, CustomerPhoto::class.java)
        val selectedPhoto =
            BundleCompat.getParcelable(requireArguments(), ARG_SELECTED_PHOTO, CustomerPhoto::class.java)
        if (photos != null) {
            // The pager opens on the first page when no selected photo was passed or when no id
            // matches.
            var selectedPosition = 0
            if (selectedPhoto != null) {
                // The loop does not stop at the first hit, so the last matching index wins; for
                // ids [5, 7, 5] with a selected id of 5 the result is 2.
                photos.forEachIndexed { index, customerPhoto ->
                    if (customerPhoto.photo.id == selectedPhoto.photo.id) {
                        selectedPosition = index
                    }
                }
            }

            val pageAdapter = CustomerPhotoViewerPageAdapter(this, photos)
            // The adapter must be set before the mediator is attached, because TabLayoutMediator
            // needs a pager that already has an adapter.
            binding.pagerSlider.adapter = pageAdapter

            // Tabs only serve as a page indicator, so they carry no text
            TabLayoutMediator(
                binding.indicator,
                binding.pagerSlider,
            ) { tab, _ ->
                tab.text = ""
            }.attach()

            // Passing false jumps straight to the page instead of animating through the earlier
            // ones, and doing it after attach keeps the indicator in step.
            binding.pagerSlider.setCurrentItem(selectedPosition, false)
        }

        // The close button is wired even when the photo list could not be read.
        binding.btnClose.setOnClickListener {
           dismiss()
        }
    }
}
