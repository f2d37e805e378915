/*
 * Builds the detail screen for one shop category. It shows a native toolbar, an optional search
 * bar, the category title, and then a scrolling list of the category's sub-categories followed by
 * CMS content blocks. The data comes from LiveData on the view model, read as Compose state, so
 * any new category or block list recomposes the page. Taps on sub-categories and on the search bar
 * are passed out through callbacks, and the caller configures the toolbar.
 */
package com.seldetra.core.android.shopCatalogDetail

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.shopCatalog.ShopCategoryImageRow
import com.seldetra.core.android.shopCatalog.ShopCategoryItem
import app.cms.pager.renderCmsColumns
import app.checkout.compose.searchBarWithButtonSection
import app.checkout.compose.TitleText

@Composable
fun ShopCatalogDetailPage(
    modifier: Modifier = Modifier,
    viewModel: ShopCatalogDetailViewModel,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    openAutoCompleteSearchPage: () -> Unit,
    uiConfig: UIConfig,
    onClickToCategory: (Category) -> Unit,
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface? = null
) {

    val isLoading by viewModel.isLoading.observeAsState()
    // Observed values are null until the LiveData first emits, so the title shows an empty string
    // and the list has no sub-category rows until a category arrives.
    val category by viewModel.category.observeAsState()
    val cmsItems by viewModel.blockListItem.observeAsState()

    // The search bar is hidden only when the internal app name is exactly "Plndr", and the
    // comparison is case-sensitive.
    val isPlndr = uiConfig.appInternalName == "Plndr"
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The title colour follows the system dark-mode setting rather than the MaterialTheme colour
    // scheme.
    val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Column(modifier = modifier.fillMaxSize() ) {
        // Toolbar
        AndroidView(
            factory = { context ->
                SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))

            },
            update = { toolbar ->
                setupBackToolbarDefaults(toolbar)
            }
        )

        // Search
        if (!isPlndr) {
            // The search row is fixed at 60dp tall, and the bar's 8dp top padding is taken from
            // inside that height.
            Box(modifier = Modifier.fillMaxWidth().height(60.dp).padding(top = 0.dp)) {
                searchBarWithButtonSection(
                    onClick = { openAutoCompleteSearchPage() },
                    label = "Search on ${uiConfig.appInternalName}",
                    modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp).fillMaxSize()
                )
            }
        }

        // Drawn in the surface colour, this 4dp divider acts as spacing between the header and the
        // title.
        HorizontalDivider(
            modifier = Modifier.height(4.dp).fillMaxWidth(),
            color = MaterialTheme.colorScheme.surface
        )

        // Title
        TitleText(
            modifier = Modifier.padding(top = 0.dp, bottom = 0.dp).fillMaxWidth(),
            text = category?.title ?: "",
            fontSize = 32.sp,
            color = titleColor,
            textAlign = TextAlign.Center
        )

        // The list state is remembered, so the scroll position survives recomposition when the
        // observed data changes.
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            this@LazyColumn.apply {
                // Each sub-category adds items in list order, and a null category or null subMenu
                // adds none.
                category?.subMenu?.forEach { subCategory ->
                    if (subCategory.hasImagesRow())
                        // An image row is added only when hasImagesRow is true, so each
                        // sub-category yields one or two items. For example, three sub-categories
                        // with one image row produce four items.
                        item {
                            ShopCategoryImageRow(
                                modifier = Modifier.padding(bottom = 5.dp),
                                category = subCategory,
                                onClickToCategory = onClickToCategory
                            )
                        }

                    item {
                        // The whole padded row is clickable and hands this sub-category to
                        // onClickToCategory.
                        ShopCategoryItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 10.dp, vertical = 5.dp)
                                .clickable { onClickToCategory(subCategory) },
                            text = subCategory.title
                        )
                    }
                }

                // CMS blocks
                if (cmsItems != null) {
                    // All CMS blocks go into a single list item placed after every sub-category,
                    // so they are not laid out lazily one by one.
                    item {
                        // cmsPageInterface defaults to null and is passed through unchanged.
                        renderCmsColumns(
                            modifier = Modifier.fillMaxSize().padding(top = 10.dp).padding(horizontal = 0.dp),
                            cmsItemList = cmsItems,
                            clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                            cmspi = cmsPageInterface,
                            backgroundColor = Color.Transparent,
                        )
                    }
                }
            }
        }
    }
}
