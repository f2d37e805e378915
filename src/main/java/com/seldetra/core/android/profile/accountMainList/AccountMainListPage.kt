/*
 * Builds the Compose account screen: a themed native toolbar, CMS blocks, a guest sign-up section
 * or grouped account menu headings, menu rows, sign-out rows and the app version.
 * AccountMainListPage observes two LiveData values on AccountMainListViewModel, and their changes
 * cause recomposition. UserStore.checkUser() picks between the guest layout, with JOIN and SIGN IN
 * buttons, and the signed-in layout, with group headings. Each menu row is drawn by
 * AccountMenuItem, and a tap hands its AccountMainItem back through onSelect. Links inside HTML
 * are forwarded to clickableHtmlTextViewListener, and AccountInfoHorizontal draws a separate
 * clickable avatar, name and tag row.
 */
package com.seldetra.core.android.profile.accountMainList

import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.compose.styledButton
import app.cms.pager.renderCmsColumns
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import app.checkout.compose.HeadlineText
import app.checkout.compose.TextWithSpanStyle
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCAccountGuestContent
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.primaryFontFamily

/**
 * Clickable profile row that overlays an avatar, a text column and a chevron in one Box instead of
 * laying them out in a Row, so the text column's fixed start padding must clear the avatar's
 * width.
 */
@Composable
fun AccountInfoHorizontal(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    userName: String,
    userTag: String,
    onSelect: () -> Unit
) {
    // clickable comes before padding, so the 10dp top and bottom padding is part of the touch
    // area.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable { onSelect() }
            .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Coil loads imageUrl, and a null URL or a failed load shows person_placeholder. Modifier
        // order builds a ring: 10dp outer padding, a white circle background, a 1dp inset, then an
        // 80dp circular image, so the ring ends 92dp from the start edge. Size.ORIGINAL asks Coil
        // to decode at the image's own size rather than the 80dp target.
        coil.compose.AsyncImage(
            model = coil.request.ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .placeholder(com.seldetra.core.android.R.drawable.person_placeholder)
                .error(com.seldetra.core.android.R.drawable.person_placeholder)
                .size(coil.size.Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 10.dp)
                .background(Color.White, CircleShape)
                .padding(1.dp)
                .size(80.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = com.seldetra.core.android.R.drawable.person_placeholder),
            contentScale = ContentScale.Crop
        )

        // The 100dp start padding clears the 92dp avatar block with an 8dp gap. The 50dp end
        // padding leaves room for the chevron, which takes 24dp plus 10dp padding, 34dp in all.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 100.dp, end = 50.dp)
        ) {
            // Top spacer and the 5dp gap below push the name and tag down so they sit roughly
            // level with the centred avatar.
            Spacer(modifier = Modifier.height(10.dp))
            TextWithSpanStyle(
                text = userName,
                fontSize = 22.sp,
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(5.dp))

            HeadlineText(
                text = userTag,
                fontSize = 17.sp,
                color = MaterialTheme.colorScheme.primary
            )
        }
        // Aligned CenterEnd inside the Box, so it stays vertically centred however tall the text
        // column grows.
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = "chevron",
            modifier = Modifier
                .padding(end = 10.dp)
                .align(Alignment.CenterEnd)
                .size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}


/**
 * Account screen entry point. The caller supplies the view model, toolbar setup, version text,
 * link and CMS handlers, navigation callbacks and optional guest content. Only onSelect,
 * onOpenJoin and onOpenSignIn report user actions back.
 */
@Composable
fun AccountMainListPage(
    model: AccountMainListViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    versionName: String,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    onSelect: (AccountMainItem) -> Unit,
    uiConfig: UIConfig,
    onOpenJoin: () -> Unit,
    onOpenSignIn: () -> Unit,
    content: RCAccountGuestContent?
) {
    // observeAsState yields null until the LiveData holds a value, so every use below guards
    // against a null list.
    val accountOptions by model.accountOptions.observeAsState()
    // Holds the CMS blocks shown above the menu, and nothing is drawn for them while this is null.
    val topBlockListItem by model.topBlockListItem.observeAsState()
    // A plain call, repeated on each recomposition. Its result decides between the guest banner
    // (false) and the group headings (true).
    val checkUser = UserStore.checkUser()
    // Pick the color based on theme
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // The toolbar and the scrolling column are siblings in a Box, so the column draws on top of
    // the toolbar wherever they overlap.
    Box {
        // The factory runs when the view is created, so setupBackToolbarDefaults is applied once
        // to each new SSToolbar. The ContextThemeWrapper makes the view inflate with ToolbarStyle
        // instead of the activity theme.
        AndroidView(
            factory = { ctx ->
                SSToolbar(ContextThemeWrapper(ctx, com.seldetra.core.android.R.style.ToolbarStyle)).apply {
                    // this is the freshly built toolbar, and the caller configures it before it is
                    // attached.
                    setupBackToolbarDefaults(this)
                }
            },
            modifier = Modifier.fillMaxWidth()
        )

        // Padding is applied before verticalScroll, so the 60dp offset below the toolbar is fixed
        // and only the content inside scrolls.
        Column(
            Modifier
                .padding(top = 60.dp)
                // allow scrolling if the content overflows
                .verticalScroll(rememberScrollState())
        ) {
            // CMS render
            topBlockListItem?.let { list ->
                renderCmsColumns(
                    Modifier.fillMaxWidth(),
                    list,
                    clickableHtmlTextViewListener,
                    cmsPageInterface
                )
            }

            // The guest section needs both a signed-out user and a legacyBanner that converts to
            // an Int. If legacyBanner is null, the banner, HTML and JOIN/SIGN IN buttons are all
            // skipped.
            if (!checkUser) {
                // The converted number is used directly as a drawable resource ID for the local
                // banner.
                uiConfig.legacyBanner?.toInt()?.let { imageRes ->
                    if (content?.imageUrl != null) {
                        // A remote banner is used when guest content carries an imageUrl. A load
                        // error shows the placeholder color, and the local banner resource is
                        // passed as the Compose placeholder painter.
                        coil.compose.AsyncImage(
                            model = coil.request.ImageRequest.Builder(LocalContext.current)
                                .data(content?.imageUrl)
                                .crossfade(false)
                                .placeholder(com.seldetra.core.android.R.color.placeholder)
                                .error(com.seldetra.core.android.R.color.placeholder)
                                .size(coil.size.Size.ORIGINAL)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(0.dp),
                            placeholder = painterResource(id = imageRes),
                            contentScale = ContentScale.FillWidth
                        )
                    } else {
                        // Fallback when there is no remote image: the local drawable is scaled to
                        // the full width with its aspect ratio kept.
                        androidx.compose.foundation.Image(
                            painter = painterResource(id = imageRes),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(0.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }

                    // Uses the server HTML when content and its html are both non-null, and
                    // otherwise falls back to the built-in markup below.
                    val html: String = content?.html ?: """<div style="text-align: center; padding: 15px;">
                    <h3>Sign up and Join the Example Store Legacy Rewards Program and enjoy these exclusive benefits:</h3>
                    <ul style="text-align: left; display: inline-block;">
                        <li>Receive free shipping/returns on orders over $75.</li>
                        <li>Earn <strong>Legacy Rewards Points</strong> on all orders.</li>
                        <li>Become eligible for shoe release raffles.</li>
                        <li>Be the first to know about the latest releases and exclusive member promotions.</li>
                        <li>Hassle-free order management.</li>
                    </ul>
                </div>"""

                    // Renders the HTML as Compose text. Link taps are passed as URLs to the same
                    // listener that the CMS blocks use.
                    com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose(
                        modifier = Modifier.padding(top = 10.dp, start = 8.dp, end = 8.dp),
                        text = html,
                        style = TextStyle.Default.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = primaryFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 17.sp
                        ),
                        onLinkClicked = { url ->
                            clickableHtmlTextViewListener.openTextViewUrl(url)
                        }
                    )

                    // JOIN / SIGN IN
                    Row(
                        Modifier
                            .padding(top = 0.dp, start = 8.dp, end = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both buttons take weight 1f, so after the OR label takes its width the
                        // rest is split equally between them.
                        styledButton(
                            Modifier
                                .weight(1f)
                                .height(50.dp),
                            label = "JOIN",
                            onClick = onOpenJoin,
                            isPrimary = true
                        )
                        // The OR label uses textColor, which is white in dark theme and black
                        // otherwise, so it stays readable against the system background.
                        app.checkout.compose.TextBlock(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = "OR",
                            fontSize = 18.sp,
                            color = textColor
                        )
                        styledButton(
                            Modifier
                                .weight(1f)
                                .height(50.dp),
                            label = "SIGN IN",
                            onClick = onOpenSignIn,
                            isPrimary = false
                        )
                    }
                }

            }

            // ───────────────── Grouped Account Menu Items ─────────────────────
            if (checkUser) {
                // filter returns a list, empty if nothing matches, so ?.let guards only against a
                // null accountOptions. The heading therefore appears whenever options have loaded,
                // even if no item has the ACCOUNT group.
                accountOptions?.filter { it.groupTitle == "ACCOUNT" }?.let {
                    // The two chained paddings add up to 10dp above and below and 10dp on each
                    // side.
                    TextWithSpanStyle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp, bottom = 5.dp)
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        text = "ACCOUNT",
                        fontSize = 22.sp,
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // Rows are drawn whether or not the user is signed in, since only the heading depends
            // on checkUser. Group titles must match exactly, so an item whose title is neither
            // ACCOUNT nor SUPPORT shows only if it is a sign-out item.
            accountOptions.orEmpty().filter { it.groupTitle == "ACCOUNT" }.forEach { item ->
                com.seldetra.core.android.profile.accountMainList.AccountMenuItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(item) },
                    iconId = item.iconId,
                    text = item.text,
                    isSignOut = false
                )
            }
            // Same rule as the ACCOUNT heading: the heading shows for a signed-in user once
            // options are non-null.
            if (checkUser) {
                // This heading has only 5dp vertical padding, half the spacing of the ACCOUNT
                // heading.
                accountOptions?.filter { it.groupTitle == "SUPPORT" }?.let {
                    // Uses the same 22sp primary-colored style as the ACCOUNT heading.
                    TextWithSpanStyle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        text = "SUPPORT",
                        fontSize = 22.sp,
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // SUPPORT rows are listed in the order they appear in accountOptions.
            accountOptions.orEmpty().filter { it.groupTitle == "SUPPORT" }.forEach { item ->
                com.seldetra.core.android.profile.accountMainList.AccountMenuItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(item) },
                    iconId = item.iconId,
                    text = item.text,
                    isSignOut = false
                )
            }

            // ───────────────────────────── Sign-Out ───────────────────────────
            accountOptions.orEmpty().filter { it.isSignOut }.forEach { item ->
                com.seldetra.core.android.profile.accountMainList.AccountMenuItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(item) },
                    iconId = item.iconId,
                    text = item.text,
                    isSignOut = true
                )
            }
            // ─────────────────────────── App Version ──────────────────────────
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp),
                color = Color.Transparent
            )

            // Shows the caller-supplied versionName in light gray, centred under the menu.
            app.checkout.compose.TextBlock(
                modifier = Modifier.fillMaxWidth(),
                text = "App Version $versionName",
                fontSize = 12.sp,
                color = Color.LightGray,
                textAlign = TextAlign.Center
            )
            // A transparent divider works as 20dp of bottom spacing so the version text isn't
            // flush with the end of the scroll area.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
                color = Color.Transparent
            )

        }
    }
}


/**
 * One menu row: an icon tinted in the row color, a label that fills the remaining width, and a
 * trailing chevron except on sign-out rows.
 */
@Composable
fun AccountMenuItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    text: String,
    isSignOut: Boolean = false
) {
    // Sign-out entries are shown in red, the others in the primary color
    val textColor = if (isSignOut) Color.Red
    else MaterialTheme.colorScheme.primary

    // The caller's modifier goes first, so its clickable covers the whole padded row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 10dp padding sits inside the 50dp size, leaving a 30dp area for the icon.
        // ColorFilter.tint recolors it to match the label, red for sign-out.
        androidx.compose.foundation.Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .padding(10.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(textColor)
        )
        // weight(1f) takes all the width the icon and chevron leave, which pushes the chevron to
        // the end edge.
        HeadlineText(
            modifier = Modifier
                .padding(start = 5.dp)
                .weight(1f),
            text = text,
            fontSize = 18.sp,
            color = textColor
        )
        // Sign-out rows have no chevron, so their label runs to the end of the row.
        if (!isSignOut) {
            // The end padding is applied inside the 24dp size, so the glyph gets 14dp of width and
            // the 10dp gap stays at the row's end.
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = "chevron",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 10.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
