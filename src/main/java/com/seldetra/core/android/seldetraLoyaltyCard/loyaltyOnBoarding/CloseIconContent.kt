/*
 * Renders the filled Material close glyph, tinted black, with "Close" as its accessibility
 * description.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Close icon used by the loyalty on-boarding screen
@Composable
internal fun CloseIconContent() {
	// Positional arguments map to icon, description, modifier and tint, so the fixed black
	// overrides the theme's content color.
	Icon(
		Icons.Filled.Close,
		"Close",
		Modifier,
		Color.Black
	)
}
