/*
 * A dialog that shows a string from its arguments as a 200x200 QR code image, with a close button
 * that dismisses it. newInstance stores the string and a close-icon resource id in the arguments
 * Bundle, onCreate applies a frameless style, and onCreateView inflates the layout, reads both
 * arguments, draws the code through loadQRUrl and wires the button. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.WriterException
import com.seldetra.core.android.R
import com.seldetra.core.android.common.BarcodeEncoder
import com.seldetra.core.android.databinding.BaseQrDialogBinding
import com.google.zxing.BarcodeFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic

class BaseShowQRDialog : DialogFragment() {

    private var binding: BaseQrDialogBinding? = null

    private var url: String = ""

    private val dialogStyle: Int
        get() = R.style.default_qr_dialog_style

    private fun loadQRUrl() {
        val writer = QRCodeWriter()
        try {
            // No encoding hints are passed; if encoding throws WriterException, the trace is
            // printed and the image view stays empty.
            val bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 200, 200, null)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            binding?.slide?.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseQrDialogBinding.inflate(inflater, container, false)

        // A missing argument gives an empty string.
        url = arguments?.getString(ARG_URL, "") ?: ""
        // getInt returns 0 when the key is absent, and that 0 is passed on as the resource id.
        val arg_close_icon = arguments?.getInt(ARG_CLOSE_ICON) ?: 0
        binding?.btnClose?.setImageResource(arg_close_icon)

        // This must run after the url is read and the binding is inflated, because loadQRUrl reads
        // both.
        loadQRUrl()

        binding?.btnClose?.setOnClickListener { dismiss() }

        // The non-null assertion holds because the binding was assigned above in this same call.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding keeps the destroyed view from being held between onDestroyView and
        // the next onCreateView.
        binding = null
    }

    companion object {
        const val TAG = "tag_show_qr_dialog"
        const val ARG_URL = "arg_code_url"
        const val ARG_CLOSE_ICON = "arg_close_icon"

        @JvmStatic
        fun newInstance(qrUrl: String, closeIcon: Int): BaseShowQRDialog =
            BaseShowQRDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, qrUrl)
                    putInt(ARG_CLOSE_ICON, closeIcon)
                }
            }
    }

}
