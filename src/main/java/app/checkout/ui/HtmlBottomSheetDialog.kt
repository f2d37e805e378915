package app.checkout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.checkout.compose.ShowHtmlDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

/**
 * A bottom sheet with a title and an HTML text (arguments "title" and "html_text"); link taps go
 * to the listener, and the close button dismisses the sheet.
 */
class HtmlBottomSheetDialog : BottomSheetDialogFragment() {

    var title: String = ""
    var html: String = ""
    var listener: ClickableHtmlTextViewListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        title = arguments?.getString("title").orEmpty()
        html = arguments?.getString("html_text").orEmpty()
        return ComposeView(requireContext()).apply {
            setContent {
                ShowHtmlDialog(title, html, listener ?: NoOpHtmlLinkListener()) { dismiss() }
            }
        }
    }
}
