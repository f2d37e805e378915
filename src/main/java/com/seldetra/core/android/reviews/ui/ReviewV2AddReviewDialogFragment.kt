/*
 * Hosts the product review form as a bottom-sheet dialog and hands the form's state to
 * ReviewV2AddReviewViewModel. The product comes in through the fragment arguments and fills the
 * header. Fit chips and best-use boxes write to the view model, and observers paint the view
 * model's values back onto the views. Media enters in two ways: the adapter's close icon removes
 * items, and an RxBus event adds them. submit() then combines the view model's state with the
 * rating and text fields into one PostReview.
 */
package com.seldetra.core.android.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.RxEvent
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.showErrorSnackBarMessage
import com.seldetra.core.android.databinding.FragmentReviewV2AddNewFormBinding
import com.seldetra.core.android.reviews.model.BestUses
import com.seldetra.core.android.reviews.model.FitSize
import com.seldetra.core.android.reviews.model.MediaReviewResult
import com.seldetra.core.android.reviews.model.PostReview
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.model.ProductForReviewMedia
import com.seldetra.core.android.reviews.model.ReviewUser
import com.seldetra.core.android.reviews.ui.adapter.ReviewMediaAdapter
import com.seldetra.core.android.reviews.ui.adapter.ReviewMediaAdapterListener
import com.seldetra.core.android.reviews.ui.viewmodel.ReviewV2AddReviewViewModel
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

/**
 * The write-a-review sheet of a product: rating, title, text, fit and best uses, and the YouTube
 * videos and photos added through their dialogs, each listed until its close icon removes it. A stored
 * review closes the sheet.
 */
@AndroidEntryPoint
class ReviewV2AddReviewDialogFragment :
    Hilt_ReviewV2AddReviewDialogFragment(),
    LiveDataObserveProtocol,
    ReviewMediaAdapterListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, so use it only while the view exists.
     */
    private var _binding: FragmentReviewV2AddNewFormBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModels<ReviewV2AddReviewViewModel>()

    private var product: ProductForReview? = null
    private var mediaAdapter: ReviewMediaAdapter? = null

    /**
     * One instance for the fragment's life, so that onPause unregisters the same object onResume
     * registered.
     */
    private val mediaObserver = MediaObserver()

    /** A video or photo with its caption, as the caption dialog posts it. */
    inner class MediaObserver {
        // Events arrive only while the observer is registered, between onResume and onPause. Each
        // one is appended through the view model, and the grown list reaches the adapter via
        // reviewsMediaLiveData.
        @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("action_new_review_media")])
        fun onNewMedia(event: RxEvent.EventNewReviewMedia) {
            viewModel.addMediaToList(event.productForeReviewMedia)
        }
    }

    companion object {
        const val TAG = "tag_review_v2_wr_rev_main"
        /**
         * newInstance stores the product under this key, and onViewCreated reads it back from the
         * same key.
         */
        private const val ARG_PRODUCT = "ARG_PRODUCT"

        @JvmStatic
        fun newInstance(product: ProductForReview) = ReviewV2AddReviewDialogFragment().also {
            val bundle = Bundle()
            bundle.putParcelable(ARG_PRODUCT, product)
            it.arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so that the bottom-sheet theme is used
        // for it.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewV2AddNewFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        RxBus.get().register(mediaObserver)
    }

    override fun onPause() {
        RxBus.get().unregister(mediaObserver)
        super.onPause()
    }

    /**
     * Removal only goes to the view model. The row disappears once reviewsMediaLiveData emits the
     * shorter list to the adapter.
     */
    override fun actionRemoveMedia(reviewItem: ProductForReviewMedia) = viewModel.removeMediaFromList(reviewItem)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the product is missing, the header stays empty and the video, photo and submit
        // buttons do nothing, because each of them checks product first.
        product = BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT, ProductForReview::class.java)
        product?.let {
            binding.tvProductTitle.text = it.productName
            Glide.with(this).load(it.productImage).into(binding.ivProduct)
        }

        binding.chLeft.setOnClickListener { viewModel.onSetFitSize(FitSize.SMALL) }
        binding.chCenter.setOnClickListener { viewModel.onSetFitSize(FitSize.TRUE_TO_SIZE) }
        binding.chRight.setOnClickListener { viewModel.onSetFitSize(FitSize.LARGE) }
        // Each toggle reads the current value, and null counts as off. So the first tap on a box
        // that was never set turns it on.
        binding.cvLifestyleBox.setOnClickListener { viewModel.onSetIsLifeStyle(viewModel.isLifestyle.value != true) }
        binding.cvAthleticBox.setOnClickListener { viewModel.onSetIsAthletic(viewModel.isAthletic.value != true) }
        binding.cvWorkBox.setOnClickListener { viewModel.onSetIsWork(viewModel.isWork.value != true) }
        binding.cvDressBox.setOnClickListener { viewModel.onSetIsDress(viewModel.isDress.value != true) }
        binding.btnAddVideo.setOnClickListener {
            // The host activity must be a BaseActivity, or this cast throws.
            val activity = requireActivity() as BaseActivity
            product?.let { activity.navigation.openReviewYouTubeLink(activity, it) }
        }
        binding.btnAddPhoto.setOnClickListener {
            product?.let { ReviewV2AddPhotoDialog.newInstance(it).show(parentFragmentManager, ReviewV2AddPhotoDialog.TAG) }
        }
        mediaAdapter = ReviewMediaAdapter(this)
        binding.rvMedias.adapter = mediaAdapter
        binding.btnAddSubmit.setOnClickListener { submit() }

        observe(viewModel.fitSize) {
            binding.chLeftView.isSelected = it == FitSize.SMALL
            binding.chCenterView.isSelected = it == FitSize.TRUE_TO_SIZE
            binding.chRightView.isSelected = it == FitSize.LARGE
        }
        observe(viewModel.isLifestyle) { binding.cvLifestyleView.isSelected = it }
        observe(viewModel.isAthletic) { binding.cvAthleticView.isSelected = it }
        observe(viewModel.isWork) { binding.cvWorkView.isSelected = it }
        observe(viewModel.isDress) { binding.cvDressView.isSelected = it }
        observe(viewModel.reviewsMediaLiveData) { mediaAdapter?.items = it }
        // Shows the progress bar while a review is being sent and hides it completely afterwards.
        observe(viewModel.isReviewLoading) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        observe(viewModel.errorMessage) { showErrorSnackBarMessage(it, binding.root) }
        // Dismisses only on true. A false value leaves the sheet open.
        observe(viewModel.reviewIsUploaded) { if (it) dismiss() }
        // Any emitted value, whatever its content, passes control to the activity's unauthorized
        // handling.
        observe(viewModel.unauthorized) { (requireActivity() as BaseActivity).handleUnauthorized() }
    }

    private fun submit() {
        // Without a product, nothing is sent.
        val product = product ?: return
        val bestUses = mutableListOf<BestUses>()
        // The list follows this fixed order, not the tap order. With Dress tapped first and
        // Lifestyle second, the result is [LIFESTYLE, DRESS].
        if (viewModel.isLifestyle.value == true) bestUses.add(BestUses.LIFESTYLE)
        if (viewModel.isAthletic.value == true) bestUses.add(BestUses.ATHLETIC)
        if (viewModel.isWork.value == true) bestUses.add(BestUses.WORK)
        if (viewModel.isDress.value == true) bestUses.add(BestUses.DRESS)
        // The repository reads a photo's file path, as a video's link, from url.
        val media = viewModel.reviewsMediaLiveData.value.orEmpty().map {
            // A missing caption is sent as an empty string. The first and fifth arguments are
            // always null.
            MediaReviewResult(it.mediaReviewType, null, it.mediaUrl, it.mediaCaption ?: "", null)
        }
        // rating.toInt() truncates, so 3.5 stars are sent as 3. fitSize stays null until a fit
        // chip is tapped. The user fields come from UserStore at the moment of submission.
        viewModel.addNewReview(
            PostReview(
                sku = product.productSku,
                rating = binding.ratingBar.rating.toInt(),
                reviewTitle = binding.etReviewTitle.text.toString(),
                reviewText = binding.etReview.text.toString(),
                user = ReviewUser(UserStore.getUserFirstName(), UserStore.getUserLastName(), UserStore.getUserEmail(), null),
                fitSize = viewModel.fitSize.value,
                bestUsed = bestUses,
                media = media
            )
        )
    }
}
