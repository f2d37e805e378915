/*
 * Binds a cart list row in Compose that shows the order total, a Place Order button and an HTML
 * note. The Pair holds the CartTotal in first and the HTML string in second. Taps go out through
 * the two listeners: the button reports the row's adapter position, and links pass their URL.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.AppButton
import app.checkout.compose.AppTheme
import app.checkout.compose.primaryFontFamily
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import kotlin.Pair

/**
 * The whole UI of this row lives in composeView. listener receives the place-order tap and
 * htmlListener receives link taps.
 */
class SectionOrderTotal(
    private val composeView: ComposeView,
    val listener: CartCheckoutListener,
    val htmlListener: ClickableHtmlTextViewListener,
) : BaseViewHolder<Pair<CartTotal, String>>(composeView) {
    /**
     * Each call replaces the view's content through setContent, so a recycled row bound to a new
     * Pair is redrawn with the new total and text.
     */
    override fun bind(item: Pair<CartTotal, String>) {
        composeView.setContent {
            AppTheme {
                // Children stack in call order: totals, then button, then note. The button's 70dp
                // height is set before its paddings, so the 10dp top gap comes out of it and
                // leaves 60dp of button. bindingAdapterPosition is read when the button is tapped,
                // not when the row is bound.
                Column {


                    // Only the CartTotal half of the pair is drawn here.
                    BaseOrderTotalViewCompose(
                        item.first,
                        Modifier.fillMaxWidth(),
                    )

                    // place order

                    AppButton(
                        modifier = Modifier
                            .height(70.dp)
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .padding(start = 15.dp, end = 15.dp),
                        "Place Order",
                        onClick = {
                            listener.actionPlaceOrder(bindingAdapterPosition)
                        },
                        enabled = true,
                    )

                    // This is read inside the AppTheme block, so both text styles below use the
                    // colour scheme in effect there.
                    val primaryColor = MaterialTheme.colorScheme.primary

                    // Renders item.second as HTML. The SpanStyle repeats the base size, weight and
                    // font and adds an underline. A tapped link's URL is passed to htmlListener to
                    // open in an external browser.
                    SimpleHtmlCompose(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp, bottom = 10.dp),
                        item.second,
                        SpanStyle(
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontStyle = FontStyle.Normal,
                            fontFamily = primaryFontFamily,
                            textDecoration = TextDecoration.Underline,
                        ),
                        style = TextStyle(
                            color = primaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = primaryFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp,
                        ),
                        onLinkClicked = { htmlListener.openUrlInExternalBrowser(it) },
                    )
                }
            }
        }
    }
}
