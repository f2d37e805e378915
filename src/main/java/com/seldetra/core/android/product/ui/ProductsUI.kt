/*
 * Draws product cards and a product media pager in Jetpack Compose. Each card turns the HTML brand
 * and name into uppercase plain text and shows a Coil image with it, either above (grid cards) or
 * beside (similar-product rows). SearchProductItem also picks price fields from a swatch when one
 * is given, and otherwise from the product. ProductVideoSlider pages through ProductSliderItem
 * entries. Each page shows an image, with a decoder that can play animated GIFs, or a looping
 * Media3 player. Tapping a page reports the whole list and the page index to the caller.
 */
package com.seldetra.core.android.product.ui

import android.opengl.GLSurfaceView
import android.os.Build
import android.text.Html
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size

import com.seldetra.core.android.R
import com.seldetra.core.android.common.compose.DotsIndicator
import com.seldetra.core.android.common.productNameNoColor
import com.seldetra.core.android.networks.searchspring.SPSwatchesItem
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductSliderType

import app.checkout.compose.AppTheme
import app.checkout.compose.BodyText
import app.checkout.compose.CaptionText
import app.checkout.compose.HeadlineText
import theme.LabelText
import theme.NoticeText
import theme.PriceText

/**
 * Grid card with a centred layout: image, one-line brand and up to three lines of name. itemWidth
 * is used as horizontal padding on both sides, and the padding comes before fillMaxWidth. So on a
 * 180dp column with itemWidth 8dp, the image and text are 164dp wide.
 */
@Composable
fun CMSProductItem(
    modifier: Modifier = Modifier,
    product: BaseProduct,
    itemWidth: Dp) {
    val image = product.image
    val bgColor = Color.White
    // The case-insensitive replace removes "brand" anywhere in the decoded text, so "Acme Brand"
    // becomes "Acme ", then trims to "ACME".
    val brand = Html.fromHtml(product.brand ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
        .replace("brand", "", true).trim().uppercase()
    // The raw name and color go to productNameNoColor first, and its result is HTML-decoded
    // afterwards. CMSProductVerticalItem instead decodes both values before the call.
    val name = Html.fromHtml(
        productNameNoColor(product.name ?: "", product.color ?: ""),
        Html.FROM_HTML_MODE_COMPACT
    ).toString().uppercase()

    Column(modifier = modifier.background(bgColor)) {
        // Size.ORIGINAL makes Coil request the full source resolution rather than the view size.
        // ContentScale.Fit then scales the image down into the 250dp-high box without cropping.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = itemWidth)
                .fillMaxWidth()
                .height(250.dp)
                .background(bgColor),
            placeholder = ColorPainter(bgColor),
            contentScale = ContentScale.Fit,
        )
        LabelText(
            modifier = Modifier
                .heightIn(min = 25.dp)
                .fillMaxWidth()
                .padding(horizontal = itemWidth, vertical = 5.dp)
                .align(Alignment.CenterHorizontally),
            text = brand,
            fontSize = 12.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        HeadlineText(
            modifier = Modifier
                .padding(horizontal = itemWidth)
                .fillMaxWidth()
                .heightIn(max = 60.dp)
                .align(Alignment.CenterHorizontally),
            text = name,
            fontSize = 18.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
            maxLines = 3,
        )
    }
}

/**
 * Left-aligned card variant with a taller 300dp image. Brand and name use CaptionText in a fixed
 * dark grey.
 */
@Composable
fun CMSProductVerticalItem(
    modifier: Modifier = Modifier,
    product: BaseProduct,
    itemWidth: Dp) {
    val image = product.image
    val brand = Html.fromHtml(product.brand ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
        .replace("brand", "", true).trim().uppercase()
    // Name and color are HTML-decoded separately here, so productNameNoColor gets plain text and
    // only its result is uppercased.
    val name = Html.fromHtml(product.name ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
    val productName = Html.fromHtml(product.color ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
    val combineName = productNameNoColor(name, productName).uppercase()

    Column(modifier = modifier) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = itemWidth)
                .fillMaxWidth()
                .background(Color.White)
                .height(300.dp)
                .padding(5.dp),
            placeholder = ColorPainter(Color.White),
            contentScale = ContentScale.Fit,
        )

        // The brand keeps at least 25dp of height even when it is empty, so the name starts at the
        // same offset in every card.
        CaptionText(maxLines = 1,
            modifier = Modifier
                .heightIn(min = 25.dp)
                .fillMaxWidth()
                .padding(top = 5.dp)
                .padding(horizontal = itemWidth)
                .align(Alignment.Start),
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            text = brand,
            color = Color(0xFF252729),
        )
        CaptionText(maxLines = 3,
            modifier = Modifier
                .padding(top = 0.dp)
                .padding(horizontal = itemWidth)
                .fillMaxWidth()
                .heightIn(max = 60.dp)
                .align(Alignment.Start),
            fontSize = 17.sp,
            textAlign = TextAlign.Start,
            text = combineName,
            color = Color(0xFF252729),
        )
    }
}


/**
 * Plays one uri in a PlayerView with no controls, looping and starting as soon as it is ready. A
 * tap calls onOpenFullScreenSlider.
 */
@Composable
fun Media3VideoPlayer(uri: String, onOpenFullScreenSlider: () -> Unit) {
    val context = LocalContext.current
    // The player is remembered with the uri as key, so a new uri at the same position builds a
    // new player that loads it.
    val exoPlayer = remember(uri) {
        // With playWhenReady set before prepare, playback starts as soon as enough media is
        // buffered. REPEAT_MODE_ALL restarts the item when it ends.
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    exoPlayer.prepare()
    // The factory runs once per view instance. Both the view background and the shutter are white,
    // so the area shown before the first frame matches the white slider.
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                controllerAutoShow = false
                useController = false
                setPlayer(exoPlayer)
                setBackgroundColor(context.resources.getColor(R.color.white))
                setShutterBackgroundColor(context.resources.getColor(R.color.white))
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                // The PlayerView gets its own click listener, so a tap on a video page reaches the
                // same full-screen callback as a tap on an image page.
                setOnClickListener {
                    onOpenFullScreenSlider()
                }
            }
        },
        update = { view ->
            view.player = exoPlayer
            val surfaceView = view.videoSurfaceView
            if (surfaceView is GLSurfaceView) {
                // A GLSurfaceView only renders after onResume is called. Other surface types need
                // no call here.
                surfaceView.onResume()
            }
        }
    )

    // The key is the player, so each remembered player is released when it is replaced or when
    // this composable leaves composition.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }
}

/**
 * Pager of images and videos with a dots indicator below. The pager is built from startPosition,
 * and it is moved again whenever startPosition changes.
 */
@Composable
fun ProductVideoSlider(
    modifier: Modifier,
    imageSliderUrls: List<ProductSliderItem>,
    onOpenFullScreenSlider: (List<ProductSliderItem>, Int) -> Unit,
    startPosition: Int,
    ) {
    // pageCount is a lambda, so the size is read again on each recomposition and a changed list
    // changes the number of pages.
    val pagerState = rememberPagerState(initialPage = startPosition, pageCount = { imageSliderUrls.size })
    // From API 28 (P), Coil decodes through the platform ImageDecoder, which handles animated GIF
    // and WebP. Older devices fall back to Coil's GifDecoder.
    val gifDecoder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoderDecoder.Factory()
    } else GifDecoder.Factory()

    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(370.dp)
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 0.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // it is the page index and is used straight as a list index, so it lines up with the
            // list only while pageCount matches imageSliderUrls.size.
            val sliderPosition = imageSliderUrls[it]
            // The clickable passes the full list and this page's index, so a full-screen view can
            // open on the same item.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .height(350.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .clickable { onOpenFullScreenSlider(imageSliderUrls, it) }
            ) {
                when (sliderPosition.sliderType) {
                    ProductSliderType.IMAGE -> {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(sliderPosition.sourceUrl)
                                .crossfade(false)
                                .placeholder(R.color.placeholder)
                                .error(R.color.placeholder)
                                .decoderFactory(gifDecoder)
                                .size(Size.ORIGINAL)
                                .scale(Scale.FIT)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .height(350.dp)
                                .background(Color.White)
                                .fillMaxWidth(),
                            placeholder = ColorPainter(Color.White),
                            contentScale = ContentScale.Fit,
                        )
                    }

                    ProductSliderType.VIDEO -> {
                        // The trailing lambda takes no parameters, so it here still refers to the
                        // pager's page index.
                        Media3VideoPlayer(sliderPosition.sourceUrl) {
                            onOpenFullScreenSlider(imageSliderUrls, it)
                        }
                    }
                }
            }
        }
        // The dots follow currentPage, which switches to the neighbouring page once a drag passes
        // halfway.
        DotsIndicator(
            modifier = Modifier.fillMaxWidth().height(20.dp),
            totalDots = imageSliderUrls.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = Color.Black,
            unSelectedColor = Color(0xFFD4D4D4),
            dotSize = 10,
            spaceBetweenDots = 4,
        )
    }
    // scrollToPage jumps with no animation. Because startPosition is the key, the effect runs on
    // first composition and again only when the caller passes a different start position.
    LaunchedEffect(startPosition) {
        pagerState.scrollToPage(startPosition)
    }
}

/**
 * Search result card. When sp is non-null, the swatch's price, minimum price, MAP flag and
 * thumbnail replace the product's own values; brand and name always come from the product.
 */
@Composable
fun SearchProductItem(
    modifier: Modifier = Modifier,
    product: BaseProduct,
    singleSku: Boolean = true,
    sp: SPSwatchesItem?,
    itemWidth: Dp) {
    var fullPrice = ""
    var oldPrice = ""
    val price = if (sp == null) product.price else sp.price
    val salesPrice = if (sp == null) product.salesPrice else sp.minPrice
    val isShowMapPrice = if (sp == null) product.isShowMapPrice else sp.showMapPrice()
    val image = if (sp == null) product.image else sp.thumbnailUrl

    // In "$$price", the first $ is a literal dollar sign and the second starts the template, so
    // "49.99" becomes "$49.99".
    if (!price.isNullOrBlank())
        fullPrice = "$$price"
    // A sale is shown only when salesPrice is non-blank, not "0.00" and differs from price,
    // ignoring case. For example, price "49.99" with salesPrice "39.99" gives fullPrice "$39.99"
    // and oldPrice "$49.99". With salesPrice "0.00" or "49.99", the result stays fullPrice
    // "$49.99" and oldPrice "".
    if (!salesPrice.isNullOrBlank() && !salesPrice.equals(
            "0.00",
            true
        ) && !salesPrice.equals(
            price,
            true
        )
    ) {
        fullPrice = "$$salesPrice"
        oldPrice = "$${price ?: ""}"
    }
    // Unlike the CMS cards, this card does not remove "brand" from the brand text or take the
    // color out of the name.
    val brand = Html.fromHtml(product.brand ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
        .uppercase()

    val name = Html.fromHtml(product.name ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
        .uppercase()

    Column(modifier = modifier.background(Color.White)) {
        // When singleSku is false, only the image is dropped. The brand, name and price rows still
        // render.
        if (singleSku) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .crossfade(true)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .size(Size.ORIGINAL)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = itemWidth)
                    .fillMaxWidth()
                    .height(250.dp)
                    .background(Color.White),
                placeholder = ColorPainter(Color.White),
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(modifier = Modifier.height(5.dp))

        BodyText(
            modifier = Modifier
                .heightIn(min = 25.dp)
                .fillMaxWidth()
                .padding(horizontal = itemWidth, vertical = 5.dp)
                .align(Alignment.CenterHorizontally),
            text = brand,
            fontSize = 14.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.height(8.dp))

        // With minLines and maxLines both 2, every card reserves two lines for the name, so prices
        // line up across a row of results.
        LabelText(
            modifier = Modifier
                .padding(horizontal = itemWidth)
                .fillMaxWidth()
                .heightIn(max = 50.dp)
                .align(Alignment.CenterHorizontally),
            text = name,
            fontSize = 16.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
            maxLines = 2,
            minLines = 2)
        Spacer(modifier = Modifier.height(8.dp))

        // The flag is a nullable Boolean, so comparing with true treats null as false. When the
        // flag is true, the cart notice replaces both prices.
        if (isShowMapPrice == true) {
            NoticeText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = itemWidth, vertical = 2.dp),
                text = "SEE CART FOR PRICE",
                fontSize = 12.sp,
                color = Color.Red,
                textAlign = TextAlign.Center,
            )
        } else {
            Row(
                modifier = Modifier.padding(horizontal = itemWidth).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                PriceText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = fullPrice,
                    fontSize = 16.sp,
                    color = Color.Black,
                )
                // Padding on an empty Spacer gives it a width of 3dp on each side, a 6dp gap. When
                // oldPrice is "", the struck-through text is empty but the gap stays.
                Spacer(modifier = Modifier.padding(horizontal = 3.dp))
                PriceText(modifier = Modifier.padding(vertical = 2.dp), text = oldPrice,
                    fontSize = 16.sp,
                    color = Color.Gray,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
        }
    }
}

/**
 * Preview with a default BaseProduct and no swatch, so it runs the product-field branch with
 * whatever defaults BaseProduct has.
 */
@Preview(showBackground = true)
@Composable
fun SearchProductPreview() {
    AppTheme {
        SearchProductItem(product = BaseProduct(), sp = null, itemWidth = 0.dp)
    }
}

/**
 * Horizontal row card: a 120dp image column on the left, with brand and name in the remaining
 * width. Both texts are HTML-decoded and uppercased inline.
 */
@Composable
fun SimilarProductItem(
    modifier: Modifier = Modifier,
    product: BaseProduct,
    singleSku: Boolean = true,
    itemWidth: Dp) {
    val image = product.image
    val brand = product.brand
    val name = product.name

    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The 120dp Box stays even when singleSku hides the image, so the text column starts at
        // the same x in every row.
        Box(modifier = Modifier.width(120.dp)) {
            if (singleSku) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(image)
                        .crossfade(true)
                        .placeholder(R.color.placeholder)
                        .error(R.color.placeholder)
                        .size(Size.ORIGINAL)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = itemWidth)
                        .fillMaxWidth()
                        .height(100.dp)
                        .background(Color.White),
                    placeholder = ColorPainter(Color.White),
                    contentScale = ContentScale.Fit,
                )
            }
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            // align(CenterHorizontally) has no visible effect here because the text fills the
            // width. TextAlign.Start decides where the text sits.
            BodyText(
                modifier = Modifier
                    .heightIn(min = 25.dp)
                    .fillMaxWidth()
                    .padding(horizontal = itemWidth, vertical = 5.dp)
                    .align(Alignment.CenterHorizontally),
                text = Html.fromHtml(brand ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
                    .uppercase(),
                fontSize = 14.sp,
                color = Color.Black,
                textAlign = TextAlign.Start,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(8.dp))
            LabelText(modifier = Modifier
                .padding(horizontal = itemWidth)
                .fillMaxWidth()
                .heightIn(max = 50.dp)
                .align(Alignment.CenterHorizontally),
                text = Html.fromHtml(name ?: "", Html.FROM_HTML_MODE_COMPACT)
                    .toString().uppercase(),
                fontSize = 16.sp,
                color = Color.Black,
                textAlign = TextAlign.Start,
                maxLines = 2,
            )
        }
    }
}
