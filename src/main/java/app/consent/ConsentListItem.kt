package app.consent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The consent row [caseIndex] of ConsentToggleItems, drawn as the content of a lazy list item. */
@Composable
fun LazyItemScope.ConsentListItem(viewModel: ConsentViewModel, caseIndex: Int) {
    ConsentToggleItems(viewModel, caseIndex)(this, currentComposer, 0)
}
