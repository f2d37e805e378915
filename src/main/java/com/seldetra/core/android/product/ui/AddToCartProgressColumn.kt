/*
 * Shows a busy state while an item is added to the cart: calling AddToCartProgressColumn() runs
 * invoke, which lays out a full-width column padded on every side, with its children centred
 * horizontally.
 */
package com.seldetra.core.android.product.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout.compose.TextBlock

internal object AddToCartProgressColumn {
  @Composable
  operator fun invoke() {
      // Label colour follows the system dark theme setting
      val color = if (isSystemInDarkTheme()) Color.White
      else Color.Black
      // One 16 dp value serves as both the outer padding and the gap between indicator and label,
      // so changing it moves both.
      val spacing = 16.dp
      val modifier = Modifier.fillMaxWidth().padding(spacing)
      // Column node: progress indicator, spacer and label
      Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
      // Children start from a bare Modifier, not the column's modifier, so the full width and
      // padding are not applied again to each child.
      val base = Modifier

      CircularProgressIndicator(base.size(25.dp))
      Spacer(base.height(spacing))

      TextBlock(text = "Adding Item to Your Cart...", color = color)
      }
  }
}
