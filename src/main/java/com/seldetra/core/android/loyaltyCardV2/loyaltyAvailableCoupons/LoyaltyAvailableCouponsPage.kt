/*
 * Renders a black loyalty screen with the user's reward point balance, a redeem button, optional
 * CMS blocks and a white paged coupon list that switches between an ACTIVE and an ARCHIVE segment.
 * LoyaltyAvailableCouponsPage collects two paging sources from the view model and picks one from
 * the selected segment. It draws each CouponResponse row with LoyaltyCouponsUI, which receives a
 * flag saying whether the row belongs to the active segment. A refresh key observed from the view
 * model reloads both lists. LoyaltyCouponsUIOLd draws a similar row through view binding and
 * Glide, and sends its clicks to a CouponsClickListener.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons

import android.graphics.PorterDuff
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.checkout.compose.AppButton
import app.checkout.ui.SegmentedControl
import app.cms.pager.renderCmsColumns
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowCouponBinding
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.ui.adapter.CouponsClickListener
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * stickyHeader is experimental foundation API, which is why this opt-in is needed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoyaltyAvailableCouponsPage(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyAvailableCouponsViewModel,
    onClose: () -> Unit,
    onOpenDetail: (CouponResponse) -> Unit,
    uiConfig: UIConfig,
    onOpenCreateCoupons: () -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener
) {
    // Both lists are collected whichever segment is shown, so switching segments only swaps which
    // LazyPagingItems is rendered, and the refresh effect at the end can reload both.
    val activeCoupons = viewModel.fetchActiveCoupons().collectAsLazyPagingItems()
    val archiveCoupons = viewModel.fetchHistoryCoupons().collectAsLazyPagingItems()
    val storeUser by viewModel.userProfileLiveData.observeAsState()
    // Until the user profile arrives, or when it carries no balance text, the balance line shows a
    // dash.
    val rewardPointBalanceText = storeUser?.rewardPointBalanceText ?: "-"
    // The labels are remembered so they stay the same across recompositions, because the selected
    // segment is compared with them by string equality. Locale.ROOT keeps case mapping independent
    // of the device language.
    val twoSegments = remember {
        listOf(
            "ACTIVE".uppercase(Locale.ROOT),
            "ARCHIVE".uppercase(Locale.ROOT),
        )
    }
    // Selection starts on ACTIVE. Plain remember keeps it across recompositions but not across a
    // recreated activity.
    var selectedTwoSegment by remember {
        mutableStateOf(twoSegments.first())
    }
    // Every new value of this key restarts the LaunchedEffect at the bottom of the page.
    val refreshKey by viewModel.refreshKey.observeAsState()

    val scope: CoroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val dividerColor = Color(0xFFB7B7B7)

    //couponsList
    val couponsList = when (selectedTwoSegment) {
        // Only the first label maps to the active list, and every other label falls through to the
        // archive list.
        twoSegments[0] -> {
            //ACTIVE
            activeCoupons
        }

        else -> {
            //ARCHIVE
            archiveCoupons
        }
    }


    // CMS content is optional and is drawn only when the list is non-null and non-empty.
    val storeDescription by viewModel.blockListItem.observeAsState()
    // Offsets the loader and the empty message by a quarter of the screen height, so an 800dp tall
    // screen gives 200dp.
    val topPadding = LocalConfiguration.current.screenHeightDp.dp / 4
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {

        //1️⃣ HEADER
        Box(
            Modifier
                .padding(top = 5.dp)
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // Padding is applied before clickable, so the 5dp end padding lies outside the touch
            // area of the 35dp icon.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier
                    .size(35.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 5.dp)
                    .clickable { onClose() },
                tint = Color.White
            )
            // Title
            Text(
                text = "Store Coupons",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                color = Color.White,
                fontSize = 26.sp,
                textAlign = TextAlign.Center
            )
        }
        // Available
        Text(
            text = "Available",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // reward points balance
        Text(
            text = rewardPointBalanceText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            color = Color.White,
            fontSize = 30.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Reward Points",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // Redeem button
        AppButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(start = 35.dp, top = 5.dp, end = 35.dp),
            text = "Redeem Coupons",
            onClick = onOpenCreateCoupons,
            backgroundColor = Color.Black,
            borderColor = Color.White
        )

        // CMS blocks
        storeDescription?.let { blockItem ->
            if (blockItem.isNotEmpty()) {
                // The caller's HTML text listener is passed through unchanged to the CMS renderer.
                renderCmsColumns(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 5.dp, end = 8.dp),
                    cmsItemList = blockItem,
                    clickableHtmlTextViewListener = clickableHtmlTextViewListener
                )
            }
        }

        // Coupons list with loader / empty state
        LazyColumn(
            state = listState,
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxHeight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp))
                .background(Color.White),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The segmented control, the spinner and the empty message all live in the sticky
            // header, so they stay pinned while coupon rows scroll beneath them.
            stickyHeader {
                // Segmented coupons controller
                SegmentedControl(
                    segments = twoSegments, selectedSegment = selectedTwoSegment,
                    onSegmentSelected = {
                        selectedTwoSegment = it
                        // scroll back to the top of the list
                        scope.launch {
                            // animateScrollToItem suspends, so it runs in the composition's
                            // coroutine scope. That scope is cancelled when the page leaves
                            // composition.
                            listState.animateScrollToItem(0)
                        }

                    },
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .padding(horizontal = 6.dp)
                        .background(MaterialTheme.colorScheme.surface)
                ) { text, _ ->
                    Text(text = text)
                }

                // Loader / empty state
                when {
                    // The loading check comes first, so a refresh shows the spinner even if the
                    // previous page of items is still counted.
                    couponsList.loadState.refresh is LoadState.Loading -> {
                        Box(
                            Modifier
                                .padding(top = topPadding)
                                .fillMaxWidth()
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(25.dp),
                                color = Color.Black
                            )
                        }
                        // This return only ends the header content. The items block below still
                        // emits rows for whatever itemCount currently holds.
                        return@stickyHeader
                    }

                    // Reached when the list is not refreshing and has no items. This includes a
                    // refresh that ended in LoadState.Error with nothing loaded, which shows the
                    // same message.
                    couponsList.itemCount == 0 -> {
                        Text(
                            modifier = Modifier
                                .padding(top = topPadding)
                                .fillMaxSize(),
                            text = "No Store Coupons Found",
                            color = Color.Black
                        )
                        return@stickyHeader
                    }
                }
            }


            // Indexing couponsList through get tells Paging which items are being read, so nearby
            // pages load as the user scrolls. A slot holding null or a non-coupon value draws
            // nothing.
            items(couponsList.itemCount) { index ->
                val adapterItem = couponsList[index]
                if (adapterItem is CouponResponse) {
                    // isSelected is true only in the ACTIVE segment. It turns on click-through to
                    // detail and the chevron, while archive rows render grey with their status
                    // label.
                    LoyaltyCouponsUI(
                        response = adapterItem,
                        onOpenDetail = onOpenDetail,
                        uiConfig = uiConfig,
                        isRedeemable = false,
                        isSelected = (selectedTwoSegment == twoSegments[0])
                    )
                    // The divider is drawn only under rows that rendered a coupon, so empty
                    // placeholder slots leave no lines.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 3.dp),
                        thickness = 1.dp,
                        color = dividerColor
                    )
                }
            }
        }
    }

    // Reload both lists when the refresh key changes
    LaunchedEffect(refreshKey) {
        // LaunchedEffect also runs on first composition, so both lists refresh once when the page
        // opens, even if the key is still null.
        activeCoupons.refresh()
        archiveCoupons.refresh()
    }
}

/**
 * Draws one coupon row with an image on the left and text beside it. isSelected switches between
 * an active look (black text, chevron, tap opens detail) and a greyed look with the status label
 * and no tap action. A null response leaves an empty white box whose click does nothing.
 */
@Composable
fun LoyaltyCouponsUI(
    modifier: Modifier = Modifier,
    response: CouponResponse?,
    onOpenDetail: ((CouponResponse) -> Unit),
    uiConfig: UIConfig,
    isRedeemable: Boolean,
    isSelected: Boolean
) {
    val context = LocalContext.current
    // Text on inactive rows uses a muted colour instead of black.
    val textColor = if (isSelected) Color.Black else Color(0xFF9B9B9B)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable {
                // The whole row is clickable, but it only reports a tap for a non-null coupon in
                // the active look.
                if (isSelected && response != null) {
                    onOpenDetail(response)
                }
            }
    ) {
        if (response != null) {
            val couponImageUrl = response.marketing?.imageUrl
            val couponTitle = response.reward?.name ?: ""
            // Missing reward data falls back to an empty title and the literal "0,0". A reward
            // named "Free Coffee" needing "500" gives "Free Coffee 500 points", and no reward at
            // all gives " 0,0 points".
            val couponPoints = response.reward?.pointsToRedeem ?: "0,0"
            val couponCost = "$couponTitle $couponPoints points"
            val couponStatus = response.statusLabel ?: ""

            val couponMarketingDescription = response.marketing?.textBody

            // The request uses the small app logo as both placeholder and error image, so the logo
            // stays when the URL is missing or the load fails. Size.ORIGINAL loads the image at
            // its full size instead of fitting it to the 90dp slot.
            val imageRequest = ImageRequest.Builder(context)
                .data(couponImageUrl)
                .crossfade(true)
                .placeholder(uiConfig.appLogoSmall)
                .error(uiConfig.appLogoSmall)
                .size(Size.ORIGINAL)
                .build()
            // ContentScale.Inside shrinks larger images to fit the 90dp box but never enlarges
            // smaller ones.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(90.dp, 90.dp)
                    .padding(4.dp),
                placeholder = painterResource(uiConfig.appLogoSmall),
                contentScale = ContentScale.Inside
            )

            // The start padding of 85dp plus the 5dp horizontal padding puts the text at 90dp,
            // matching the image width. The end padding of 25dp plus 5dp keeps text clear of the
            // 24dp chevron.
            Column(
                modifier = Modifier
                    .padding(start = 85.dp, end = 25.dp)
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 5.dp, vertical = 5.dp)
            ) {
                Text(
                    text = couponCost,
                    fontSize = 16.sp,
                    color = textColor,
                )
                // The status label appears only on rows outside the active segment.
                if (!isSelected) Text(
                    text = couponStatus,
                    fontSize = 14.sp,
                    color = textColor,
                )

                // A null or whitespace-only marketing body adds no line.
                couponMarketingDescription?.let { description ->
                    if (description.isNotBlank()) Text(
                        text = description,
                        fontSize = 15.sp,
                        color = textColor,
                    )
                }
            }

            if (isSelected) {
                // The chevron has its own click handler, so tapping it opens detail directly.
                // response is known to be non-null inside the enclosing check.
                IconButton(
                    onClick = { onOpenDetail(response) },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "chevron",
                        tint = textColor
                    )
                }
            }
        }
    }
}

/**
 * Inflates RowCouponBinding once and reruns the update block on recomposition. Each pass therefore
 * resets every view property it touches before applying the current coupon.
 */
@Composable
fun LoyaltyCouponsUIOLd(
    modifier: Modifier = Modifier,
    response: CouponResponse?,
    couponClickListener: CouponsClickListener,
    uiConfig: UIConfig,
    isRedeemable: Boolean,
    isSelected: Boolean
) {
    // Glide shows uiConfig.placeHolderImage while the coupon image loads.
    val requestOptions = RequestOptions().placeholder(uiConfig.placeHolderImage)
    AndroidViewBinding(
        factory = { inflater, parent, attachToParent -> RowCouponBinding.inflate(inflater, parent, attachToParent) }
    ) {
        if (response != null) {
            val couponTitle = response.reward?.name ?: ""
            val couponPoints = response.reward?.pointsToRedeem ?: "0,0"
            // Unlike the Compose row, the cost line here holds only the points, for example "500
            // points".
            val couponCost = "$couponPoints points"

            title.setText(couponTitle)
            cost.setText(couponCost)

            Glide.with(root.context)
                .load(response.marketing?.imageUrl)
                .apply(requestOptions)
                .into(icon)

            // reset
            tvSectionTitle.visibility = View.GONE
            // Listeners, visibility and colours are reset first because the bound views are reused
            // across updates. Without the reset, state from an earlier coupon, such as a click
            // listener, would carry over.
            icChevron.visibility = View.GONE
            btnAction.setOnClickListener(null)
            rowBg.setOnClickListener(null)
            val borderColor = root.context.getColor(R.color.seldetra_ss_grey)
            val titleColor = root.context.getColor(R.color.black)
            val backgroundColor = root.context.getColor(R.color.white)
            icon.clearColorFilter()
            icChevron.setColorFilter(titleColor, PorterDuff.Mode.SRC_IN)
            rowBg.setBackgroundColor(backgroundColor)
            tvStatus.setTextColor(borderColor)
            title.setTextColor(titleColor)
            cost.setTextColor(titleColor)
            titleCost.setTextColor(titleColor)

            // Redeemable rows show an action button that redeems the coupon and hide the status.
            // Other rows make the button INVISIBLE, so it still keeps its space in the layout.
            if (isRedeemable) {
                btnAction.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE

                btnAction.text = "Redeem"
                btnAction.setOnClickListener { couponClickListener.redeemCoupon(response) }
            } else {
                btnAction.visibility = View.INVISIBLE
                tvStatus.visibility = View.VISIBLE

                val couponStatus = response.statusLabel ?: ""
                tvStatus.text = couponStatus

                // Selected rows gain a row click to detail and a visible chevron. Unselected rows
                // recolour all three text views with the grey border colour.
                if (isSelected) {
                    rowBg.setOnClickListener { couponClickListener.openCouponDetail(response) }
                    icChevron.visibility = View.VISIBLE
                } else {
                    title.setTextColor(borderColor)
                    cost.setTextColor(borderColor)
                    titleCost.setTextColor(borderColor)
                }
            }

            var couponMarketingDescription = response.marketing?.textBody

            // When marketing text exists the row is rearranged: title becomes name plus cost, for
            // example "Free Coffee 500 points", cost shows the description, and titleCost is
            // cleared.
            if (couponMarketingDescription != null) {
                titleCost.setText("")
                title.setText("$couponTitle $couponCost")
                cost.setText(couponMarketingDescription)
            }
        } else {
            // A null response clears text, listeners and the chevron, so a reused binding shows an
            // empty row with no actions.
            tvSectionTitle.setText("")
            btnAction.setOnClickListener(null)
            rowBg.setOnClickListener(null)
            btnAction.visibility = View.INVISIBLE
            icChevron.visibility = View.GONE
            tvStatus.setText("")

            cost.setText("")
            title.setText("")
            titleCost.setText("")
        }
    }
}
