/*
 * Maps tab labels to a ConsentMode on the view model and supplies lazy-list builders for each tab.
 * Categories shows items 0 to 2 and Services shows items 3 to 8, each drawn by ConsentListItem.
 */
package app.consent

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Matching is exact and case-sensitive, and any other label leaves selectedTab unchanged.
 */
fun ConsentTabSelector(viewModel: ConsentViewModel): (String) -> Unit = { tab ->
    if (tab == "Categories") viewModel.selectedTab.value = ConsentMode.CATEGORIES
    else if (tab == "Services") viewModel.selectedTab.value = ConsentMode.SERVICES
}

fun consentCategoriesContent(viewModel: ConsentViewModel): LazyListScope.() -> Unit = {
    item { ConsentListItem(viewModel, 0) }
    item { ConsentListItem(viewModel, 1) }
    item { ConsentListItem(viewModel, 2) }
}

fun consentServicesContent(viewModel: ConsentViewModel): LazyListScope.() -> Unit = {
    item { ConsentListItem(viewModel, 3) }
    item { ConsentListItem(viewModel, 4) }
    item { ConsentListItem(viewModel, 5) }
    item { ConsentListItem(viewModel, 6) }
    item { ConsentListItem(viewModel, 7) }
    item { ConsentListItem(viewModel, 8) }
}
