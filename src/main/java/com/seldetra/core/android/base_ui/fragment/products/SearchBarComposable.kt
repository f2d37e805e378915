/*
 * Draws the product list's search bar from the fragment's isSearchBarVisible flag and its uiConfig
 * app name. Each recomposition recomputes the target height and alpha. Both animations then ease
 * toward those targets over 300 ms. Tapping the bar opens the auto-complete search page through
 * the activity's navigation.
 */
package com.seldetra.core.android.base_ui.fragment.products

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.base_ui.activity.BaseActivity
import app.checkout.compose.AnimationHelper
import app.checkout.compose.searchBarWithButtonSection

/**
 * Search bar section whose height and alpha animate with the fragment's search bar visibility.
 */
internal class SearchBarComposable(
    private val outerFragment: BaseProductsListFragment
) {

    companion object {
        /**
         * The fragment's activity is cast to BaseActivity, so the host must be one when the bar is
         * tapped. The page is opened with an empty string and true as its arguments.
         */
        private fun openAutoCompleteSearch(fragment: BaseProductsListFragment) {
            (fragment.activity as BaseActivity).navigation.openAutoCompleteSearchPage(
                fragment.activity as BaseActivity, "", true
            )
        }
    }

    @Composable
    operator fun invoke() {
        // When the bar is hidden the height target is 0.dp, so the Box collapses to nothing
        // instead of only fading out.
        val expandedHeight = if (outerFragment.isSearchBarVisible) 60.dp else 0.dp
        val searchBarHeight by animateDpAsState(
            targetValue = expandedHeight,
            animationSpec = tween(300)
        )
        val searchBarAlpha by animateFloatAsState(
            targetValue = if (outerFragment.isSearchBarVisible) 1f else 0f,
            animationSpec = tween(300),
            label = "alpha"
        )

        Box(
            modifier = AnimationHelper.applyAlpha(
                Modifier.fillMaxWidth().height(searchBarHeight),
                searchBarAlpha
            )
        ) {
            val searchModifier = Modifier
                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                .then(
                    Modifier.fillMaxSize()
                )
            // If uiConfig is null, the string template prints the word null into the hint.
            val searchHint = "Search on ${outerFragment.uiConfig?.appInternalName}"
            // Remembering the lambda per fragment keeps one onClick instance across
            // recompositions, so the section is not handed a new callback on every pass.
            val onClick = remember(outerFragment) {
                { openAutoCompleteSearch(outerFragment) }
            }
            searchBarWithButtonSection(
                onClick = onClick,
                label = searchHint,
                modifier = searchModifier
            )
        }
    }
}
