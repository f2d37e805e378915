/*
 * Builds two bottom sheet bodies: a cart update sheet and an address suggestion list. The cart
 * sheet fills 90 percent of the available height. It has a scrolling column listing newly added
 * items and items already in the cart, with a button bar pinned over its bottom. Its close icon
 * and both buttons are ActionClick objects over onAction and onDismiss, told apart by the integer
 * each carries. The suggestion list turns each autocomplete item into a menu row that reports the
 * pick, clears focus and collapses the menu.
 */
package app.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.ActionButton
import app.checkout.compose.TextBlock
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.checkout.CheckoutUIProduct

/**
 * Item lists are shown as given, with no sorting or de-duplication. onAction is typed as
 * Function1<*, *>, so it can only be passed on here, not called.
 */
class CartSheetContent(
    private val textColor: Color,
    private val addedItems: List<CartProductItem>,
    private val cartItems: List<CartProductItem>,
    private val onAction: Function1<*, *>,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // With 800 dp available, fillMaxHeight(0.9f) gives the Box 720 dp, and both Columns are
        // stacked inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
        ) {
            // The 140 dp bottom padding lets the last rows scroll clear of the button bar drawn
            // over the bottom of the Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 140.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    TextBlock(
                        modifier = Modifier.align(Alignment.CenterStart),
                        text = "CART UPDATED",
                        fontSize = 20.sp,
                        color = textColor
                    )
                    // It is keyed on onAction and onDismiss, so the same click object is reused
                    // until either callback changes.
                    IconButton(
                        onClick = remember(onAction, onDismiss) { ActionClick(onAction, onDismiss, 1) },
                        modifier = Modifier.align(Alignment.TopEnd),
                        content = CartSheetSingletons.iconButtonContent
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0xFFF1F8EF),
                    content = CartSheetSingletons.surfaceContent
                )
                Spacer(modifier = Modifier.height(24.dp))
                TextBlock(
                    text = "ADDED TO CART",
                    fontSize = 16.sp,
                    color = textColor
                )

                // A null image, brand or name shows as an empty string, and a null qty shows as 1.
                // A null price shows as "$-".
                addedItems.forEach {
                    // Added rows take their price from getPriceText() and carry the ADDED note.
                    // Stock is never shown, since showStock is false.
                    CheckoutUIProduct(
                        modifier = Modifier,
                        imageUrl = it.productImage ?: "",
                        brand = it.brandName ?: "",
                        productName = it.productName ?: "",
                        size = it.sizeValue,
                        quantity = it.qty ?: 1,
                        price = "\$" + it.getPriceText(),
                        inStock = it.availableForPickUp,
                        showStock = false,
                        textInStock = "In Stock",
                        textOutStock = "Out of Stock",
                        note = "ADDED"
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
                TextBlock(
                    text = "ALREADY IN YOUR CART",
                    fontSize = 16.sp,
                    color = textColor
                )

                // Rows already in the cart take their price from subTotal, so a null subTotal
                // shows a lone dollar sign, and they carry no note.
                cartItems.forEach {
                    CheckoutUIProduct(
                        modifier = Modifier,
                        imageUrl = it.productImage ?: "",
                        brand = it.brandName ?: "",
                        productName = it.productName ?: "",
                        size = it.sizeValue,
                        quantity = it.qty ?: 1,
                        price = "\$" + (it.subTotal ?: ""),
                        inStock = it.availableForPickUp,
                        showStock = false,
                        textInStock = "In Stock",
                        textOutStock = "Out of Stock"
                    )
                }
            }

            // This Column is declared after the scrolling one, so it is drawn on top. Its opaque
            // background keeps list rows from showing through, and isSystemInDarkTheme follows the
            // device setting, not MaterialTheme.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        if (isSystemInDarkTheme()) Color(0xFF222222) else Color.White,
                        RectangleShape
                    )
                    .padding(16.dp)
            ) {
                // Each button passes its own integer to ActionClick, 2 here and 3 below, distinct
                // from the close icon's 1.
                ActionButton(
                    text = "REVIEW CART",
                    onClick = remember(onAction, onDismiss) { ActionClick(onAction, onDismiss, 2) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = true
                )

                Spacer(modifier = Modifier.height(8.dp))

                ActionButton(
                    text = "CONTINUE CHECKOUT",
                    onClick = remember(onAction, onDismiss) { ActionClick(onAction, onDismiss, 3) },
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = true
                )
            }
        }
    }
}

/**
 * The expanded state is written here only to close the menu; opening it is left to whoever holds
 * the state.
 */
class AddressSuggestionsContent(
    private val items: List<AddressAutocompleteItem>,
    private val onSelect: (AddressAutocompleteItem) -> Unit,
    private val focusManager: FocusManager,
    private val textColor: Color,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // An empty list renders no rows. A click reports the item first, then clears focus, then
        // sets expanded to false so the menu closes.
        items.forEach { item ->
            DropdownMenuItem(
                text = {
                    Text(text = item.toString(), color = textColor)
                },
                onClick = {
                    onSelect(item)
                    focusManager.clearFocus()
                    expanded.value = false
                },
                modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape)
            )
        }
    }
}
