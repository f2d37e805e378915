package com.seldetra.core.android.checkout

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cart.BaseOrderTotalViewCompose
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose

import app.checkout.compose.BodyText
import app.checkout.compose.ConsentSurface
import app.checkout.compose.TextBlock
import app.checkout.compose.styledButton
import app.checkout.compose.primaryFontFamily as appFontFamily

@Composable
fun CheckoutUIPlaceOrder(
    modifier: Modifier = Modifier,
    htmlListener: ClickableHtmlTextViewListener,
    cartTotal: CartTotal,
    orderAgreement: String,
    onPlaceOrder: () -> Unit,
    isLoading: Boolean = false,
    isEnabled: Boolean,
) {
    // These three pieces are emitted as siblings with no container of their own, so the caller's
    // layout scope decides how they stack.
    BaseOrderTotalViewCompose(
        total = cartTotal,
        modifier = Modifier.fillMaxWidth()
    )

    // The padding comes after height(70.dp), so it sits inside those 70dp. The button body is
    // about 60dp tall and 15dp narrower on each side.
    styledButton(
        modifier = Modifier
            .height(70.dp)
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 15.dp),
        text = "Place Order",
        onClick = onPlaceOrder,
        true,
        isLoading = isLoading,
        enabled = isEnabled
    )

    // HTML Text
    val textColor = MaterialTheme.colorScheme.primary
    // Links use the same color as the body text, and the underline is what marks them as links.
    val linkStyle = SpanStyle(
        color = textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontFamily = appFontFamily,
        textDecoration = TextDecoration.Underline
    )

    // This is a local function so its reference can be passed as clickListener. The clicked link
    // id goes straight to the external browser.
    fun placeOrderLinkClick(linkId: String) {
        htmlListener.openUrlInExternalBrowser(linkId)
    }

    SimpleHtmlCompose(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, bottom = 10.dp),
        text = orderAgreement,
        spanStyle = linkStyle,
        textStyle = TextStyle(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        ),
        clickListener = ::placeOrderLinkClick
    )
}

@Composable
fun CheckoutUIPreview() {
    ConsentSurface {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            CheckoutUIProduct(
                imageUrl = "",
                brand = "Brand",
                productName = "Product Name",
                size = "P",
                quantity = 1,
                price = "RM 199.00",
                inStock = true,
                showStock = true,
                textInStock = "In Stock",
                textOutStock = "Out Stock"
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The second item adds a note, so both the plain and the badged layouts can be seen
            // side by side.
            CheckoutUIProduct(
                imageUrl = "",
                brand = "Brand",
                productName = "Product Name",
                size = "P",
                quantity = 1,
                price = "RM 199.00",
                inStock = true,
                showStock = true,
                textInStock = "In Stock",
                textOutStock = "Out Stock",
                note = "Tomorrow Delivery"
            )
        }
    }
}

@Composable
fun CheckoutUIProduct(
    modifier: Modifier = Modifier,
    imageUrl: String,
    brand: String,
    productName: String,
    size: String?,
    quantity: Int,
    price: String,
    inStock: Boolean?,
    showStock: Boolean,
    textInStock: String,
    textOutStock: String,
    note: String? = null,
) {
    // These colors follow the system dark setting, not the MaterialTheme scheme used for the stock
    // and link colors.
    val isDarkTheme = isSystemInDarkTheme()

    val sizeColor = Color(if (isDarkTheme) 0xE5E5EAFF else 0xFF878787)
    val textColor = if (isDarkTheme) Color.White else Color.Black

    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .wrapContentHeight()
            .padding(horizontal = 0.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            // The full-size image is requested and then stretched to fill 80x80 regardless of
            // aspect ratio. The white rounded background shows behind it while loading and through
            // transparent pixels.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .size(Size.ORIGINAL)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp, 80.dp)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = ColorPainter(Color.White),
                contentScale = ContentScale.FillBounds
            )

            // The badge shows only for a non-empty note. It is pinned to the image's top-end
            // corner and shifted 10dp right and 5dp up, so it hangs over the corner, at a fixed
            // 48dp width.
            if (!note.isNullOrEmpty()) {
                TextBlock(
                    text = note,
                    fontSize = 10.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = 10.dp, y = (-5).dp)
                        .width(48.dp)
                        .background(Color.Black, RoundedCornerShape(8.dp))
                        .padding(vertical = 2.dp, horizontal = 4.dp)
                )
            }
        }

        // weight(1f) gives this column all the width left between the image and the price, which
        // keeps the price at the row's end.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f, fill = true)
                .fillMaxHeight(1f)
        ) {
            BodyText(
                text = brand,
                lineHeight = 14.sp,
                color = textColor,
                fontSize = 14.sp
            )

            TextBlock(
                text = productName,
                lineHeight = 14.sp,
                color = textColor,
                fontSize = 14.sp
            )

            // The size part is dropped when size is null, empty or "-". Size "P" with quantity 1
            // gives "Size: P | Qty: 1", while "-" gives just "Qty: 1".
            TextBlock(
                text = "${if (!size.isNullOrEmpty() && !size.equals("-")) "Size: $size | " else ""}Qty: $quantity",
                fontSize = 13.sp,
                color = sizeColor,
                lineHeight = 13.sp
            )

            // The stock line needs both showStock and a known inStock. A null inStock hides it
            // even when showStock is true.
            if (showStock && inStock != null) {
                TextBlock(
                    text = if (inStock) textInStock else textOutStock,
                    fontSize = 13.sp,
                    color = if (inStock) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.error,
                    lineHeight = 13.sp
                )
            }
        }

        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically)
        ) {
            BodyText(
                text = price,
                lineHeight = 16.sp,
                color = textColor,
                fontSize = 16.sp
            )
        }
    }
}
