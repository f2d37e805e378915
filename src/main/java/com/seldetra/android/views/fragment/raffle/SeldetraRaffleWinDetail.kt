/*
 * Shows the details of a won raffle: a banner image, a barcode of the win code, the pickup store
 * and a congratulation message built from a stored text template. onCreateView creates a
 * RafflePresenter and asks it to load the raffle by id. The presenter calls showRaffle, which
 * passes the item to the view model, and the raffleItem observer then redraws the screen through
 * handleRaffle. handleRaffle also asks the view model for an active sales token, which appears in
 * a timer message. The share button downloads the card image, stores it in MediaStore and hands it
 * to a share sheet, asking for storage permission first on older Android versions.
 */
package com.seldetra.android.views.fragment.raffle

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget

import com.google.android.material.snackbar.Snackbar

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

import com.seldetra.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.customView.raffle.RaffleSalesTokenMessageListener
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.RafflePresenter
import com.seldetra.core.android.base_ui.view.MainRaffleView
import com.seldetra.core.android.common.BarcodeEncoder
import com.seldetra.core.android.common.insertImageToMediaStore
import com.seldetra.core.android.databinding.FragmentRaffle2WinBinding
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.launch

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.request.PermissionRequest

import app.compose.requestPermissions

@AndroidEntryPoint
class SeldetraRaffleWinDetail : Hilt_SeldetraRaffleWinDetail(), MainRaffleView {

    companion object {

        /**
         * Tag that callers can use to identify this fragment in a fragment transaction.
         */
        const val TAG = "tag_raffle_win_detail"

        /**
         * Argument keys written by forPushRaffle and read back in onCreateView.
         */
        const val ARG_PUSH_DATA = "arg_push_data"
        const val ARG_IS_FROM_PUSH = "arg_is_from_push"

        /**
         * Builds the fragment with the raffle id and push flag in its arguments. onCreateView
         * requires these arguments, so the fragment should be created through this factory.
         */
        @JvmStatic
        fun forPushRaffle(id: Long, fromPush: Boolean) =
            SeldetraRaffleWinDetail().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PUSH_DATA, id)
                    putBoolean(ARG_IS_FROM_PUSH, fromPush)
                }
            }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView. The binding getter throws outside
     * that window, so async callbacks check _binding first.
     */
    private var _binding: FragmentRaffle2WinBinding? = null
    private val viewModel: RaffleWinDetailViewModel by viewModels()
    private val binding: FragmentRaffle2WinBinding get() = _binding!!

    /**
     * Created in onCreateView. onPause, onResume and onDestroyView dereference it with !!, so they
     * rely on onCreateView having run first.
     */
    var rafflePresenter: RafflePresenter? = null
    var mIsFromPush: Boolean = false

    /**
     * Set only when handleRaffle draws a non-virtual raffle. The store click listener does nothing
     * while it is null.
     */
    var storeLocatorItems: StoreLocatorItems? = null
    var baseNavigator: BaseNavigator? = null

    /**
     * Passed to the sales token message. Only the cart action does anything; the close and timer
     * callbacks are empty.
     */
    private val raffleSalesTokenMessageListener: RaffleSalesTokenMessageListener = object :
        RaffleSalesTokenMessageListener {

        override fun actionCloseSalesTokenMessage() {

        }

        override fun actionCloseTimer() {

        }

        // Opens the cart, passing true. The cast means the host activity must be a
        // BaseMainActivity.
        override fun actionOpenCartWithToken() {
            (activity as BaseMainActivity).navigation.openCartMainFragment(activity as BaseMainActivity, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because prepareUI and the click listener below both need
        // it.
        _binding = FragmentRaffle2WinBinding.inflate(inflater, container, false)
        val view = binding.root
        UtilFunction.setupParent(requireActivity(), view)

        // The navigator and presenter are set before obtainRaffleData, because the load goes
        // through the presenter.
        baseNavigator = (requireActivity() as BaseActivity).navigation
        rafflePresenter = RafflePresenter(this, requireActivity() as BaseActivity)

        // getLong returns 0 when the key is missing, so a fragment built without forPushRaffle
        // would request raffle 0.
        val raffleId = requireArguments().getLong(ARG_PUSH_DATA)
        mIsFromPush = requireArguments().getBoolean(ARG_IS_FROM_PUSH, false)

        // Hides the store block and background until data arrives, so an empty store layout is not
        // shown.
        prepareUI()
        obtainRaffleData(raffleId)

        binding.storeView.setOnClickListener {
            if (storeLocatorItems != null) {
                baseNavigator!!.openStoreLocatorDetailPointFragment(
                    requireActivity() as BaseActivity,
                    storeLocatorItems!!.storeLocatorId,
                    storeLocatorItems!!,
                    storeLocatorItems!!.storeCode
                )
            }
        }

        return view
    }

    /**
     * The presenter is destroyed before super and the binding is cleared last, so teardown still
     * has the views.
     */
    override fun onDestroyView() {
        rafflePresenter!!.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value is ignored. handleRaffle reads the view model's current item itself.
        observe(viewModel.raffleItem) {
            handleRaffle()
        }

        // Each sales token the view model emits shows the green timer message and hides its close
        // button.
        observe(viewModel.salesToken) {
            handleAvailableSalesToken(it)
        }
    }

    private fun handleAvailableSalesToken(it: SalesToken) {
        binding.msgRaffleSalesToken.visibility = View.VISIBLE
        // expirationDate is dereferenced with !!, so a token without an expiry throws here.
        binding.msgRaffleSalesToken.setSalesTokenTimer(
            it.salesTokenPushMessage,
            it.expirationDate!!,
            raffleSalesTokenMessageListener
        )
        binding.msgRaffleSalesToken.setIsGreen()
        binding.msgRaffleSalesToken.disableClose()
    }

    /**
     * Redraws the whole screen from the current raffle item. A null item skips everything except
     * the enrollment block, which is then hidden.
     */
    private fun handleRaffle() {
        val raffleItem = viewModel.raffleItem.getValue()
        var winTemplateOnline = UserStore.getWinTemplateOnline()
        val winTemplateStore = UserStore.getWinTemplateStore()
        // The id is converted to Long and then to String, so the token lookup is keyed by the
        // whole-number text form of the id.
        if (raffleItem?.id != null) {
            viewModel.loadActiveSalesTokenByRaffleId(raffleItem?.id!!.toLong().toString())
        }

        if (raffleItem != null) {
            // Share is offered only when a non-empty card image exists, because sharing downloads
            // that image.
            if (raffleItem.cardImage != null && raffleItem.cardImage!!.length > 0) {
                binding.btnShare.visibility = View.VISIBLE
                binding.btnShare.setOnClickListener {
                    shareClick(
                        raffleItem
                    )
                }
            } else {
                binding.btnShare.visibility = View.GONE
            }

            val mRequestOptions: RequestOptions = RequestOptions().placeholder(R.drawable.raffle_placeholder)
            val mRequestOptions_image: RequestOptions = RequestOptions().placeholder(R.drawable.raffle_placeholder)
            // The winner analytics event is sent only when the screen was opened from a push.
            if (mIsFromPush) {
                (requireActivity() as BaseActivity).analyticsHelper.eventRaffleWinner(raffleItem)
            }

            binding.rowBg.visibility = View.VISIBLE
            val productName = raffleItem.productName
            val barcode = raffleItem.code
            binding.rowRaffleCodeValue.text = barcode
            // The card image takes priority; imageLarge is shown only when there is no card image.
            if (raffleItem.cardImage == null || raffleItem.cardImage!!.length == 0) {
                Glide.with(requireActivity())
                    .load(raffleItem.imageLarge)
                    .apply(mRequestOptions)
                    .into(binding.raffleNewImage)
            } else {
                Glide.with(requireActivity())
                    .load(raffleItem.cardImage)
                    .apply(mRequestOptions_image)
                    .into(binding.raffleNewImage)
            }

            // Encodes the raffle code as a CODE_128 barcode of 462 by 65 pixels. Any encoding
            // failure is swallowed and leaves the barcode image unchanged.
            val writer = MultiFormatWriter()
            try {
                val bitMatrix: BitMatrix = writer.encode(
                    raffleItem.code,
                    BarcodeFormat.CODE_128,
                    462,
                    65,
                    null
                )
                val encoder = BarcodeEncoder()
                val bitmap: Bitmap = encoder.createBitmap(bitMatrix)
                binding.rowRaffleBarcodeImage.setImageBitmap(bitmap)
            } catch (ignored: Exception) {
            }

            // A virtual raffle has no pickup, so the store block, barcode, code text and divider
            // are hidden.
            if (raffleItem.checkIsVirtual()) {
                binding.rowRaffleBarcodeImage.visibility = View.GONE
                setStoreVisibility(View.GONE)
                binding.rowRaffleCodeValue.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
            } else {
                setStoreVisibility(View.VISIBLE)
                binding.rowRaffleBarcodeImage.visibility = View.VISIBLE
                binding.rowRaffleCodeValue.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE

                // For a non-virtual raffle, the store and its openingHour are dereferenced with
                // !!, so both must be present.
                storeLocatorItems = raffleItem.store
                binding.rowBg.visibility = View.VISIBLE
                val utilFunction = StateConverterUtil()
                val stateName: String = utilFunction.getState(storeLocatorItems!!.state)
                val cityState: String =
                    storeLocatorItems!!.city.toString() + ", " + stateName
                binding.rowLocatorAddress.text = cityState
                binding.rowLocatorName.text = storeLocatorItems!!.storeName
                val todayHoursText: String = storeLocatorItems!!.openingHour!!.todayHoursText
                var openingHoursText: SpannableString? = null
                // The prefix decides the coloured span: "Open Now " is 9 characters and "Closed
                // Now " is 11, which matches the span ends below.
                openingHoursText = if (storeLocatorItems!!.openingHour!!.isOpen) {
                    SpannableString("Open Now $todayHoursText")
                } else {
                    SpannableString("Closed Now $todayHoursText")
                }

                if (openingHoursText != null) {
                    if (storeLocatorItems!!.openingHour!!.isOpen) {
                        openingHoursText.setSpan(
                            ForegroundColorSpan(Color.GREEN),
                            0,
                            9,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        openingHoursText.setSpan(
                            ForegroundColorSpan(Color.RED),
                            0,
                            11,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                binding.rowLocatorTime.text = openingHoursText
                binding.rowLocatorStoreImage.visibility = View.VISIBLE
                // An empty baseImage uses the local placeholder instead of a Glide request.
                if (storeLocatorItems!!.baseImage!!.isEmpty()) {
                    binding.rowLocatorStoreImage.setImageResource(R.drawable.store_placeholder)
                } else {
                    Glide.with(requireActivity())
                        .load(storeLocatorItems!!.baseImage)
                        .apply(mRequestOptions)
                        .into(binding.rowLocatorStoreImage)
                }
            }

            // A missing instruction becomes an empty string, so the {instruction} placeholder is
            // simply removed.
            val instruction = if (raffleItem.instruction != null) raffleItem.instruction.toString() else ""
            // Chooses the online or store template by whether the raffle is virtual, then fills
            // its placeholders. The chosen template must be non-null because of the !!.
            var htmlData =
                (if (raffleItem.checkIsVirtual()) winTemplateOnline else winTemplateStore)!!.replace(
                    "{new_line}",
                    "\n"
                )
                    .replace("{first_name}", UserStore.getUserFirstName())
                    .replace("{last_name}", UserStore.getUserLastName())
                    .replace("{user_firstname}", UserStore.getUserFirstName())
                    .replace("{user_lastname}", UserStore.getUserLastName())
                    .replace("{separator_line}", "\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af\u23af")
                    .replace("{instruction}", instruction)
                    .replace("{product_title}", productName ?: "")
                    .replace("{pickup_date}", raffleItem.pickUpTimeDescriptionForDetail ?: "")

            // Splits the filled template into a header and a body when all four markers are
            // present. For example, "<header>Hi</header><body>Won</body>" gives the header "Hi"
            // and the body "Won".
            val startIndexHeader = htmlData.indexOf("<header>")
            val endIndexHeader = htmlData.indexOf("</header>")
            val startIndexBody = htmlData.indexOf("<body>")
            val endIndexBody = htmlData.indexOf("</body>")
            // If any marker is missing, the else branch strips the tags and shows the whole text
            // without a larger header.
            if (startIndexHeader != -1 && endIndexHeader != -1 && startIndexBody != -1 && endIndexBody != -1) {
                val subheader = htmlData.substring(startIndexHeader, endIndexHeader)
                val subheaderClean = subheader
                    .replace("<header>", "")
                    .replace("</header>", "")
                    .replace("<body>", "")
                    .replace("</body>", "")
                val submessage = htmlData.substring(startIndexBody, endIndexBody)
                val submessageClean = submessage
                    .replace("<header>", "")
                    .replace("</header>", "")
                    .replace("<body>", "")
                    .replace("</body>", "")
                // The header and body are joined, and only the header's characters are enlarged to
                // 30 dip.
                val spannable = SpannableString(subheaderClean + submessageClean)
                spannable.setSpan(
                    AbsoluteSizeSpan(30, true),
                    0,
                    subheaderClean.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.raffleCongMsgName.text = spannable
            } else {
                htmlData = htmlData
                    .replace("<header>", "")
                    .replace("</header>", "")
                    .replace("<body>", "")
                    .replace("</body>", "")
                binding.raffleCongMsgName.text = htmlData
            }
        }


        // Reads the enrollment block outside the null check, so a missing item or block hides the
        // button.
        val enrollmentBlockTile = raffleItem?.drawingStepsData?.afterNotificationBlockTitle
        val enrollmentBlock = raffleItem?.drawingStepsData?.afterNotificationBlock

        if (!enrollmentBlockTile.isNullOrBlank() && !enrollmentBlock.isNullOrBlank()) {
            binding.raffleEnrollmentBlock.visibility = View.VISIBLE
            binding.raffleEnrollmentBlock.text = enrollmentBlockTile
            // Opens the block's content in an HTML bottom sheet, titled with the block title.
            binding.raffleEnrollmentBlock.setOnClickListener {
                baseNavigator?.openHtmlBottomSheetDialog(requireActivity() as BaseActivity, enrollmentBlockTile, enrollmentBlock)
            }
        } else {
            binding.raffleEnrollmentBlock.visibility = View.GONE
        }
    }

    /**
     * The presenter answers asynchronously through showRaffle, showError or the loading callbacks.
     */
    private fun obtainRaffleData(idRaffles: Long) {
        rafflePresenter?.loadRaffleById(idRaffles)
    }

    private fun prepareUI() {
        binding.rowBg.visibility = View.GONE
        setStoreVisibility(View.GONE)
    }

    /**
     * Applies one visibility to every view in the store block, so they are always shown or hidden
     * together.
     */
    private fun setStoreVisibility(visibility: Int) {
        binding.storeView.visibility = visibility
        binding.rowLocatorAddress.visibility = visibility
        binding.rowLocatorName.visibility = visibility
        binding.rowLocatorStoreImage.visibility = visibility
        binding.rowLocatorTime.visibility = visibility
        binding.raffleInStore.visibility = visibility
    }

    //share image on click
    private fun shareClick(mRaffleItem: RaffleItem) {
        // The button is disabled to block repeated shares. It is enabled again at the end of
        // onResourceReady, or when the download fails or permission is not granted.
        binding.btnShare.isEnabled = false
        // From Android 10, the image is shared directly. On older versions, the write storage
        // permission is requested first inside the view's lifecycle scope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shareRaffleImage(mRaffleItem);
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                val granted = requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .build()

                // The listener removes itself after the first result. A result that arrives after
                // the fragment is detached only re-enables the button, and only if the view still
                // exists.
                granted.addListener(object : PermissionRequest.Listener {
                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                        if (isAdded && result.allGranted()) {
                            shareRaffleImage(mRaffleItem)
                        } else {
                            _binding?.btnShare?.isEnabled = true
                        }
                        granted.removeListener(this)
                    }
                })
                granted.send()
            }
        }
    }

    private fun shareRaffleImage(raffleItem: RaffleItem) {

        val image = raffleItem.cardImage
        // An empty or null share URL or share text falls back to the same fixed string.
        val share_url = (if (raffleItem.shareUrl == null || raffleItem.shareUrl!!
                .length == 0
        ) "Seldetra.com" else raffleItem.shareUrl)!!
        val share_text = if (raffleItem.shareText == null || raffleItem.shareText!!.length == 0
        ) "Seldetra.com" else raffleItem.shareText

        // Downloads the card image as a File, so the original bytes can be copied into MediaStore.
        Glide.with(requireActivity())
            .asFile().load(image)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: com.bumptech.glide.request.transition.Transition<in File>?
                ) {
                    // The download can finish after the view is gone, so the callback stops before
                    // touching views or the activity.
                    if (!isAdded || _binding == null) return
                    var imageType = ""
                    // The type is everything from the last dot of the file name in the card image
                    // path, so "card.jpg" gives ".jpg" and "a.b.png" gives ".png". With no dot the
                    // type stays empty.
                    val imageName = raffleItem.cardImage!!.substringBefore("?").substringAfterLast("/")
                    if (imageName.contains(".")) {
                        imageType =
                            imageName
                                .substring((imageName.lastIndexOf(".")))
                    }
                    val contentResolver = requireActivity().contentResolver
                    // Saves the file under Pictures/drawing. A null uri means the insert failed,
                    // and then no share sheet is opened.
                    val uri = resource.insertImageToMediaStore(
                        Environment.DIRECTORY_PICTURES + "/" + "drawing",
                        contentResolver,
                        imageType
                    )
                    if (uri != null) UtilFunction.shareImage(uri, share_url, share_text, requireActivity())
                    // The button is re-enabled whether or not the share sheet opened.
                    binding.btnShare.isEnabled = true
                }

                // Nothing holds the file, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {}

                // Re-enables the button through _binding, because the view may already be gone.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    _binding?.btnShare?.isEnabled = true
                }
            })
    }

    /**
     * The presenter pauses before super.onPause and resumes after super.onResume, mirroring each
     * other.
     */
    override fun onPause() {
        rafflePresenter!!.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        rafflePresenter!!.resume()
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(
            binding.sstoolbar,
            this,
            true,
            true,
        )
    }

    /**
     * This screen shows a single raffle, so archive results are ignored.
     */
    override fun showArchiveRaffles(raffleArchiveItems: List<RaffleItem>) {

    }

    /**
     * Presenter errors are shown as a long Snackbar anchored to the main view.
     */
    override fun showError(message: String) {
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showNeedToUpgradeDialog(msg: String) {
        (requireActivity() as BaseActivity).showOpenAppStorePageDialog(
            requireActivity(),
            msg,
            Constant.Main.OPEN_STORE_APP_PAGE_REQUEST_CODE
        )
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Pops only when the back stack has entries, so a fragment at the root is left in place.
     */
    override fun backScreen() {
        val count = requireActivity().supportFragmentManager.backStackEntryCount
        if (count > 0) requireActivity().supportFragmentManager.popBackStack()
    }

    override fun openLogin() {
        (requireActivity() as BaseActivity).showLoginDialog(
            requireActivity(),
            requireActivity().getString(R.string.title_login),
            Constant.Main.SIGN_IN_RAFFLE_REQUEST_CODE
        )
    }

    /**
     * Entry point of the load result: the item goes to the view model, whose raffleItem observer
     * calls handleRaffle.
     */
    override fun showRaffle(raffleItem: RaffleItem) {
        viewModel.onSetRaffleItem(raffleItem)
    }
}
