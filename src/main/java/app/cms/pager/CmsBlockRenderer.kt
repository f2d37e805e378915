/*
 * Renders content-management page blocks as Compose UI. renderCmsColumns first drops blocks hidden
 * for the current user. It packs the rest into rows on a 12-column grid and hands each row to
 * renderColumnRow, which sizes every cell by weight and calls renderCmsItem. renderCmsItem
 * switches on the resolved block type and calls the image, HTML text, carousel, slider, video,
 * store locator or new-release renderer. Tapped links travel back through onOpenLink to the
 * caller's ClickableHtmlTextViewListener, and navigation such as product detail goes through the
 * optional CMSPageInterface. The only state shared across renderers is the showBar flag: the
 * store-locator cell sets it from its window position, and renderCmsColumns watches it to fire
 * onStoreLocatorVisible.
 */
@file:JvmName("CmsBlockRenderer")

package app.cms.pager

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.compose.BodyText
import app.checkout.compose.CaptionText
import app.checkout.compose.TextBlock
import app.cms.model.CmsBlockType
import app.checkout.compose.primaryFontFamily
import app.htmlview.createColoredTextView
import app.htmlview.setHtmlTextWithImages
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.compose.DotsIndicator
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.networks.magento.model.product.applyBaseFilter
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.cmsProductToBaseProduct
import com.seldetra.core.android.product.model.newReleaseProductToBaseProduct
import com.seldetra.core.android.product.ui.Media3VideoPlayer
import com.seldetra.core.android.product.ui.SearchProductItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.composeUtils.HtmlTextExtended
import com.seldetra.core.android.utils.composeUtils.dpToPx
import com.seldetra.core.android.utils.composeUtils.prepareHtmlForAndroid
import com.seldetra.core.android.utils.isColorDark
import kotlin.math.ceil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composable renderers for the CMS block types.
 */

// ─── RENDER CMS IMAGE ─────────────────────────────────────────────
@Composable
fun renderCmsImage(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    cmspi: CMSPageInterface?,
    onOpenLink: (String) -> Unit
) {
    // A blank mobile image counts as unset because isNullOrBlank is used. For example, mobileImage
    // " " with image "a.png" loads a.png.
    val mobileImage = cmsItem.blueFootDto?.mobileImage
    // The mobile image wins whenever it is set
    val imageUrl = if (!mobileImage.isNullOrBlank()) {
        cmsItem.blueFootDto?.mobileImage ?: ""
    } else {
        // When neither image is set, the request data is an empty string rather than null.
        cmsItem.blueFootDto?.image ?: ""
    }
    val hideGuest = cmsItem.hideForGuest == true
    val padding = 0.dp
    // On API 28 and newer, images are decoded through the platform ImageDecoder via Coil's
    // ImageDecoderDecoder, which also handles animated formats. Older releases use Coil's
    // GifDecoder so animated GIFs still play.
    val decoderFactory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory()
    // Size.ORIGINAL loads the image at its full pixel size instead of the layout size.
    // ContentScale.FillWidth then scales it to the cell width.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .crossfade(false)
        .placeholder(R.color.placeholder)
        .error(R.color.placeholder)
        .decoderFactory(decoderFactory)
        .size(Size.ORIGINAL)
        .build()
    // A tap is enabled when a page interface exists or the block is flagged as an external link.
    // With the interface present, opening categories always takes precedence over the link URL.
    val isClickable = cmspi != null || cmsItem.isSunbitLink == true

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier
            .wrapContentHeight()
            .padding(padding)
            .clickable(enabled = isClickable) {
                // Without the interface, the block's link URL is passed on, as an empty string if
                // the block has none.
                if (cmspi != null) cmspi.openCategories(cmsItem)
                else onOpenLink(cmsItem.blueFootDto?.linkUrl ?: "")
            },
        placeholder = ColorPainter(Color.White),
        contentScale = ContentScale.FillWidth
    )
}

// ─── HTML TEXT RENDERERS ──────────────────────────────────────────

@Composable
fun renderHtmlText(
    modifier: Modifier,
    cmsText: String,
    hideGuest: Boolean,
    textAlign: TextAlign? = null,
    backgroundColor: Color = Color.White,
    fontSize: TextUnit? = 16.sp,
    onOpenLink: (String) -> Unit,
    fontFamily: FontFamily = primaryFontFamily
) {
    // Sunbit message blocks get their own centered, highlighted style
    val isSunbitBlock = cmsText.contains("sumbit-message-block", ignoreCase = true) ||
        cmsText.contains("sunbit-message-block", ignoreCase = true)
    // A message block is always centered. Otherwise the caller's alignment, which may be null,
    // carries on to the fallback below.
    val blockAlign = if (isSunbitBlock) TextAlign.Center else textAlign
    // The detection above runs on the raw text, while display uses the output of
    // prepareHtmlForAndroid.
    val html = prepareHtmlForAndroid(cmsText)
    // Message blocks draw a grey panel inside the 5 dp padding, on top of the theme background.
    // For every other block the inner and outer layers are the same color.
    val innerBackground = if (isSunbitBlock) Color(0xFFF2F2F2) else backgroundColor
    val fontWeight = if (isSunbitBlock) FontWeight.Bold else null
    // Message blocks shrink to 13 sp. All other blocks are drawn at 16 sp by the call below.
    val sunbitFontSize = if (isSunbitBlock) 13.sp else null
    val outerBackground = if (isSunbitBlock) MaterialTheme.colorScheme.background else backgroundColor
    // This is used only when no alignment was resolved. Content containing a paragraph tag aligns
    // to Start, which follows layout direction, and anything else aligns to Left.
    val fallbackAlign = blockAlign ?: if (cmsText.contains("<p>", ignoreCase = true)) TextAlign.Start else TextAlign.Left
    // Text color contrasts with the caller's backgroundColor: a dark background gives white text,
    // and any other gives black.
    val textColor = if (isColorDark(backgroundColor)) Color.White else Color.Black

    // Modifier order matters here. The outer background paints the whole area, the padding then
    // shrinks it by 5 dp, and the inner background fills only the padded region behind the text.
    HtmlTextExtended(
        modifier = modifier
            .background(outerBackground)
            .padding(5.dp)
            .background(innerBackground),
        text = html,
        fontSize = sunbitFontSize ?: 16.sp,
        color = textColor,
        textAlign = textAlign ?: fallbackAlign,
        onLinkClicked = onOpenLink,
        fontWeight = fontWeight,
        fontFamily = fontFamily
    )
}

// ─── CAROUSEL HELPERS ─────────────────────────────────────────────

@Composable
fun renderProductCarousel(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    cmspi: CMSPageInterface?
) {
    // A block without products gives a pager with zero pages and an indicator with zero dots.
    val productsCount = cmsItem.blueFootDto?.products?.size ?: 0
    val pagerState = rememberPagerState(initialPage = 0) { productsCount }
    // Kept as a float so halving it below does not truncate an odd dp width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    Column(modifier = Modifier.fillMaxWidth()) {
        // Pages fill the width left after the content padding. The half-screen end padding
        // therefore makes each page about half the screen, and the next product shows beside the
        // current one.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(start = 8.dp, end = (screenWidth / 2).dp)
        ) { page ->
            cmsItem.blueFootDto?.products?.getOrNull(page)?.let { product ->
                SearchProductItem(
                    modifier.width((screenWidth / 2).dp).clickable { cmspi?.actionOpenProductDetail(product.sku) },
                    cmsProductToBaseProduct(product),
                    false,
                    null,
                    5.dp
                )
            }
        }
        // Integer division gives one dot per two products, rounded up. For example, 7 products
        // give 4 dots, and page 5 selects dot 2.
        DotsIndicator(
            Modifier.fillMaxWidth().height(30.dp),
            (productsCount + 1) / 2,
            pagerState.currentPage / 2,
            Color.Black,
            Color(0xFFD4D4D4),
            10.dp,
            4.dp
        )
    }
}

/**
 * This is the same product pager as renderProductCarousel, but with no indicator, a grey backdrop
 * and its own fling behavior. renderCmsItem picks it when the block's CSS classes include
 * app-snap-carousel.
 */
@Composable
fun renderSnapCarousel(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    cmspi: CMSPageInterface?
) {
    val productsCount = cmsItem.blueFootDto?.products?.size ?: 0
    val pagerState = rememberPagerState(initialPage = 0) { productsCount }
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // PagerSnapDistance.atMost(10) caps how many pages one fling may pass, so even a fast swipe
    // advances at most ten products before snapping.
    val flingBehavior = PagerDefaults.flingBehavior(state = pagerState, pagerSnapDistance = PagerSnapDistance.atMost(10))

    // The 30 dp start and 60 dp end padding leave a slice of the next product visible at the right
    // edge.
    HorizontalPager(
        state = pagerState,
        flingBehavior = flingBehavior,
        modifier = Modifier.background(Color(0xFFF2F2F2)),
        contentPadding = PaddingValues(start = 30.dp, end = 60.dp)
    ) { page ->
        cmsItem.blueFootDto?.products?.getOrNull(page)?.let { product ->
            SearchProductItem(
                modifier.clickable { cmspi?.actionOpenProductDetail(product.sku) },
                cmsProductToBaseProduct(product),
                false,
                null,
                5.dp
            )
        }
    }
}

// ─── HTML WEBVIEW ──────────────────────────────────────────────────

@Composable
fun HtmlWebView(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    backgroundColor: Color = Color.White,
    onLinkClicked: (String) -> Unit
) {
    // Missing content becomes an empty string, so the update step always has text to set.
    val content = cmsItem.blueFootDto?.content ?: ""

    // The factory builds the TextView once, wired to the link callback. update then puts the HTML
    // and its images onto that view, so new content reaches the existing view without rebuilding
    // it.
    AndroidView(
        factory = { context -> createColoredTextView(context, onLinkClicked) },
        modifier = modifier,
        update = { view -> setHtmlTextWithImages(content, view) }
    )
}

// ─── MULTI-BLOCK RENDERERS ─────────────────────────────────────────

@Composable
fun renderHtmlBlock(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    backgroundColor: Color,
    onOpenLink: (String) -> Unit
) {
    // An absent html field renders as empty text rather than skipping the block.
    val htmlContent = cmsItem.blueFootDto?.html ?: ""
    renderHtmlText(
        modifier = modifier,
        cmsText = htmlContent,
        hideGuest = cmsItem.hideForGuest == true,
        backgroundColor = backgroundColor,
        onOpenLink = onOpenLink
    )
}

/**
 * Headings go through the same HTML text renderer, so markup inside a title is honored, and
 * message-block styling applies to titles too.
 */
@Composable
fun renderTitleBlock(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    cmspi: CMSPageInterface?,
    backgroundColor: Color,
    onOpenLink: (String) -> Unit
) {
    // A missing title becomes empty text.
    val title = cmsItem.blueFootDto?.title ?: ""
    renderHtmlText(
        modifier = modifier.clickable(enabled = cmspi != null) {},
        cmsText = title,
        hideGuest = cmsItem.hideForGuest == true,
        backgroundColor = backgroundColor,
        onOpenLink = onOpenLink
    )
}

/**
 * Textarea content is treated as HTML, like the html and title blocks.
 */
@Composable
fun renderTextareaBlock(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    backgroundColor: Color,
    onOpenLink: (String) -> Unit
) {
    // A missing textarea value becomes empty text.
    val textContent = cmsItem.blueFootDto?.textarea ?: ""
    renderHtmlText(
        modifier = modifier,
        cmsText = textContent,
        hideGuest = cmsItem.hideForGuest == true,
        backgroundColor = backgroundColor,
        onOpenLink = onOpenLink
    )
}

/**
 * Resolves the block type once per call and renders the matching block. renderColumnRow calls it
 * for each cell, passing the shared page data down unchanged.
 */
@Composable
fun renderCmsItem(
    modifier: Modifier,
    item: CMSBlockListItem,
    cmspi: CMSPageInterface?,
    response: NewReleasesCollectionResponse?,
    stores: List<StoreLocatorItems>?,
    productItems: List<*>?,
    onAction: (BaseProduct) -> Unit,
    filter: ProductFilter?,
    backgroundColor: Color,
    onOpenLink: (String) -> Unit
) {
    when (item.resolveBlockType()) {
        // Countdown blocks render nothing here; unknown blocks fall through to else.
        CmsBlockType.SLIDER -> renderImageSlider(modifier, item, cmspi)
        // Driver blocks are single images that may carry a link.
        CmsBlockType.DRIVER -> renderCmsImage(modifier, item, cmspi, onOpenLink)
        CmsBlockType.HEADING -> renderTitleBlock(modifier, item, cmspi, backgroundColor, onOpenLink)
        CmsBlockType.COUNTDOWN -> Unit
        CmsBlockType.TEXT_AREA -> renderTextareaBlock(modifier, item, backgroundColor, onOpenLink)
        // A single-product block is converted from the block itself, not from a products list.
        CmsBlockType.CMS_PRODUCT -> SearchProduct(modifier, item, cmspi)
        // The carousel is chosen by the block's CSS classes. app-snap-carousel selects the snap
        // pager without dots, and anything else selects the half-width pager with dots.
        CmsBlockType.PRODUCT_LIST -> {
            if (item.blueFootDto?.cssClasses?.contains("app-snap-carousel") == true) {
                renderSnapCarousel(modifier, item, cmspi)
            } else {
                renderProductCarousel(modifier, item, cmspi)
            }
        }
        CmsBlockType.HTML -> renderHtmlBlock(modifier, item, backgroundColor, onOpenLink)
        // Uses the same carousel choice as PRODUCT_LIST, so both types render the same way.
        CmsBlockType.EXTRA_PRODUCT_LIST -> {
            if (item.blueFootDto?.cssClasses?.contains("app-snap-carousel") == true) {
                renderSnapCarousel(modifier, item, cmspi)
            } else {
                renderProductCarousel(modifier, item, cmspi)
            }
        }
        // Only this block type uses the release response and the product filter, matching its
        // products against dropped and upcoming releases.
        CmsBlockType.EXTRA_NEW_RELEASE_CAROUSEL -> renderNewReleaseProducts(modifier, item, cmspi, response, productItems, onAction, filter)
        CmsBlockType.VIDEO -> renderVideoBlock(modifier = modifier, cmsItem = item)
        // The store locator ignores the block's own data and renders the stores list passed down
        // from renderCmsColumns.
        CmsBlockType.STORE_LOCATOR_SLIDER -> renderStoreLocatorList(modifier, stores, cmspi)
        // This block goes through a native TextView that loads images, instead of the Compose HTML
        // text used by the other text blocks.
        CmsBlockType.HTML_BROWSER_CONTENT -> HtmlWebView(modifier = modifier, cmsItem = item, onLinkClicked = onOpenLink)
        else -> Unit
    }
}

/**
 * Page entry point. It filters blocks by user flags, packs them into grid rows in list order, and
 * reports when the store locator comes into view. All optional data is passed unchanged to each
 * row.
 */
@Composable
fun renderCmsColumns(
    modifier: Modifier,
    cmsItemList: List<CMSBlockListItem>?,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmspi: CMSPageInterface? = null,
    response: NewReleasesCollectionResponse? = null,
    stores: List<StoreLocatorItems>? = null,
    productItems: List<*>? = null,
    onAction: (BaseProduct) -> Unit = {},
    filter: ProductFilter? = null,
    backgroundColor: Color = Color.White,
    onStoreLocatorVisible: () -> Unit = {}
) {
    // The filter below treats a true result as a customer and false as a guest. A block with both
    // the customer and guest hide flags set is therefore hidden in either case.
    val hideForCustomer = UserStore.checkUser()
    // The two flags that depend on this status apply only on an exact true or false match.
    val hideForSunbit = UserStore.getSunbitUserStatus()

    // A single flag shared by every row. The store locator cell writes it, and the LaunchedEffect
    // at the end reacts to it.
    val showBar = remember { mutableStateOf(false) }
    // Screen height in pixels. renderColumnRow compares the store locator's window y position
    // against it.
    val screenHeightPx = LocalConfiguration.current.screenHeightDp.dp.dpToPx()

    // Flags are compared with == true, so a null flag never hides a block. A null list gives no
    // rows at all.
    val filteredBlockItems: List<CMSBlockListItem> = cmsItemList?.filter { item ->
        !(
            (item.hideForCustomer == true && hideForCustomer) ||
                (item.hideForGuest == true && !hideForCustomer) ||
                (item.hideForSunbitUser == true && hideForSunbit == true) ||
                (item.hideForNonSunbitUser == true && hideForSunbit == false))
    } ?: emptyList()

    Box(modifier = modifier.background(backgroundColor)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Items are laid out in rows of at most 12 grid columns
            var rowItems = ArrayList<CMSBlockListItem>()
            // Sum of the grid columns already held in rowItems.
            var currentWeight = 0
            filteredBlockItems.forEach { item ->
                val weight = when {
                    // Classes are checked in this order and the first match wins. An item with no
                    // recognised class, or with no padding string, takes the full 12 columns.
                    item.padding?.contains("bluefoot-column-xs-12") == true -> 12
                    item.padding?.contains("bluefoot-column-xs-6") == true -> 6
                    item.padding?.contains("bluefoot-column-xs-4") == true -> 4
                    item.padding?.contains("bluefoot-column-xs-3") == true -> 3
                    else -> 12
                }
                // An item that would overflow closes the current row. For weights 6, 4, 6, the
                // first two form a row of 10, and the third starts a new row because 10 + 6 > 12.
                if (currentWeight + weight > 12) {
                    // The full row is emitted before the overflowing item is placed, so rows keep
                    // the list order.
                    renderColumnRow(
                        items = rowItems,
                        clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                        cmspi = cmspi,
                        response = response,
                        stores = stores,
                        productItems = productItems,
                        onAction = onAction,
                        filter = filter,
                        backgroundColor = backgroundColor,
                        storeLocatorVisible = showBar,
                        screenHeightPx = screenHeightPx
                    )
                    // A fresh list is started so the row just composed keeps its own items.
                    rowItems = arrayListOf(item)
                    // The new row's total starts at the weight of the item that opened it.
                    currentWeight = weight
                } else {
                    rowItems.add(item)
                    currentWeight += weight
                }
            }
            // Flushes the last partial row. If filtering left no items, nothing is drawn.
            if (rowItems.isNotEmpty()) {
                renderColumnRow(
                    items = rowItems,
                    clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                    cmspi = cmspi,
                    response = response,
                    stores = stores,
                    productItems = productItems,
                    onAction = onAction,
                    filter = filter,
                    backgroundColor = backgroundColor,
                    storeLocatorVisible = showBar,
                    screenHeightPx = screenHeightPx
                )
            }
        }
        // Keyed on the flag, so the callback fires when the locator turns visible, not on every
        // position change. Leaving the screen and returning fires it again.
        LaunchedEffect(showBar.value) {
            if (showBar.value) onStoreLocatorVisible()
        }
    }
}

// ─── VIDEO ────────────────────────────────────────────────────────

@Composable
fun renderVideoBlock(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    backgroundColor: Color = Color.White
) {
    // A missing height defaults to 800, and a non-numeric one falls back to 350. For example, null
    // gives 800 dp, "abc" gives 350 dp and "420" gives 420 dp.
    val videoHeight = (cmsItem.blueFootDto?.videoHeight ?: "800").toIntOrNull() ?: 350

    Box(
        modifier = modifier
            .background(backgroundColor)
            .height(videoHeight.dp)
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable(enabled = true) {}
    ) {
        // An absent URL reaches the player as an empty string.
        val videoUrl = cmsItem.blueFootDto?.videoUrl ?: ""
        Media3VideoPlayer(videoUrl) {}
    }
}

// ─── IMAGE SLIDER ─────────────────────────────────────────────────

@Composable
fun renderImageSlider(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    cmspi: CMSPageInterface?
) {
    val blueFoot = cmsItem.blueFootDto
    // The page index used throughout is the position in this list.
    val sliderImages = blueFoot?.slider?.map { it.image } ?: emptyList()
    val listSize = sliderImages.size
    // With no slides, the function returns before any state or effect is set up, so nothing is
    // drawn or loaded.
    if (listSize == 0) return
    // Autoplay is on only for the exact string "1".
    val autoPlay = blueFoot?.autoplay == "1"
    // The speed stays a string until the autoplay loop parses it. A missing value means 3000 ms.
    val slideDurationStr = blueFoot?.autoplaySpeed ?: "3000"
    val decoderFactory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory() else GifDecoder.Factory()

    // Intrinsic pixel height per page index, filled as images load. loadedCount mirrors the map's
    // size.
    val pageHeights = remember { mutableStateMapOf<Int, Int>() }
    val loadedCount = remember { mutableStateOf(0) }
    // The tallest height in pixels seen so far. It is the fixed height of the slider box, so
    // slides of different heights do not resize the layout while paging.
    val sliderHeight = remember { mutableStateOf(0) }
    // Gates the whole slider: nothing is drawn until either a cached height exists or a first
    // download succeeds.
    val isSliderReady = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The key joins every URL with commas, so any change in the slide set or its order gives a new
    // cache entry. Null URLs add empty segments.
    val cacheKey = sliderImages.joinToString(",") { it.orEmpty() }
    // Heights persist across app restarts in a private preferences file, stored as one int per
    // image-set key.
    val sliderPrefs = remember { context.getSharedPreferences("slider_cache", Context.MODE_PRIVATE) }
    val cachedHeight = remember { mutableStateOf(0) }

    // A height cached for the same image set lets the slider show at once
    LaunchedEffect(Unit) {
        // Zero means nothing is cached, so the slider stays hidden until a download finishes.
        val savedHeight = sliderPrefs.getInt(cacheKey, 0)
        cachedHeight.value = savedHeight
        if (savedHeight > 0) {
            sliderHeight.value = savedHeight
            isSliderReady.value = true
        }
    }

    // The loader keeps images in memory and in a disk cache under the app cache directory.
    // Ignoring cache headers lets stored copies be reused whatever expiry the server sends.
    val imageLoader = ImageLoader.Builder(context)
        .crossfade(100)
        .memoryCache { MemoryCache.Builder(context).build() }
        .diskCache { DiskCache.Builder().directory(context.cacheDir).build() }
        .respectCacheHeaders(false)
        .build()

    // Keyed on the URL list, so a new slide set restarts the downloads. Each image loads in its
    // own coroutine, so the images load in parallel and finish in any order.
    LaunchedEffect(sliderImages) {
        sliderImages.forEachIndexed { index, imageUrl ->
            scope.launch {
                val result = imageLoader.execute(ImageRequest.Builder(context).data(imageUrl).build())
                // A failed load is skipped and leaves that page out of the height map.
                val drawable = (result as? SuccessResult)?.drawable ?: return@launch
                pageHeights[index] = drawable.intrinsicHeight
                loadedCount.value = pageHeights.size
                // The height only grows. With slides 400, 900 and 600 px tall, the box settles at
                // 900 px whatever order they arrive in.
                if (drawable.intrinsicHeight > sliderHeight.value) {
                    sliderHeight.value = drawable.intrinsicHeight
                }
                // Preferences are written only when the height changes, so reloading the same set
                // causes no extra writes.
                if (sliderHeight.value != cachedHeight.value) {
                    cachedHeight.value = sliderHeight.value
                    sliderPrefs.edit().putInt(cacheKey, sliderHeight.value).apply()
                }
                // The first success shows the slider even while other slides are still loading. A
                // taller slide arriving later enlarges it.
                isSliderReady.value = true
            }
        }
    }

    // This return comes after the effects are set up, so the downloads keep running, and their
    // state changes recompose into the slider.
    if (!isSliderReady.value) return

    if (listSize == 1) {
        Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
            // The stored pixel height is converted to dp for the current density. For example, 900
            // px at density 3 gives 300 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { sliderHeight.value.toDp() }),
                contentAlignment = Alignment.TopCenter
            ) {
                // Memory and disk cache entries for this image are keyed by its URL string.
                val imageRequest = ImageRequest.Builder(context)
                    .data(sliderImages[0])
                    .crossfade(false)
                    .placeholder(R.color.placeholder)
                    .error(R.color.placeholder)
                    .decoderFactory(decoderFactory)
                    .size(Size.ORIGINAL)
                    .memoryCacheKey(sliderImages[0])
                    .diskCacheKey(sliderImages[0])
                    .build()
                // Fit keeps the whole image inside the box. A tap opens the block's CMS page when
                // an interface exists.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable(enabled = cmspi != null) { cmspi?.openCMSPage(blueFoot) },
                    placeholder = ColorPainter(Color.White),
                    contentScale = ContentScale.Fit
                )
            }
        }
    } else if (listSize > 1) {
        // Created only in the multi-image branch, with one page per slide.
        val pagerState = rememberPagerState(initialPage = 0) { listSize }
        Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { sliderHeight.value.toDp() }),
                contentAlignment = Alignment.TopCenter
            ) {
                // Pages align to the top, so a shorter slide sits at the top of the box sized for
                // the tallest one.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(0.dp),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    val imageUrl = sliderImages[page]
                    // Each page also records its height on success into the same map the preload
                    // fills. This updates loadedCount but does not change sliderHeight.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(imageUrl)
                            .placeholder(R.color.placeholder)
                            .error(R.color.placeholder)
                            .decoderFactory(decoderFactory)
                            .memoryCacheKey(imageUrl)
                            .diskCacheKey(imageUrl)
                            .build(),
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = cmspi != null) { cmspi?.openCMSPage(blueFoot) },
                        contentScale = ContentScale.FillWidth,
                        onSuccess = { state ->
                            pageHeights[page] = state.result.drawable.intrinsicHeight
                            loadedCount.value = pageHeights.size
                        }
                    )
                }
            }
            // One dot per slide, following the pager's current page.
            DotsIndicator(
                Modifier.fillMaxWidth().height(20.dp),
                listSize,
                pagerState.currentPage,
                Color.Black,
                Color(0xFFD4D4D4),
                10.dp,
                4.dp
            )
        }
        if (autoPlay) {
            // Autoplay pauses while the user drags the pager
            val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
            // When a drag starts, the effect leaves composition and its loop is cancelled. A new
            // one starts when the drag ends, so the delay restarts from zero after every drag.
            if (!isDragged) {
                LaunchedEffect(Unit) {
                    while (true) {
                        // A non-numeric speed falls back to 3000 ms.
                        delay(slideDurationStr.toLongOrNull() ?: 3000L)
                        // The modulo wraps the last slide back to the first. With 4 slides, page 3
                        // goes to (3 + 1) % 4 = 0.
                        pagerState.animateScrollToPage((pagerState.currentPage + 1) % listSize)
                    }
                }
            }
        }
    }
}

// ─── STORE LOCATOR ────────────────────────────────────────────────

@Composable
fun renderStoreLocatorList(
    modifier: Modifier,
    stores: List<StoreLocatorItems>?,
    cmspi: CMSPageInterface?
) {
    // Null stores give an empty pager under the header.
    val storesCount = stores?.size ?: 0
    val pagerState = rememberPagerState(initialPage = 0) { storesCount }
    val screenWidth = LocalConfiguration.current.screenWidthDp
    PagerDefaults.flingBehavior(state = pagerState, pagerSnapDistance = PagerSnapDistance.atMost(10))
    rememberLazyListState()
    val textColor = Color.Black

    Column(modifier = modifier.wrapContentHeight().fillMaxWidth()) {
        Box(
            modifier = Modifier
                .background(Color(0xFFFFFFFF))
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 5.dp)
        ) {
            // The header row pins the caption to the start and the "All Stores" link to the end of
            // the same box.
            CaptionText(
                text = "NEARBY STORES",
                modifier = Modifier.padding(top = 5.dp).align(Alignment.CenterStart),
                fontSize = 20.sp,
                color = textColor
            )
            // "All Stores" opens the full locator through the page interface. Without an
            // interface, the tap does nothing.
            TextBlock(
                text = "All Stores",
                modifier = Modifier
                    .clickable { cmspi?.openStoreLocator() }
                    .align(Alignment.CenterEnd),
                fontSize = 16.sp,
                color = textColor
            )
        }
        // The 60 dp end padding shows part of the next store card.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.background(Color(0xFFFFFFFF)),
            contentPadding = PaddingValues(start = 5.dp, end = 60.dp)
        ) { page ->
            stores?.getOrNull(page)?.let { store ->
                StoreLocatorItem(
                    modifier = Modifier,
                    store = store,
                    onOpenStore = { cmspi?.openStoreDetail(it) }
                )
            }
        }
    }
}

// ─── NEW RELEASE PRODUCTS ─────────────────────────────────────────

@Composable
fun renderNewReleaseProducts(
    modifier: Modifier,
    cmsItem: CMSBlockListItem,
    cmspi: CMSPageInterface?,
    response: NewReleasesCollectionResponse?,
    productItems: List<*>?,
    onAction: (BaseProduct) -> Unit,
    filter: ProductFilter?
) {
    // Dropped and upcoming releases replace the plain CMS product with the same sku
    val baseList = cmsItem.blueFootDto?.products?.map { product ->
        val isDrop = response?.dropped?.lastOrNull { it?.sku == product.sku }
        // lastOrNull takes the final matching entry when a sku repeats in a release list. A
        // dropped entry wins over an upcoming one when both match.
        val isUpcoming = response?.upcoming?.lastOrNull { it?.sku == product.sku }
        if (isDrop != null) {
            newReleaseProductToBaseProduct(isDrop)
        } else if (isUpcoming != null) {
            newReleaseProductToBaseProduct(isUpcoming)
        } else {
            // Products with no release entry get sku "SHOP".
            cmsProductToBaseProduct(product).copy(sku = "SHOP")
        }
    }
    // The filter runs after the release mapping, so it sees the converted products, including the
    // SHOP sku.
    val filteredProducts = baseList?.applyBaseFilter(filter)
    val productsCount = filteredProducts?.size ?: 0
    val pagerState = rememberPagerState(initialPage = 0) { productsCount }
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    // If filtering leaves nothing, the block draws nothing at all, not even the divider.
    if (productsCount > 0) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Fixed half-screen pages show two products per screen width.
            HorizontalPager(
                state = pagerState,
                pageSize = PageSize.Fixed((screenWidth / 2).dp)
            ) { page ->
                filteredProducts?.getOrNull(page)?.let { product ->
                    SearchProductItem(
                        modifier.clickable { onAction(product) },
                        product,
                        false,
                        null,
                        5.dp
                    )
                }
            }
            // Halves rounded up: 5 products give ceil(2.5) = 3 dots.
            val dotsCount = ceil(productsCount / 2.0).toInt()
            // The selected dot also rounds up, so pages 1 and 2 both select dot 1, and pages 3 and
            // 4 select dot 2.
            val selectedDot = ceil(pagerState.currentPage / 2.0).toInt()
            // One or two products give a single dot, and in that case a thin grey divider is drawn
            // instead of the indicator.
            if (dotsCount > 1) {
                DotsIndicator(
                    Modifier.fillMaxWidth().height(30.dp),
                    dotsCount,
                    selectedDot,
                    Color.Black,
                    Color(0xFFD4D4D4),
                    10.dp,
                    4.dp
                )
            } else {
                HorizontalDivider(modifier = Modifier.height(5.dp), color = Color.LightGray)
            }
        }
    }
}

/**
 * Lays out one packed row. Each cell's Row weight equals its grid columns, so a row holding a 6
 * and a 3 splits the full width two to one.
 */
@Composable
fun renderColumnRow(
    items: ArrayList<CMSBlockListItem>,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmspi: CMSPageInterface?,
    response: NewReleasesCollectionResponse?,
    stores: List<StoreLocatorItems>?,
    productItems: List<*>?,
    onAction: (BaseProduct) -> Unit,
    filter: ProductFilter?,
    backgroundColor: Color,
    storeLocatorVisible: MutableState<Boolean>,
    screenHeightPx: Float
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        items.forEach { item ->
            val weight = when {
                // This is the same class-to-columns table as in renderCmsColumns. The two must
                // stay in step, or rows would be packed with one weight and drawn with another.
                item.padding?.contains("bluefoot-column-xs-12") == true -> 12
                item.padding?.contains("bluefoot-column-xs-6") == true -> 6
                item.padding?.contains("bluefoot-column-xs-4") == true -> 4
                item.padding?.contains("bluefoot-column-xs-3") == true -> 3
                else -> 12
            }.toFloat()
            // The store locator reports whether it has scrolled into the screen
            val storeLocatorModifier = if (item.resolveBlockType() == CmsBlockType.STORE_LOCATOR_SLIDER) {
                // Visible means the cell's top edge is above the screen bottom, so a locator
                // scrolled past the top still counts as visible.
                Modifier.onGloballyPositioned { coordinates ->
                    storeLocatorVisible.value = coordinates.positionInWindow().y < screenHeightPx
                }
            } else {
                Modifier
            }
            // The position tracker follows the weight, so only store locator cells report their
            // position.
            Box(modifier = Modifier.weight(weight).then(storeLocatorModifier)) {
                // Every cell's links go to the listener's openTextViewUrl.
                renderCmsItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = item,
                    cmspi = cmspi,
                    response = response,
                    stores = stores,
                    productItems = productItems,
                    onAction = onAction,
                    filter = filter,
                    backgroundColor = backgroundColor,
                    onOpenLink = { link -> clickableHtmlTextViewListener.openTextViewUrl(link) }
                )
            }
        }
    }
}

/**
 * Renders a single product at a fixed 150 dp width. A tap passes the whole block, not a sku, to
 * the product detail action.
 */
@Composable
fun SearchProduct(modifier: Modifier, cmsItem: CMSBlockListItem, cmspi: CMSPageInterface?) {
    cmsItem.blueFootDto?.let { dto ->
        val product = cmsProductToBaseProduct(dto)
        SearchProductItem(
            modifier
                .width(150.dp)
                .wrapContentHeight()
                .clickable { cmspi?.actionOpenProductDetail(cmsItem) },
            product,
            false,
            null,
            5.dp
        )
    }
}

/**
 * Draws one store card 250 dp high with a 5 dp border: a cropped 180 dp image above the name and
 * the address. A tap anywhere on the card passes the store to onOpenStore.
 */
@Composable
fun StoreLocatorItem(
    modifier: Modifier,
    store: StoreLocatorItems,
    onOpenStore: (StoreLocatorItems) -> Unit
) {
    val storeName = store.storeName ?: ""
    // The state field is converted by StateConverterUtil before it joins the address.
    val state = StateConverterUtil().getState(store.state)
    val fullAddress = "${store.address}, ${store.city}, $state, ${store.zipcode}"
    // A missing opening-hours record counts as closed.
    val isOpen = store.openingHour?.isOpen ?: false
    val statusColor = if (isOpen) MaterialTheme.colorScheme.primary else Color(0xFF8B8B8B)
    val nameColor = Color.Black
    val addressColor = Color(0xFF8B8B8B)
    val openColor = if (isOpen) Color(0xFF0A9A41) else addressColor

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(250.dp)
            .border(5.dp, Color.LightGray, RectangleShape)
            .clickable { onOpenStore(store) }
    ) {
        // A bundled store image stands in both while loading and on error.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(store.baseImageMedium)
                .crossfade(true)
                .placeholder(R.drawable.test_image_store)
                .error(R.drawable.test_image_store)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(180.dp),
            placeholder = ColorPainter(Color.LightGray),
            contentScale = ContentScale.Crop
        )
        CaptionText(
            text = storeName,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 22.sp,
            color = nameColor
        )
        BodyText(
            text = fullAddress,
            modifier = Modifier.padding(top = 5.dp).fillMaxWidth(),
            fontSize = 16.sp,
            color = addressColor
        )
    }
}
