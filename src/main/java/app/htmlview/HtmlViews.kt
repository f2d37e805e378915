package app.htmlview

import android.content.Context
import android.widget.TextView
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextView
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener

/** A text view for CMS HTML whose tapped links go to [onLinkClicked]. */
fun createColoredTextView(context: Context, onLinkClicked: (String) -> Unit): TextView =
    ClickableHtmlTextView(context).apply {
        setClickableHtmlTextViewListener(object : ClickableHtmlTextViewListener {
            override fun openTextViewUrl(url: String?) {
                onLinkClicked(url ?: "")
            }
        })
    }

/** Shows [html] in a view made by [createColoredTextView], its links clickable. */
fun setHtmlTextWithImages(html: String, view: TextView) {
    (view as ClickableHtmlTextView).setTextViewHTML(html)
}
