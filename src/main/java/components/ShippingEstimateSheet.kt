/*
 * Renders the cart's bottom sheet for estimating shipping and tax and passes every input and
 * choice back to the caller as callbacks. The country, state and zip code are controlled values
 * that the caller stores and feeds back through onCountryChange, onStateChange and
 * onZipCodeChange. Each recomposition looks up the matching country entry and its regions from
 * those values. It also filters the shipping methods for display. The sheet itself holds only its
 * scroll and sheet states.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.compose.AppButton
import app.checkout.compose.CaptionText
import app.checkout.compose.DropdownField
import app.checkout.compose.TitleText
import app.checkout.ui.DialogTextField
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.model.CountryWithRegions
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.CheckoutUIButton
import com.seldetra.core.android.checkout.CheckoutUIExpedite
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import shippingestimate.ShippingEstimateCancelled
import shippingestimate.ShippingEstimateResult
import shippingestimate.ShippingEstimateSelected
import shippingestimate.ShippingEstimateSelection

/**
 * The cart's "Estimate Shipping and Tax" sheet: the destination's country, state and zip code,
 * the methods the last estimate returned (store pickup ones, with their store, only where the app
 * offers pickup) and the expedited-shipping notice. ESTIMATE hands the destination to
 * [onEstimate]; picking a method reports it through [onResult]; swiping the sheet away reports
 * [ShippingEstimateCancelled], the close icon calls [onDismiss]. The three fields hold the
 * country and region names; an empty country field stands for [shippingAddress]'s country.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShippingEstimateSheet(
    countries: List<CountryWithRegions>,
    shippingMethods: List<ShippingMethodItem>?,
    stores: List<StoreLocatorItems>?,
    selectedShippingMethod: ShippingMethodItem?,
    expediteShippingMethod: ShippingMethodItem?,
    uiConfig: UIConfig,
    shippingAddress: AddressBookItem?,
    country: String,
    state: String,
    zipCode: String,
    onDismiss: () -> Unit,
    onResult: (ShippingEstimateResult) -> Unit,
    onSeeRequirements: () -> Unit,
    onShowError: (String) -> Unit,
    onEstimate: (AddressBookItem) -> Unit,
    onCountryChange: (String) -> Unit,
    onStateChange: (String) -> Unit,
    onZipCodeChange: (String) -> Unit,
) {
    // The text colour follows the system dark setting rather than the theme's colour scheme, while
    // the sheet background comes from the theme surface.
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // An exact match on the English full name wins. Only when the country value is empty does the
    // entry whose id equals the shipping address's countryId count as selected. A non-empty name
    // that matches no entry gives null, and ESTIMATE then shows the error.
    val selectedCountry = countries.firstOrNull { it.country.fullNameEnglish == country }
        ?: countries.firstOrNull { country.isEmpty() && it.country.id == shippingAddress?.countryId }
    // This is empty when no country is selected or the country lists no regions. In that case the
    // state dropdown is hidden and the estimate carries no region.
    val regions = selectedCountry?.availableRegions.orEmpty()
    // Store pickup is offered only when the app's internal name equals this one value. Every other
    // app name hides pickup methods.
    val pickupOffered = uiConfig.appInternalName == "Seldetra"
    // A null method list counts as empty. Pickup methods are dropped unless pickup is offered; all
    // other methods are always kept.
    val methods = shippingMethods.orEmpty().filter { pickupOffered || !it.isStorePickupMethod() }

    // A swipe down or a tap outside reports ShippingEstimateCancelled. The close icon goes to
    // onDismiss instead, so it reports no result. Skipping the partial state opens the sheet at
    // full height, and the empty dragHandle draws no handle.
    ModalBottomSheet(
        onDismissRequest = { onResult(ShippingEstimateCancelled) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = {}
    ) {
        // The scroll comes before the padding, so the padding scrolls with the content. A long
        // method list scrolls inside the sheet.
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight lets the title take the row's free width, which pushes the close icon
                // to the end.
                TitleText(modifier = Modifier.weight(1f), text = "Estimate Shipping and Tax", color = textColor)
                IconButton(onClick = onDismiss) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
                }
            }
            // Countries with a null name appear as blank options. The selected label is the
            // matched entry's name, so a fallback from the shipping address shows even while the
            // country value is still empty.
            DropdownField(
                options = countries.map { it.country.fullNameEnglish.orEmpty() },
                selected = selectedCountry?.country?.fullNameEnglish.orEmpty(),
                onSelected = {
                    onCountryChange(it)
                    onStateChange("")
                },
                label = "Country"
            )
            // The state dropdown appears only when the selected country has regions. The state
            // value is the region's name, not its id or code.
            if (regions.isNotEmpty()) {
                DropdownField(
                    options = regions.map { it.name.orEmpty() },
                    selected = state,
                    onSelected = onStateChange,
                    label = "State/Province"
                )
            }
            // This is the zip code field, bound to zipCode and onZipCodeChange. The keyboard shows
            // a Done action, but no handler is attached, so Done does not trigger an estimate.
            DialogTextField(
                Modifier.fillMaxWidth(),
                KeyboardOptions(imeAction = ImeAction.Done),
                KeyboardActions(),
                "Zip/Postal Code",
                zipCode,
                onZipCodeChange
            )
            AppButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                text = "ESTIMATE",
                onClick = {
                    if (selectedCountry == null || zipCode.isBlank()) {
                        onShowError("Please select a country and enter a zip code")
                    } else {
                        // The region is matched by exact name. An empty state, or a name not in
                        // the list, leaves every region field null.
                        val region = regions.firstOrNull { it.name == state }
                        onEstimate(
                            AddressBookItem(
                                countryId = selectedCountry.country.id,
                                regionId = region?.id?.toLongOrNull(),
                                regionName = region?.name,
                                regionCode = region?.code,
                                zip = zipCode.trim(),
                            )
                        )
                    }
                },
                isPrimary = true
            )
            // One row is drawn per remaining method, in the order the estimate returned them.
            for (method in methods) {
                // A pickup method is matched to the store whose storeCode equals its methodCode. A
                // null store list or no match leaves store null.
                val store = if (method.isStorePickupMethod()) stores?.firstOrNull { it.storeCode == method.methodCode } else null
                // The row and its radio button share this one action, so both report the same
                // selection.
                val pick = { onResult(ShippingEstimateSelected(ShippingEstimateSelection(method))) }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(enabled = method.available == true, onClick = pick),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = method.methodCode == selectedShippingMethod?.methodCode,
                        onClick = pick,
                        enabled = method.available == true
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        TitleText(
                            text = "${method.methodTitle ?: method.carrierTitle ?: ""} \$${method.amountString}".trim(),
                            fontSize = 16.sp,
                            color = textColor
                        )
                        // A matched store's name and address, on two lines, take the place of the
                        // method's error message. Without a store, the error message is shown.
                        val note = store?.let { "${it.storeName?.trim() ?: ""}\n${it.address?.trim() ?: ""}" } ?: method.errorMessage
                        // No caption is drawn when the note is null or empty.
                        if (!note.isNullOrEmpty()) {
                            CaptionText(text = note, fontSize = 14.sp, color = textColor)
                        }
                    }
                }
            }
            // The requirements button shows only when at least one pickup method is listed, so it
            // stays hidden whenever pickup is not offered.
            if (methods.any { it.isStorePickupMethod() }) {
                CheckoutUIButton(title = "SEE REQUIREMENTS", onSelect = onSeeRequirements)
            }
            // The expedite notice is drawn only when the caller passes an expedited method.
            if (expediteShippingMethod != null) {
                CheckoutUIExpedite(shippingMethod = expediteShippingMethod)
            }
        }
    }
}
