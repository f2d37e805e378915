/*
 * Draws the action list of a cart item's bottom sheet and sends taps back through the
 * constructor's callbacks. Calling invoke lays out a padded Column. It always has a red remove
 * row, and it adds a wishlist row only for customers. Each tap first writes false to the shared
 * MutableState that controls whether the sheet is shown, and only then runs the matching callback.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.TextComposables

// Content of the cart product's modal bottom sheet: remove item and wishlist actions.
internal class CartUIProduct9(
    private val onRemoveItem: () -> Unit,
    private val isCustomer: Boolean,
    private val isInWishlist: Boolean,
    private val onRemoveFromWishlist: () -> Unit,
    private val onAddToWishlist: () -> Unit,
    private val showBottomSheetDelegate: MutableState<Boolean>,
    private val textColor: Color
) {

    /**
     * Declared as operator invoke so an instance can be called like a composable function.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The sheet flag is cleared before the action runs, so the callback already sees the sheet
        // marked as hidden.
        fun dismissSheetAndRun(action: () -> Unit) {
            showBottomSheetDelegate.setShowBottomSheet(false)
            action()
        }

        // Picks the callback from isInWishlist, which is fixed for this instance, so a tap always
        // matches the label and icon shown in the same row.
        fun wishlistToggle() {
            showBottomSheetDelegate.setShowBottomSheet(false)
            if (isInWishlist) onRemoveFromWishlist() else onAddToWishlist()
        }

        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The clickable modifier comes before the vertical padding, so the whole padded row,
            // not just the text, takes taps.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { dismissSheetAndRun(onRemoveItem) }
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Red
                )
                Spacer(Modifier.width(16.dp))
                TextComposables.TextBlock(
                    text = "Remove item",
                    fontSize = 16.sp,
                    color = Color.Red
                )
            }

            // When isCustomer is false, the sheet shows only the remove row.
            if (isCustomer) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { wishlistToggle() }
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In the wishlist, the row shows a red filled heart; otherwise it shows an
                    // outline heart tinted textColor, and the label changes to match.
                    val heartIcon = if (isInWishlist) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
                    Icon(
                        imageVector = heartIcon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (isInWishlist) Color.Red else textColor
                    )
                    Spacer(Modifier.width(16.dp))
                    TextComposables.TextBlock(
                        text = if (isInWishlist) "Remove from wishlist" else "Add to wishlist",
                        fontSize = 16.sp,
                        color = textColor
                    )
                }
            }

            // Leaves a gap of 16 dp below the last row, on top of the Column's padding.
            Spacer(Modifier.height(16.dp))
        }
    }

    companion object {
        /**
         * Assigning to the state's value makes Compose recompose every reader of it, which is how
         * the sheet gets hidden.
         */
        private fun MutableState<Boolean>.setShowBottomSheet(value: Boolean) { this.value = value }
    }
}
