/*
 * Lets the user attach a YouTube link to a review of one product. The ProductForReview arrives
 * through the arguments and is read in onCreate; it fills the header's name and image. Add checks
 * the typed text with isYoutubeUrl. A match dismisses the dialog and asks the host activity's
 * navigation to open the caption screen with the link as a VIDEO. A miss keeps the dialog open and
 * shows an error snackbar pinned to the top. Cancel and close only dismiss.
 */
package com.seldetra.core.android.reviews.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.DialogReviewAddYoutubeLinkBinding
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReview
import com.google.android.material.snackbar.Snackbar

class ReviewV2AddYoutubeLinkDialog : DialogFragment() {

    private var _binding: DialogReviewAddYoutubeLinkBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmField
        val TAG = "tag_rev_v2_add_youtube_link"
        val ARG_PRODUCT = "arg_product"

        @JvmStatic
        fun newInstance(productForReview: ProductForReview) =
            ReviewV2AddYoutubeLinkDialog().also {
                val bundle = Bundle()
                bundle.putParcelable(ARG_PRODUCT, productForReview)
                it.arguments = bundle
            }

        fun isYoutubeUrl(youTubeURl: String): Boolean {
            var success = false
            val pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+"
            if (!youTubeURl.isEmpty() && youTubeURl.matches(pattern.toRegex())) {
                success = true
            }
            return success
        }
    }

    private var productForReview: ProductForReview? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once in onCreate. A missing argument leaves it null; the header tolerates that, but
        // the add action's !! requires the product to be present.
        productForReview =
            BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT, ProductForReview::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DialogReviewAddYoutubeLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.btnAdd.setOnClickListener {
            val url = binding.etYoutubeLinkText.text.toString()
            if (isYoutubeUrl(url)) {
                // The dialog is dismissed first, then the caption screen is requested; if the
                // activity's navigation is null, nothing opens.
                dismiss()
                val context = activity as BaseActivity
                context.navigation?.openReviewCaption(
                    context,
                    productForReview!!,
                    url,
                    MediaReviewType.VIDEO
                )
            } else {
                showFailAddYoutubeLink()
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // A missing product or name shows an empty label rather than null text.
        binding.tvProductLabel.text = productForReview?.productName.orEmpty()

        Glide.with(binding.root.context)
            .load(productForReview?.productImage)
            .into(binding.ivProduct)
    }

    private fun showFailAddYoutubeLink() {
        // 0 is the long display duration
        Snackbar.make(
                binding.root,
                "Invalid YouTube link",
                0
        ).apply {
            (view.layoutParams as FrameLayout.LayoutParams).apply {
                // Moves the snackbar to the top of its parent; the cast above requires the
                // snackbar view to carry FrameLayout params.
                gravity = Gravity.TOP
                view.layoutParams = this
            }

            view.setBackgroundColor(Color.parseColor("#e5bb01"))
            view.findViewById<TextView>(
                    com.google.android.material.R.id.snackbar_text
            )!!.setTextColor(Color.BLACK)
        }.show()
    }

    private fun showSuccessfullAddYouTubeLink() {
        // -1 is the short display duration
        Snackbar.make(
                binding.root,
                "Thank you for your review!",
                -1
        ).apply {
            view.setBackgroundColor(Color.parseColor("#8eb740"))
            view.findViewById<TextView>(
                    com.google.android.material.R.id.snackbar_text
            )!!.setTextColor(Color.BLACK)
        }.show()
    }
}
