/*
 * Builds a Compose shop catalog screen with a toolbar, then an optional search bar and store
 * switcher, then a scrolling list of categories observed from the view model. ShopCatalogPage
 * reads the toolbar and category LiveData as Compose state. For each category it shows either
 * ShopCategoryImageRow, which lays out image tiles through ShopNewItem, or a single text row from
 * ShopCategoryItem. Store changes and category taps are not handled here; they leave through the
 * onChangeStore and onClickToCategory callbacks. Picking a segment also scrolls the list back to
 * its first item.
 */
package com.seldetra.core.android.shopCatalog

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.TextBlock
import app.checkout.compose.searchBarWithButtonSection
import app.checkout.ui.SegmentLabel
import app.checkout.ui.SegmentedControl
import kotlinx.coroutines.launch
import androidx.compose.ui.layout.ContentScale

@Composable
fun ShopCatalogPage(
    modifier: Modifier = Modifier,
    viewModel: ShopCatalogViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    openAutoCompleteSearchPage: () -> Unit,
    uiConfig: UIConfig,
    onChangeStore: (String) -> Unit,
    onClickToCategory: (Category) -> Unit
) {
    // Exact, case-sensitive match on the internal app name; when true, the search bar is left out.
    val isPlndr = uiConfig.appInternalName.equals("Plndr")

    val isLoading by viewModel.isLoading.observeAsState()
    // Only whether an event has arrived matters: once this is non-null, the toolbar's update block
    // reapplies the back-toolbar defaults.
    val toolbarUpdateEvent by viewModel.toolbarUpdate.observeAsState()
    val categoryData by viewModel.categoriesLiveData.observeAsState()

    // Read on every recomposition, but it is used only inside a remember block below, so only the
    // value seen at first composition picks the starting segment.
    val userSavedStore = UserStore.getUserSelectedStore()
    val scope = rememberCoroutineScope()

    // The list state is hoisted to this level so the segment handler can scroll the list it
    // belongs to.
    val shopCatalogListState = rememberLazyListState()


        // Only Seldetra and Karmaloop get two distinct labels. For any other app both labels are
        // "ATHLETIC", so a selection always matches option1 first.
        val option1 = when {
            uiConfig.appInternalName == "Seldetra" -> "ATHLETIC".uppercase()
            uiConfig.appInternalName == "Karmaloop" -> "KARMALOOP".uppercase()
            else -> "ATHLETIC".uppercase()
        }

        val option2 = when {
            uiConfig.appInternalName == "Seldetra" -> "WOMENS FASHION".uppercase()
            uiConfig.appInternalName == "Karmaloop" -> "KAZBAH".uppercase()
            else -> "ATHLETIC".uppercase()
        }

        // Remembered without keys, so the labels stay fixed at whatever uiConfig held at first
        // composition.
        val options = remember { listOf(option1, option2) }
        // Maps the saved store code to a segment label. For example, "st_seldetra_fashion" gives
        // option2, which is "WOMENS FASHION" for Seldetra. A null or unknown code falls back to
        // option1.
        val initialSelectedOption = remember {
            when (userSavedStore) {
                "st_karma_karmaloop" -> option1
                "st_karmaloop_kazbah" -> option2
                "st_seldetra_athletic" -> option1
                "st_seldetra_fashion" -> option2
                else -> option1
            }
        }
        // The selection lives in local composition state rather than in the view model, so it is
        // rebuilt from the saved store whenever this composable enters composition again.
        val selectedOption = remember { mutableStateOf(initialSelectedOption) }
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            // The factory builds the toolbar view once, using the toolbar theme. The update block
            // reads toolbarUpdateEvent, so a new event makes it run again with the existing view.
            AndroidView(factory = { ctx ->
                SSToolbar(ContextThemeWrapper(ctx, R.style.ToolbarStyle))
            }, update = {
                if (toolbarUpdateEvent != null) setupBackToolbarDefaults(it)
            })
            if (!isPlndr){
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(top = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label includes the app name, for example "Search on Karmaloop". A tap
                    // only calls openAutoCompleteSearchPage.
                    searchBarWithButtonSection(
                        onClick = openAutoCompleteSearchPage,
                        label = "Search on ${uiConfig.appInternalName}",
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxSize()
                    )
                }
            }

            if (!uiConfig.appInternalName.equals("Plndr")) {
                // A selection updates the local state, launches a scroll to the top and reports
                // the matching store code. The scroll runs in a coroutine, so it is not awaited
                // before onChangeStore is called.
                SegmentedControl(
                    segments = options,
                    selectedSegment = selectedOption.value,
                    onSegmentSelected = {
                        selectedOption.value = it
                        scope.launch { shopCatalogListState.scrollToItem(0) }
                        if (it == option1) {
                            // Turns the first segment into its store code. For any app other than
                            // Seldetra and Karmaloop this is "st_seldetra_athletic".
                            onChangeStore(
                                when (uiConfig.appInternalName) {
                                    "Seldetra" -> "st_seldetra_athletic"
                                    "Karmaloop" -> "st_karma_karmaloop"
                                    else -> "st_seldetra_athletic"
                                }
                            )
                        } else if (it == option2) {
                            // For Karmaloop, picking "KAZBAH" reports "st_karmaloop_kazbah". For
                            // other apps this branch is never reached, because option1 is checked
                            // first and the two labels are equal.
                            onChangeStore(
                                when (uiConfig.appInternalName) {
                                    "Seldetra" -> "st_seldetra_fashion"
                                    "Karmaloop" -> "st_karmaloop_kazbah"
                                    else -> "st_seldetra_athletic"
                                }
                            )
                        }
                    },
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 6.dp)
                        .background(MaterialTheme.colorScheme.surface),
                ) { text, isSelected -> SegmentLabel(text, isSelected) }
            }
            // A 4dp divider in the surface colour that works as a gap between the controls and the
            // list.
            HorizontalDivider(
                Modifier
                    .height(4.dp)
                    .fillMaxWidth(), color = MaterialTheme.colorScheme.surface
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize(), state = shopCatalogListState
            ) {
                // Before the first emission categoryData is null, so the list is empty. Each
                // category becomes one item with no key, so items are tracked by position.
                categoryData?.forEach {
                    // Categories for which hasImagesRow() is true get a tile row. All others get a
                    // plain text row.
                    if (it.hasImagesRow()) {
                        item {
                            ShopCategoryImageRow(
                                modifier = Modifier.padding(bottom = 5.dp),
                                category = it,
                                onClickToCategory = onClickToCategory
                            )
                        }
                    } else {
                        item {
                            // The whole padded row is clickable and passes the category itself to
                            // onClickToCategory.
                            ShopCategoryItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 10.dp, vertical = 5.dp)
                                    .clickable(onClick = {
                                        onClickToCategory(it)
                                    }),
                                it.title
                            )
                        }
                    }
                }
            }
        }



}

@Composable
fun ShopCategoryImageRow(
    modifier: Modifier = Modifier, category: Category, onClickToCategory: (Category) -> Unit
) {
    // Get screen width dynamically
    val screenWidth = (LocalConfiguration.current.screenWidthDp).toFloat()
    val spaceBetweenViews = 8f // Space between views
    // Four columns need three gaps. On a 360dp-wide screen this gives (360 - 24) / 4 = 84dp per
    // tile.
    val columnWidth = (screenWidth - (3 * spaceBetweenViews)) / 4 // Dividing into 4 equal parts

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spaceBetweenViews.dp)
    ) {
        // At most the first four sub-menu entries are considered. Entries with a null or blank
        // imageUrl are skipped, and the remaining tiles keep their fixed width, so the row leaves
        // empty space at its end instead of stretching them.
        category.subMenu.take(4).forEach {
            if (!it.imageUrl.isNullOrBlank()) {
                // Keyed on both the callback and the entry, so the same click lambda is reused
                // across recompositions until either changes.
                val callback = remember(onClickToCategory, it) {
                    {
                        onClickToCategory(it)
                    }
                } // Each item takes 1/4 of the width
                ShopNewItem(
                    modifier = Modifier
                        .width(columnWidth.dp)
                        .clickable(onClick = callback), newCategory = it, width = columnWidth.dp
                )
            }
        }
    }
}

@Composable
fun ShopCategoryItem(modifier: Modifier = Modifier, text: String) {
    // Colours follow the system dark setting, not the MaterialTheme colour scheme.
    val theme = isSystemInDarkTheme()
    val textColor = if (theme) Color.White else Color.Black
    // The row background switches between a dark grey and a light grey to match textColor.
    val bg = Color(
        if (theme) {
            0xFF333333
        } else {
            0xFFF3F3F3
        }
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = bg, shape = RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is uppercased and limited to one line. weight(1f) gives it all width not used
        // by the icon, which keeps the chevron against the right edge.
        TextBlock(
            text = text.uppercase(), color = textColor, fontSize = 15.sp, modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            maxLines = 1
        )
        // Padding applied after size(24.dp) is taken out of that 24dp, so the icon is drawn in a
        // 14dp-wide area.
        Icon(
            Icons.Filled.ChevronRight, modifier = Modifier
                .size(24.dp)
                .padding(end = 10.dp),
            tint = Color(0xFF727272), contentDescription = "chevron"
        )
    }

}

@Composable
fun ShopNewItem(modifier: Modifier = Modifier, newCategory: Category, width: Dp) {
    val theme = isSystemInDarkTheme()
    val textColor = if (theme) Color.White else Color.Black

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Size.ORIGINAL asks Coil for the image at full resolution instead of the view's size.
        // Crop then fills the fixed 120dp-high box, and the placeholder colour resource covers
        // both loading and failure.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(newCategory.imageUrl)
                .crossfade(true)
                .placeholder(R.color.placeholder)
                .error(R.color.placeholder)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(width)
                .height(120.dp)
                .background(Color.Transparent),
            placeholder = ColorPainter(Color.White),
            contentScale = ContentScale.Crop
        )


        Spacer(modifier = Modifier.height(4.dp))
        // The title can take up to two lines. TextOverflow.Visible lets longer text draw past the
        // bounds instead of being cut off with an ellipsis.
        TextBlock(
            text = newCategory.title, color = textColor, fontSize = 14.sp, modifier = Modifier
                .width(width),
            maxLines = 2,
            overflow = TextOverflow.Visible,
            lineHeight = 16.sp
        )
    }
}
