/*
 * Shows an order receipt in a Compose screen and lets the user share the receipt image. The
 * receipt URL travels from newInstance through the fragment arguments into the view model in
 * onViewCreated, and OrderReceiptPage renders from that view model. Sharing goes the other way:
 * the page hands a URL back to shareReceipt, which downloads the image with Glide, inserts it into
 * the MediaStore and passes the resulting Uri to UtilFunction.shareImage. On Android versions
 * below 10 the storage permission is requested first.
 */
package com.seldetra.core.android.order.orderReceipt

import android.Manifest
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.insertImageToMediaStore
import com.seldetra.core.android.utils.UtilFunction
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import java.io.File
import kotlinx.coroutines.launch

class OrderReceiptFragment : Hilt_OrderReceiptFragment() {

    lateinit var uiConfig: UIConfig

    private val viewModel: OrderReceiptViewModel by viewModels()

    @Suppress("unused")
    companion object {

        const val TAG = "order_receipt_fragment"

        const val ARG_RECEIPT_URL = "arg_receipt_url"

        @JvmStatic
        fun newInstance(receiptUrl: String): OrderReceiptFragment {
            return OrderReceiptFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RECEIPT_URL, receiptUrl)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The getString overload with a default returns "" for a missing key, so the !! does not
        // throw here. An empty URL still reaches the view model, and shareReceipt later ignores
        // it.
        val receiptUrl = requireArguments().getString(ARG_RECEIPT_URL,"")!!

        viewModel.setReceiptUrl(receiptUrl)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView =
        createComposeView(this) {
            AppTheme {
                Surface(
                    Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // Keyed on the fragment, remember keeps the same lambda instance across
                    // recompositions, so OrderReceiptPage does not see a new parameter each time.
                    val backScreenFun: () -> Unit = remember(this@OrderReceiptFragment) { { backScreen() } }

                    val shareReceiptMethod: (String) -> Unit = remember(this@OrderReceiptFragment) { { receiptUrl ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            shareReceipt(receiptUrl)
                        } else {
                            // Before Android 10 saving to shared storage needs the storage permission
                            viewLifecycleOwner.lifecycleScope.launch {
                                val request =
                                    permissionsBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
                                request.addListener(object : PermissionRequest.Listener {
                                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                                        // The permission result can arrive after the fragment has
                                        // been detached. requireActivity inside shareReceipt would
                                        // then throw, so a denied or late result does nothing.
                                        if (isAdded && result.allGranted()) {
                                            shareReceipt(receiptUrl)

                                        }
                                        // Detaching after the first result stops this listener
                                        // from firing again if the same request is sent later.
                                        request.removeListener(this)

                                    }
                                })
                                request.send()
                            }

                        }
                    } }

                    OrderReceiptPage(Modifier, viewModel, backScreenFun, shareReceiptMethod)
                }
            }
        }

    private fun shareReceipt(url: String) {
        // An empty URL (for example, from a missing argument) ends here without starting a
        // download.
        if (url.isEmpty()) return
        (requireActivity() as BaseActivity).let { activity ->
            Glide.with(activity)
                .asFile()
                .load(url)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        // The download completes asynchronously, so the fragment may already be
                        // gone. Returning early avoids requireActivity throwing.
                        if (!isAdded) return
                        // Takes the extension from the last path segment, leaving out any query
                        // string. For example, ".../files/receipt.png?v=2" gives ".png", and
                        // ".../files/receipt" gives "".
                        val fileExt = Uri.parse(url).lastPathSegment?.let { name ->
                            if (name.contains(".")) name.substring(name.lastIndexOf(".")) else ""
                        } ?: ""
                        val contentResolver = requireActivity().contentResolver
                        // If the insert yields no Uri, sharing stops silently.
                        val uri =
                            resource.insertImageToMediaStore(
                                "Pictures/drawing",
                                contentResolver,
                                fileExt
                            ) ?: return
                        UtilFunction.shareImage(uri, "", "shop.example", requireActivity())
                    }

                    // The downloaded file is not shown in any view, so there is nothing to release
                    // when the load is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

}
