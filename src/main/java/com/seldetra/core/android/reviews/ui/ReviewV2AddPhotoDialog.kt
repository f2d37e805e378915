/*
 * Three launchers registered at construction drive the flow. The CAMERA permission result opens
 * the camera on a FileProvider URI for a new cache file. The content picker copies the chosen
 * stream into a new cache file. Both paths end in openCaption, which dismisses the dialog and
 * hands the file path to the activity's navigation. photoFile is the state they share and is kept
 * in the saved-state bundle, so the capture callback can still find the camera's file after
 * recreation.
 */
package com.seldetra.core.android.reviews.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.contract.TakePictureWithUriReturnContract
import com.seldetra.core.android.databinding.DialogReviewV2AddPhotoBinding
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.ProductForReview
import java.io.File

/**
 * Add photo of the review form: a photo taken with the camera or chosen from the library is kept as a file
 * in the app's cache, and its path opens the caption screen for the given product as a PHOTO review.
 */
class ReviewV2AddPhotoDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: DialogReviewV2AddPhotoBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments in onCreate; openCaption needs it non-null, so the dialog must carry
     * ARG_PRODUCT as newInstance sets it.
     */
    private var productForReview: ProductForReview? = null

    /** The cache file the camera writes to; kept across a recreation while the camera is open. */
    private var photoFile: File? = null

    /**
     * Only the success flag is used; the file comes from photoFile, which newPhotoFile set when
     * the URI was made.
     */
    private val takePhoto = registerForActivityResult(TakePictureWithUriReturnContract()) { (taken, _) ->
        if (taken) photoFile?.let { openCaption(it) }
    }

    // The manifest asks for CAMERA, so the camera's intent needs it granted.
    private val askCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            val context = requireContext()
            // The authority is the package name plus ".fileprovider" and must match the app's
            // declared provider; newPhotoFile records the file in photoFile before the camera
            // opens. A refused permission does nothing.
            takePhoto.launch(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", newPhotoFile()))
        }
    }

    /**
     * A null URI, as when the picker is cancelled, or a null stream skips everything; otherwise
     * the picked content is copied byte for byte into a new ".jpg" cache file.
     */
    private val choosePhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { requireContext().contentResolver.openInputStream(it) }?.use { input ->
            openCaption(newPhotoFile().apply { outputStream().use { input.copyTo(it) } })
        }
    }

    companion object {
        @JvmField
        val TAG = "tag_rev_v2_add_photo"
        val ARG_PRODUCT = "arg_product"
        /**
         * Bundle key for photoFile's path in the saved state.
         */
        private const val STATE_PHOTO = "state_photo"

        @JvmStatic
        fun newInstance(productForReview: ProductForReview) =
            ReviewV2AddPhotoDialog().also {
                val bundle = Bundle()
                bundle.putParcelable(ARG_PRODUCT, productForReview)
                it.arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productForReview =
            BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT, ProductForReview::class.java)
        // Restores the path after recreation, so a result from a camera launched before it still
        // finds its file.
        photoFile = savedInstanceState?.getString(STATE_PHOTO)?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no photo is pending; onCreate then leaves photoFile null.
        outState.putString(STATE_PHOTO, photoFile?.path)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogReviewV2AddPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnTakeAPhoto.setOnClickListener { askCamera.launch(Manifest.permission.CAMERA) }
        binding.btnChooseFromLib.setOnClickListener { choosePhoto.launch("image/*") }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    private fun newPhotoFile(): File {
        // mkdirs does no harm if the folder exists; createTempFile adds a unique part between
        // "review_" and ".jpg", so later photos never overwrite earlier ones.
        val dir = File(requireContext().cacheDir, "review_photos").apply { mkdirs() }
        return File.createTempFile("review_", ".jpg", dir).also { photoFile = it }
    }

    private fun openCaption(file: File) {
        val activity = requireActivity() as BaseActivity
        // The activity is taken before dismiss; requireActivity throws if the dialog is detached,
        // and the cast fails unless the host is a BaseActivity.
        dismiss()
        activity.navigation.openReviewCaption(activity, productForReview!!, file.path, MediaReviewType.PHOTO)
    }
}
