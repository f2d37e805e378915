/*
 * Shows one customer photo with its review on a page. newInstance stores the photo as a parcelable
 * argument, and onCreateView inflates the binding. onViewCreated reads the photo back, and setupUI
 * fills the title, date, rating and review text and loads the full image with Glide. The binding
 * is valid only between onCreateView and onDestroyView, which clears it.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.BaseFragmentV2
import com.seldetra.core.android.databinding.FragmentCustomerPhotosViewerPageItemBinding
import com.seldetra.core.android.product.model.CustomerPhoto

class CustomerPhotoViewerPageFragment : BaseFragmentV2()  {


    private var _binding: FragmentCustomerPhotosViewerPageItemBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentCustomerPhotosViewerPageItemBinding
        get() = _binding!!

    /**
     * Glide shows the white colour resource until the photo has loaded.
     */
    private val imageOptions: RequestOptions = RequestOptions().placeholder(R.color.white)

    private var selectedPhoto: CustomerPhoto? = null

    private fun setupUI() {
        // If the bundle holds no photo under the key, getParcelable returns null and no view is
        // filled.
        BundleCompat.getParcelable(requireArguments(), ARG_SELECTED_PHOTO, CustomerPhoto::class.java)?.also {
            // The title wraps the review title in double quotes, so Great fit is shown as "Great
            // fit".
            binding.title.text = "\"${it.review.reviewTitle}\""
            binding.subtitle.text = it.review.date
            binding.ratingBar.rating = it.review.rating.toFloat()
            binding.reviewTitle.text = it.review.reviewTitle
            binding.reviewSubtitle.text = it.review.reviewText


            Glide.with(binding.root.context)
                .load(it.photo.originalUrl)
                .apply(imageOptions)
                .into(binding.slide)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerPhotosViewerPageItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be collected, since the fragment itself can
        // outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedPhoto = BundleCompat.getParcelable(requireArguments(), ARG_SELECTED_PHOTO, CustomerPhoto::class.java)

        setupUI()
    }

    companion object {

        private const val ARG_SELECTED_PHOTO = "photo"

        @JvmStatic
        fun newInstance(selectedPhoto: CustomerPhoto) =
            CustomerPhotoViewerPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SELECTED_PHOTO, selectedPhoto)
                }
            }
    }
}
