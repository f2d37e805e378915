package ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clips a text field to the 8dp rounded shape of its border. */
fun Modifier.fieldDecoration(): Modifier = this.clip(RoundedCornerShape(8.dp))
