/*
 * Draws a segmented selector with one equal-width cell per period string. The caller supplies each
 * cell's label through content, and the selector gives that content a text style whose colour
 * contrasts with the cell's background.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of equal segments, one per period; the selected one is highlighted and a tap on another
 * reports it through onSelected.
 */
@Composable
fun StepChartPeriodSelector(
    items: List<String>,
    selected: String,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (String) -> Unit
) {
    // The caller's modifier comes first, and fillMaxWidth is always added, so the row spans its
    // parent.
    Row(modifier = modifier.fillMaxWidth()) {
        // Cells are compared by string, so two equal period strings would both be highlighted.
        items.forEach { period ->
            val isSelected = period == selected
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface)
                    .clickable { if (!isSelected) onSelected(period) }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // Content text inherits labelLarge in onPrimary or onSurface, which matches the
                // cell's background colour.
                ProvideTextStyle(
                    MaterialTheme.typography.labelLarge.copy(
                        color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
                    )
                ) {
                    // The caller draws the label, so it can format the raw period string.
                    content(period)
                }
            }
        }
    }
}
