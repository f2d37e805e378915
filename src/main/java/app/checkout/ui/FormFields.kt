/*
 * Builds the Compose form pieces used on checkout screens: text fields with a label, an underline,
 * error text, HTML supporting text and an optional help popup; a street address field with a
 * suggestion menu; a bordered fixed-height field; and a price row. The caller owns every text
 * value, error flag and suggestion list and receives edits through callbacks, so each field shows
 * only what the caller passes back. Local state is limited to UI flags such as popup visibility
 * and menu expansion, kept with remember. LabeledTextField and StreetAddressField share the same
 * layout. TermDropdownField is built on LabeledFieldBlock, and HelpIconWithDialog,
 * SupportingHtmlText, ErrorText and CaptionText are the helpers the fields share.
 */
package app.checkout.ui

import app.checkout.compose.AppFonts
import app.checkout.compose.TextBlock
import app.checkout.compose.FontStyledText

import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

/**
 * Each keystroke goes to onValueChange and the field shows only the value passed in.
 * hasSupportingText decides whether the HTML line appears under the field, whatever supportingText
 * holds. The help popup shows the same supportingText as plain text. errorText is drawn only while
 * isError is true.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    showHelpIcon: Boolean = false,
    supportingText: String = "",
    hasSupportingText: Boolean = false,
    errorText: String = "",
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    val surfaceColor = MaterialTheme.colorScheme.surface
    val primaryColor = MaterialTheme.colorScheme.primary
    val helpIconColor = MaterialTheme.colorScheme.primary
    // Remembered across recompositions. It is changed only through HelpIconWithDialog's callbacks:
    // a tap on the icon sets it and a dismissal clears it.
    var showHelpPopup by remember { mutableStateOf(false) }
    // Read here and passed down because HelpIconWithDialog needs it to turn the popup's dp offset
    // into pixels.
    val density = LocalDensity.current

    Column(modifier = modifier.fillMaxWidth().background(surfaceColor)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the help icon leaves free, so the
            // icon stays at the right end of the row.
            Column(modifier = Modifier.weight(1f).background(surfaceColor)) {
                // The Box lets the divider be drawn over the bottom edge of the TextField instead
                // of being laid out below it.
                Box {
                    // Every indicator color, including the error one, is transparent, so the
                    // built-in underline never shows. The HorizontalDivider below takes its place
                    // and carries the error color.
                    TextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = false,
                        textStyle = LocalTextStyle.current.copy(
                            color = primaryColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.secondary
                        ),
                        label = { CaptionText(text = label, color = primaryColor) },
                        isError = isError,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = primaryColor,
                            unfocusedTextColor = primaryColor,
                            disabledTextColor = primaryColor,
                            focusedContainerColor = surfaceColor,
                            unfocusedContainerColor = surfaceColor,
                            errorContainerColor = Color.Transparent,
                            cursorColor = primaryColor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent
                        )
                    )
                    // Red while isError is true. Otherwise the primary color at half opacity.
                    val dividerColor = if (isError) Color.Red else primaryColor.copy(alpha = 0.5f)
                    HorizontalDivider(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(horizontal = 12.dp),
                        thickness = 1.dp,
                        color = dividerColor
                    )
                }

                // The order under the field is always the supporting text first, then the error
                // text.
                if (hasSupportingText) {
                    SupportingHtmlText(
                        supportingText = supportingText,
                        color = primaryColor,
                        enabled = false,
                        onLinkClicked = {
                        }
                    )
                }

                // With isError true and an empty errorText, the Text is still composed and keeps
                // its 4dp top padding.
                if (isError) {
                    ErrorText(errorText = errorText)
                }
            }

            // Placed outside the weighted column, so the Row centers the icon vertically against
            // the whole field block.
            if (showHelpIcon) {
                HelpIconWithDialog(
                    modifier = Modifier.padding(end = 12.dp),
                    color = helpIconColor,
                    isPopupVisible = showHelpPopup,
                    onClick = { showHelpPopup = true },
                    supportingText = supportingText,
                    density = density,
                    onDismissRequest = { showHelpPopup = false }
                )
            }
        }
    }
}

/**
 * Same layout as LabeledTextField, with a fixed label and the field anchored to an exposed
 * dropdown of caller-supplied suggestions. Choosing an item calls onSuggestionSelected, closes the
 * menu and clears focus. Whether the field text changes is left to the caller's handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreetAddressField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    showHelpIcon: Boolean,
    supportingText: String,
    hasSupportingText: Boolean,
    suggestions: List<String>,
    onSuggestionSelected: (String) -> Unit,
    errorText: String,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    val label = "Street Address First Line *"
    val surfaceColor = MaterialTheme.colorScheme.surface
    val primaryColor = MaterialTheme.colorScheme.primary
    val helpIconColor = MaterialTheme.colorScheme.primary
    // Set when the suggestion list changes, toggled by the menu box when the field is tapped, and
    // cleared on dismiss or on selection.
    var expanded by remember { mutableStateOf(false) }
    var showHelpPopup by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Opens the suggestion menu whenever the suggestion list changes
    LaunchedEffect(suggestions) {
        // LaunchedEffect compares its key with equals, so a new list equal to the old one does not
        // reopen a menu the user dismissed. Any different non-empty list opens the menu again, and
        // an empty list closes it.
        expanded = suggestions.isNotEmpty()
    }

    Column(modifier = modifier.fillMaxWidth().background(surfaceColor)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f).background(surfaceColor)) {
                // onExpandedChange passes the box's own open and close requests, such as taps on
                // the anchored field, into the same expanded flag.
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = it }
                ) {
                    // menuAnchor ties the menu's position to this field. The focused and unfocused
                    // indicators are hidden, and the divider drawn after the box stands in for the
                    // underline.
                    TextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .menuAnchor(),
                        textStyle = LocalTextStyle.current.copy(
                            color = primaryColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.secondary
                        ),
                        label = { CaptionText(text = label, color = primaryColor) },
                        isError = isError,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = surfaceColor,
                            unfocusedContainerColor = surfaceColor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )

                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.background(surfaceColor)
                    ) {
                        // One item per suggestion, in list order. Duplicate strings appear as
                        // separate items and each reports the same text.
                        suggestions.forEach { suggestion ->
                            DropdownMenuItem(
                                text = { Text(text = suggestion) },
                                onClick = {
                                    onSuggestionSelected(suggestion)
                                    expanded = false
                                    focusManager.clearFocus()
                                }
                            )
                        }
                    }
                }

                // Here the divider is a separate child of the Column, laid out beneath the menu
                // box. It is not drawn over the field's bottom edge as in LabeledTextField.
                val dividerColor = if (isError) Color.Red else primaryColor.copy(alpha = 0.5f)
                HorizontalDivider(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 12.dp),
                    thickness = 1.dp,
                    color = dividerColor
                )

                // Supporting text appears only when the caller sets hasSupportingText.
                if (hasSupportingText) {
                    SupportingHtmlText(
                        supportingText = supportingText,
                        color = primaryColor,
                        enabled = false,
                        onLinkClicked = {
                        }
                    )
                }

                // Error text is shown below any supporting text.
                if (isError) {
                    ErrorText(errorText = errorText)
                }
            }

            // The help icon uses the same popup wiring as in LabeledTextField.
            if (showHelpIcon) {
                HelpIconWithDialog(
                    modifier = Modifier.padding(end = 12.dp),
                    color = helpIconColor,
                    isPopupVisible = showHelpPopup,
                    onClick = { showHelpPopup = true },
                    supportingText = supportingText,
                    density = density,
                    onDismissRequest = { showHelpPopup = false }
                )
            }
        }
    }
}

/**
 * A 45dp-high field with a 1dp border and 8dp corners, built on LabeledFieldBlock with no icons.
 * enabled does two things: it greys the text and it is passed to the TextField, so a disabled
 * field still shows term but accepts no input.
 */
@Composable
fun TermDropdownField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions(),
    label: String,
    term: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean
) {
    // The same light container color is used for the focused, unfocused and disabled states, so
    // the background never changes with focus.
    val containerColor = Color(0xFFF7F8F9)
    // This one color goes both into the TextField colors and into textStyle, so the enabled state
    // alone sets the text tint.
    val textColor = if (enabled) Color.Black else Color(0xFF8391A1)
    // The height and border are applied after the caller's modifier, so they add to whatever size
    // or padding the caller set.
    val fieldModifier = modifier
        .height(45.dp)
        .border(1.dp, Color(0xFFE8ECF4), RoundedCornerShape(8.dp))
        .applyFieldBehavior()

    // leadingIcon and trailingIcon are passed as null explicitly, which replaces
    // LabeledFieldBlock's default clear button.
    LabeledFieldBlock(
        modifier = fieldModifier,
        label = label,
        text = term,
        singleLine = true,
        onValueChange = onValueChange,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        fontSize = 16.sp,
        leadingIcon = null,
        trailingIcon = null,
        visualTransformation = visualTransformation,
        containerColor = containerColor,
        colors = TextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            disabledTextColor = textColor,
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            disabledContainerColor = containerColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        textStyle = TextStyle(
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.primary,
            textAlign = TextAlign.Start
        ),
        enabled = enabled
    )
}

/**
 * Red 12sp text with a 12dp start inset, matching the inset SupportingHtmlText uses.
 */
@Composable
fun ErrorText(errorText: String) {
    TextBlock(
        modifier = Modifier.padding(start = 12.dp, top = 4.dp),
        text = errorText,
        fontSize = 12.sp,
        color = Color.Red
    )
}

/**
 * Several defaults are derived from earlier parameters. The clear button reads text and
 * onValueChange, colors uses containerColor, and textStyle uses fontSize. Passing only
 * containerColor therefore recolors the default colors, but a caller that passes its own colors
 * must set the container colors there as well.
 */
@Composable
fun LabeledFieldBlock(
    modifier: Modifier,
    label: String,
    text: String,
    singleLine: Boolean,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    fontSize: androidx.compose.ui.unit.TextUnit = 12.sp,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)? = {
        if (text.isNotEmpty()) {
            // Clearing goes through onValueChange(""), so the caller's state empties the field.
            // Once text is empty the button is no longer composed.
            IconButton(onClick = { onValueChange("") }) {
                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
            }
        }
    },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    containerColor: Color = Color(0xFFF3F3F3),
    labelColor: Color = Color.Black.copy(alpha = 0.4f),
    colors: androidx.compose.material3.TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    ),
    textStyle: TextStyle = TextStyle(fontSize = fontSize, textAlign = TextAlign.Start),
    enabled: Boolean = true,
    readOnly: Boolean = false
) {
    // Remembered so focus and press state survive recomposition of this field.
    val interactionSource = remember { MutableInteractionSource() }
    // The handle is grey in the dark theme and black in the light theme. The selection highlight
    // is the same color at 40% alpha.
    val textSelectionColors = TextSelectionColors(
        handleColor = if (isSystemInDarkTheme()) Color(0xFF8A8A8A) else Color.Black,
        backgroundColor = (if (isSystemInDarkTheme()) Color(0xFF8A8A8A) else Color.Black).copy(alpha = 0.4f)
    )

    // The selection colors are provided only to this TextField, not to the rest of the screen.
    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        // The label uses the same fontSize as the default text style and labelColor, not a theme
        // color.
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = { Text(text = label, fontSize = fontSize, color = labelColor) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = colors
        )
    }
}

/**
 * Shows the price, and when a lower sale price exists it shows the sale price first with the
 * original struck through in grey. For example, price "20.00" and salesPrice "15.00" give "$15.00"
 * followed by "$20.00" in strikethrough. With salesPrice "25.00" only "$20.00" is shown.
 */
@Composable
fun ProductPriceText(
    modifier: Modifier,
    product: BaseProduct,
    color: Color,
    visible: Boolean
) {
    val price = product.price
    val salesPrice = product.salesPrice

    // In Kotlin, "$$price" yields a literal dollar sign before the value, e.g. "19.99" becomes
    // "$19.99". A null, blank or "0.00" price yields an empty string.
    var displayPrice = if (!price.isNullOrBlank() && !price.equals("0.00", ignoreCase = true)) {
        "$$price"
    } else {
        ""
    }

    var salesPriceDisplay = ""
    // The sale price is considered only if it is set, is not "0.00" and differs from price as
    // text. An identical string never triggers the strikethrough.
    if (!salesPrice.isNullOrBlank() && !salesPrice.equals("0.00", ignoreCase = true) &&
        !salesPrice.equals(price, ignoreCase = true)
    ) {
        // Both values must parse as numbers. A null or non-numeric price therefore blocks the
        // swap, even when a valid sale price exists.
        val salesPriceValue = salesPrice.toDoubleOrNull()
        val originalPriceValue = price?.toDoubleOrNull()

        // A sale price that is not strictly lower, e.g. 20.0 against "20.00", leaves displayPrice
        // as the plain price and salesPriceDisplay empty.
        if (salesPriceValue != null && originalPriceValue != null && salesPriceValue < originalPriceValue) {
            displayPrice = "$$salesPrice"
            salesPriceDisplay = "$$price"
        }
    }

    // Zero prices are blanked after formatting, so a zero value never shows as a dollar amount.
    if (displayPrice == "$0.00") {
        displayPrice = ""
    }
    if (salesPriceDisplay == "$0.00") {
        salesPriceDisplay = ""
    }

    // A price of "0.0" passes the "0.00" text comparison above and becomes "$0.0" here, so this
    // check blanks it.
    if (displayPrice == "$0.0") {
        displayPrice = ""
    }
    if (salesPriceDisplay == "$0.0") {
        salesPriceDisplay = ""
    }
    // When hidden, both texts become empty but the row, both FontStyledTexts and the 3dp spacer are
    // still laid out, so the space is kept.
    if (!visible) {
        displayPrice = ""
        salesPriceDisplay = ""
    }

    // wrapContentWidth sizes the row to its texts, and Center groups them when the caller gives
    // the row extra width.
    Row(
        modifier = modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // The main (or sale) price is drawn at 14sp in the caller's color.
        FontStyledText(
            modifier = Modifier.padding(vertical = 2.dp),
            text = displayPrice,
            fontSize = 14.sp,
            color = color
        )

        // Horizontal padding of 3dp on each side gives this Spacer a 6dp width between the two
        // texts.
        Spacer(modifier = Modifier.padding(horizontal = 3.dp))

        // The original price is drawn smaller, grey and struck through. It stays empty unless a
        // lower sale price was found.
        FontStyledText(
            modifier = Modifier.padding(vertical = 2.dp),
            text = salesPriceDisplay,
            fontSize = 12.sp,
            textDecoration = TextDecoration.LineThrough,
            color = Color.Gray
        )
    }
}

/**
 * Has no state of its own: visibility comes from isPopupVisible and changes only through the
 * callbacks. onDismissRequest fires both when the Popup asks to close and when its text is tapped.
 */
@Composable
fun HelpIconWithDialog(
    modifier: Modifier,
    color: Color,
    isPopupVisible: Boolean,
    onClick: () -> Unit,
    supportingText: String,
    density: Density,
    onDismissRequest: () -> Unit
) {
    // clickable comes after the caller's modifier, so the 12dp end padding the fields pass in is
    // not part of the tap area.
    Box(
        modifier = modifier
            .padding(start = 0.dp)
            .clickable { onClick() }
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.HelpOutline,
            contentDescription = "Question",
            tint = color
        )

        // The Popup is composed only while the caller reports it visible.
        if (isPopupVisible) {
            // Shown just below the 24dp icon
            val offset = IntOffset(0, with(density) { (24 + 8).dp.roundToPx() })
            // The offset is 24dp for the icon plus an 8dp gap, so 32dp in total. At density 3.0
            // that is 96 pixels downward, with no horizontal shift.
            Popup(
                offset = offset,
                onDismissRequest = { onDismissRequest() }
            ) {
                // The rounded surface with a shadow separates the popup from the form behind it.
                Surface(shape = RoundedCornerShape(8.dp), shadowElevation = 4.dp) {
                    // Tapping the text also closes the popup, in addition to the Popup's own
                    // dismissal.
                    Text(
                        text = supportingText,
                        modifier = Modifier
                            .padding(12.dp)
                            .clickable { onDismissRequest() }
                    )
                }
            }
        }
    }
}


/**
 * Passes supportingText to SimpleHtmlCompose with an underlined SpanStyle and a base TextStyle.
 * Both use the theme's primary color at 14sp medium weight, and lineHeight equals the font size.
 * onLinkClicked is forwarded unchanged.
 */
@Composable
fun SupportingHtmlText(
    supportingText: String,
    color: Color,
    enabled: Boolean,
    onLinkClicked: (String) -> Unit
) {
    SimpleHtmlCompose(
        Modifier.padding(start = 12.dp, top = 0.dp),
        supportingText,
        SpanStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            fontFamily = AppFonts.primary,
            textDecoration = TextDecoration.Underline
        ),
        style = TextStyle.Default.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.primary,
            textAlign = TextAlign.Start,
            lineHeight = 14.sp
        ),
        onLinkClicked = onLinkClicked
    )
}

/**
 * The 12sp label text used as the label of both LabeledTextField and StreetAddressField.
 */
@Composable
fun CaptionText(
    text: String,
    color: Color
) {
    TextBlock(
        text = text,
        fontSize = 12.sp,
        color = color
    )
}
