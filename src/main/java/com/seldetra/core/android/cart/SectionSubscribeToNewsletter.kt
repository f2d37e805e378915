/*
 * Binds a cart list row in Compose that shows a newsletter opt-in checkbox, but only when the
 * RCNewsletterCheckout config is present and enabled. The Pair's first value is the starting
 * checked flag. Each toggle updates local state and is reported to listener, and links in the
 * supporting text go to htmlListener.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.checkout.compose.CheckboxWithLinkText
import app.checkout.compose.AppTheme
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener
import com.seldetra.core.android.common.network.model.main.RCNewsletterCheckout
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.Pair

class SectionSubscribeToNewsletter(
    private val composeView: ComposeView,
    val listener: CartCheckoutListener,
    val htmlListener: ClickableHtmlTextViewListener,
) : BaseViewHolder<Pair<Boolean, RCNewsletterCheckout?>>(composeView) {
    /**
     * setContent replaces the content on every bind, so the checkbox is rebuilt from the new Pair.
     */
    override fun bind(item: Pair<Boolean, RCNewsletterCheckout?>) {
        composeView.setContent {
            AppTheme {
                // A null config, or an isEnabled that is false or null, produces no content, and
                // the row stays empty.
                item.second?.takeIf {
                    it.isEnabled == true
                }?.let { newsletter ->
                    val state = remember(item.first) { mutableStateOf(item.first) }
                    // The state is remembered with item.first as its key, so a different incoming
                    // flag resets it, and the local copy lets the box flip as soon as it is
                    // tapped. A null text falls back to a fixed label. A null or empty bottomText
                    // hides the supporting text.
                    CheckboxWithLinkText(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .padding(bottom = 10.dp),
                        text = newsletter.text ?: "Newsletter subscription",
                        checked = state.value,
                        onCheckedChange = {
                            state.value = it
                            listener.onCheckSubscribeToNewsletter(it)
                        },
                        linkText = newsletter.bottomText ?: "",
                        showSupportingText = !newsletter.bottomText.isNullOrEmpty(),
                        onOpenLink = { htmlListener.openUrlInExternalBrowser(it) },
                    )
                }
            }
        }
    }
}
