/*
 * Shows a dialog that previews a photo link or a YouTube video link and asks for a caption, then
 * posts the caption, link and media type on RxBus as a new review media event. Callers build it
 * through newInstance, which packs the arguments into a Bundle, and onCreate reads them back into
 * the three nullable fields. onCreateView sets the binding, and onViewCreated then wires the
 * buttons and loads the preview. Submitting posts the event and dismisses the dialog, while cancel
 * and close only dismiss it.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.databinding.DialogReviewAddMediaCaptionBinding
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.hwangjr.rxbus.RxBus
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Suppress("UNUSED_PARAMETER")
class ReviewV2AddCaptionDialog : DialogFragment() {

    private var _binding: DialogReviewAddMediaCaptionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private var productForReview: ProductForReview? = null
    private var link: String? = null
    private var mediaType: MediaReviewType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        productForReview = BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT, ProductForReview::class.java) as ProductForReview?
        arguments?.apply {
            link = getString(ARG_LINK)
            // The type was stored by its enum name, and valueOf throws IllegalArgumentException
            // for a name that is not in MediaReviewType.
            mediaType = getString(ARG_MEDIA_TYPE)?.let { MediaReviewType.valueOf(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DialogReviewAddMediaCaptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    private fun setupUI() {
        binding.apply {
            btnNext.setOnClickListener { submitCaption(it) }
            btnCancel.setOnClickListener { cancelDialog(it) }
            ivClose.setOnClickListener { closeDialog(it) }

            when(mediaType) {
                MediaReviewType.VIDEO -> {
                    link?.let {
                        getVideoIdFromYoutubeUrl(it)?.let { videoId ->
                            val thumbUrl = "http://img.youtube.com/vi/$videoId/0.jpg"
                            if(isYoutubeUrl(it)) {
                                Glide.with(root.context).load(thumbUrl).into(ivProduct)
                            }
                        }
                    }
                }
                MediaReviewType.PHOTO -> {
                    link?.let {
                        Glide.with(root.context).load(it).into(ivProduct)
                    }
                }
                else -> { }
            }
        }
    }

    private fun submitCaption(view: View) {
        // If link or mediaType is null, nothing is posted and the dialog stays open. A blank
        // caption is replaced with the fixed text before posting.
        link?.let {
            mediaType?.let { type ->
                var caption = binding.etCaptionText.text.toString()
                if (caption.isBlank()) {
                    caption = "No Caption"
                }

                val model = ProductForReviewMedia(caption,it,type)
                // Subscribers registered for this tag receive the model. The dialog is dismissed
                // only after posting.
                RxBus.get().post("action_new_review_media",
                    RxEvent.EventNewReviewMedia(model)
                )
                dismiss()
            }
        }
    }

    private fun cancelDialog(view: View) {
        dismiss()
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    companion object {
        @JvmField val TAG = "t_rev_v2_add_media_capt"
        val ARG_PRODUCT = "arg_product"
        val ARG_LINK = "arg_link"
        val ARG_MEDIA_TYPE = "arg_media_type"

        /**
         * The lookbehind needs one of the listed prefixes just before the id, and the id runs
         * until #, &, ? or a newline. Only the first match is returned, and null is returned if
         * nothing matches.
         */
        fun getVideoIdFromYoutubeUrl(url: String?): String? {
            // Get video id from url
            val pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F" +
                    ")[^#\\&\\?\\n]*"
            val compiledPattern: Pattern = Pattern.compile(pattern)
            val matcher: Matcher = compiledPattern.matcher(url)
            if (matcher.find()) {
                return matcher.group()
            }
            return null
        }

        fun isYoutubeUrl(youTubeURl: String): Boolean {
            // Check whether the url points to YouTube
            val pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+"
            return youTubeURl.isNotEmpty() && pattern.toRegex().matches(youTubeURl)
        }

        /**
         * The media type is stored by name so that onCreate can restore it with valueOf.
         */
        @JvmStatic fun newInstance(
            productForReview: ProductForReview,
            link: String,
            mediaType: MediaReviewType
        ): ReviewV2AddCaptionDialog {
            val args = Bundle()
            args.putParcelable(ARG_PRODUCT,productForReview)
            args.putString(ARG_LINK, link)
            args.putString(ARG_MEDIA_TYPE,mediaType.name)

            return ReviewV2AddCaptionDialog().apply {
                arguments = args
            }
        }
    }
}
