/*
 * Renders a form for entering a new address as a Compose screen. Values come from
 * AddressNewViewModel, through LiveData observed with observeAsState and through plain model
 * properties; every edit goes back through the model's onSet* methods. Typing in the street line
 * feeds the model's search term when autocomplete is on. The model then publishes suggestions, and
 * picking a suggestion hands the matching item to the caller. Tooltip data keyed by tag decides
 * the help icons and supporting text. Saving and toolbar setup are left to the caller's lambdas,
 * and the save button is disabled while the model reports loading.
 */
package com.seldetra.core.android.addressBook.addressBookNew

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.utils.UserStore
import app.checkout.ui.LabeledTextField
import app.checkout.ui.StreetAddressField
import app.checkout.compose.CheckboxWithLinkText
import app.checkout.compose.DropdownField
import app.checkout.compose.styledButton

/**
 * The screen draws its state and forwards user actions. onSaveAddress runs the save and
 * onSelectAutocompleteItem applies a chosen suggestion, both outside this function.
 * setupBackToolbarDefaults configures the View-based toolbar.
 */
@Composable
fun AddressBookNewPage(
    model: AddressNewViewModel,
    onSaveAddress: () -> Unit,
    setupBackToolbarDefaults: (SSToolbar) -> Unit,
    onSelectAutocompleteItem: (AddressAutocompleteItem) -> Unit
) {
    // observeAsState is called without an initial value, so each of these is null until its
    // LiveData first emits. That is why the flags below are compared with == true: null counts as
    // false.
    val countries by model.countries.observeAsState()
    val autocompleteItems by model.autocompletePredicatedLiveData.observeAsState()
    val isLoading by model.isLoading.observeAsState()
    val isAutocompleteEnabled by model.isAutocompleteEnable.observeAsState()
    // When autocomplete is off or still null, no suggestions are shown, even if the model holds an
    // older prediction list.
    val resolvedAutocompleteItems =
        if (isAutocompleteEnabled == true) autocompleteItems.orEmpty() else emptyList()
    val availableRegions by model.availableProvinces.observeAsState()
    // With no countries loaded yet, the country dropdown gets an empty option list instead of
    // failing.
    val countryNames = countries?.map { it.country.fullNameEnglish.toString() } ?: emptyList()
    // Read again on each recomposition. A guest sees the email field, and a signed-in user sees
    // the default billing and shipping checkboxes instead.
    val isLoggedIn = UserStore.checkUser()
    val focusManager = LocalFocusManager.current

    val addressNewTooltips by model.tooltips.observeAsState()
    val allTooltips = addressNewTooltips.orEmpty()
    // Returns the first tooltip whose tag matches and whose isEnabled is exactly true, so a null
    // isEnabled counts as disabled. For example, with [("city", false), ("city", true)], "city"
    // resolves to the second entry. With duplicate enabled tags, the earlier one wins.
    fun getTooltip(key: String): RCTooltip? = allTooltips.find { it.tag == key && it.isEnabled == true }

    // These keys must equal the tag values in the tooltip list. A key with no enabled match gives
    // null, and each field then falls back to no help icon, empty supporting text and no bottom
    // line through the ?: false and orEmpty defaults.
    val emailTooltip = getTooltip("email")
    val firstNameTooltip = getTooltip("first_name")
    val lastNameTooltip = getTooltip("last_name")
    val streetAddressTooltip = getTooltip("address_line")
    val streetAddress2Tooltip = getTooltip("address_line_2")
    val cityTooltip = getTooltip("city")
    val stateProvinceTooltip = getTooltip("state")
    val zipCodeTooltip = getTooltip("zip_code")
    val countryTooltip = getTooltip("country")
    val phoneTooltip = getTooltip("phone_number")
    val defaultBillingTooltip = getTooltip("default_billing_address")
    val defaultShippingTooltip = getTooltip("default_shipping_address")

    // The ime inset padding shrinks the form while the soft keyboard is open, so the lower fields
    // can still be scrolled into view.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.surface)
        .windowInsetsPadding(WindowInsets.ime)
    ) {

        // factory builds the toolbar once, with R.style.ToolbarStyle applied through a themed
        // context. Compose may run the update block again on recomposition, so the caller's setup
        // should be safe to repeat.
        AndroidView(
            factory = {
                SSToolbar(
                    ContextThemeWrapper(
                        it,
                        R.style.ToolbarStyle
                    )
                )
            }
        ) {
            setupBackToolbarDefaults(it)
        }

        // The bar appears only when isLoading is true. False and the initial null both hide it.
        if (isLoading == true) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // rememberScrollState keeps the scroll position across recompositions, for example when an
        // error flag changes and redraws the fields.
        val scrollState = rememberScrollState()
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            // Required fields follow one pattern: the value is read from the model, edits go
            // through its setter, and the error text shows only while the matching model error
            // flag is set.
            LabeledTextField(
                value = model.firstName,
                onValueChange = { model.onSetFirstName(it) },
                label = "First Name *",
                showHelpIcon = firstNameTooltip?.isQuestionIconEnabled ?: false,
                supportingText = firstNameTooltip?.text.orEmpty(),
                hasSupportingText = firstNameTooltip?.isBottomLineEnabled ?: false,
                errorText = "First Name field is required",
                isError = model.firstNameError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            LabeledTextField(
                value = model.lastName,
                onValueChange = { model.onSetLastName(it) },
                label = "Last Name *",
                showHelpIcon = lastNameTooltip?.isQuestionIconEnabled ?: false,
                supportingText = lastNameTooltip?.text.orEmpty(),
                hasSupportingText = lastNameTooltip?.isBottomLineEnabled ?: false,
                errorText = "Last Name field is required",
                isError = model.lastNameError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // Only guests fill in an email; for a signed-in user the field is not composed at all.
            if (!isLoggedIn) {
                LabeledTextField(
                    value = model.email,
                    onValueChange = { model.onSetEmail(it) },
                    label = "Email Address *",
                    showHelpIcon = emailTooltip?.isQuestionIconEnabled ?: false,
                    supportingText = emailTooltip?.text.orEmpty(),
                    hasSupportingText = emailTooltip?.isBottomLineEnabled ?: false,
                    errorText = "Please enter a valid email address",
                    isError = model.emailError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    )
                )
            }
            // Each keystroke first stores the line, then updates the search term only if
            // autocomplete was enabled in this composition. The model is expected to answer
            // through autocompletePredicatedLiveData.
            StreetAddressField(
                value = model.addressLine1,
                onValueChange = {
                    model.onSetFirstAddressLine(it)
                    if (isAutocompleteEnabled == true) {
                        model.setSearchTerm(it)
                    }
                },
                showHelpIcon = streetAddressTooltip?.isQuestionIconEnabled ?: false,
                supportingText = streetAddressTooltip?.text.orEmpty(),
                hasSupportingText = streetAddressTooltip?.isBottomLineEnabled ?: false,
                errorText = "Address field is required",
                isError = model.addressLine1Error,
                suggestions = resolvedAutocompleteItems.map { it.text },
                onSuggestionSelected = { text ->
                    resolvedAutocompleteItems.firstOrNull { it.text == text }?.let(onSelectAutocompleteItem)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            LabeledTextField(
                value = model.addressLine2,
                onValueChange = { model.onSetSecondAddressLine(it) },
                label = "Street Address Second Line",
                showHelpIcon = streetAddress2Tooltip?.isQuestionIconEnabled ?: false,
                supportingText = streetAddress2Tooltip?.text.orEmpty(),
                hasSupportingText = streetAddress2Tooltip?.isBottomLineEnabled ?: false,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            LabeledTextField(
                value = model.city,
                onValueChange = { model.onSetCity(it) },
                label = "City *",
                showHelpIcon = cityTooltip?.isQuestionIconEnabled ?: false,
                supportingText = cityTooltip?.text.orEmpty(),
                hasSupportingText = cityTooltip?.isBottomLineEnabled ?: false,
                errorText = "City field is required",
                isError = model.cityError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // Options are the English full names built above, and the selected value is the
            // model's country string as stored by onSetCountry.
            DropdownField(
                options = countryNames,
                selected = model.country,
                onSelected = { model.onSetCountry(it) },
                label = "Country *"
            )
            LabeledTextField(
                value = model.zipCode,
                onValueChange = { model.onSetZipCode(it) },
                label = "Zip/Postal Code *",
                showHelpIcon = zipCodeTooltip?.isQuestionIconEnabled ?: false,
                supportingText = zipCodeTooltip?.text.orEmpty(),
                hasSupportingText = zipCodeTooltip?.isBottomLineEnabled ?: false,
                errorText = "Zip code field is required",
                isError = model.zipCodeError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                )
            )
            // The choice below depends on three cases. With availableRegions null (not loaded), a
            // dropdown with 0 options is shown. With an empty list, the free-text field is shown.
            // With two regions, a dropdown with 2 options is shown.
            val regions = availableRegions.orEmpty()
            // Free text only when the region list is loaded and empty; otherwise a dropdown
            if (availableRegions?.isEmpty() == true) {
                LabeledTextField(
                    value = model.stateProvince,
                    onValueChange = { model.onSetStateProvince(it) },
                    label = "State/Province *",
                    showHelpIcon = stateProvinceTooltip?.isQuestionIconEnabled ?: false,
                    supportingText = stateProvinceTooltip?.text.orEmpty(),
                    hasSupportingText = stateProvinceTooltip?.isBottomLineEnabled ?: false,
                    errorText = "This field can not be blank",
                    isError = model.stateProvinceError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    )
                )
            } else {
                // A region with a null name becomes an empty-string option instead of being
                // dropped, so the option count stays the same as the region count.
                val regionNames = regions.map { it.name.orEmpty() }
                DropdownField(
                    options = regionNames,
                    selected = model.stateProvince,
                    onSelected = { model.onSetStateProvince(it) },
                    label = "State/Province *"
                )
            }
            // As the last text field, it uses ImeAction.Done. Done clears focus instead of moving
            // to another field.
            LabeledTextField(
                value = model.phoneNumber,
                onValueChange = { model.onSetPhoneNumber(it) },
                label = "Phone Number *",
                showHelpIcon = phoneTooltip?.isQuestionIconEnabled ?: false,
                supportingText = phoneTooltip?.text.orEmpty(),
                hasSupportingText = phoneTooltip?.isBottomLineEnabled ?: false,
                errorText = "Phone number field is required",
                isError = model.phoneNumberError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                )
            )
            // These checkboxes are composed only for signed-in users. The tooltip text is passed
            // as the link text.
            if (isLoggedIn) {
                CheckboxWithLinkText(
                    text = "Use as my default Billing Address",
                    checked = model.isDefaultBillingAddress,
                    onCheckedChange = { model.onSetIsDefaultBillingAddress(it) },
                    onOpenLink = { },
                    showHelpIcon = defaultBillingTooltip?.isQuestionIconEnabled ?: false,
                    linkText = defaultBillingTooltip?.text.orEmpty(),
                    showSupportingText = defaultBillingTooltip?.isBottomLineEnabled ?: false
                )
                CheckboxWithLinkText(
                    text = "Use as my default Shipping Address",
                    checked = model.isDefaultShippingAddress,
                    onCheckedChange = { model.onSetIsDefaultShippingAddress(it) },
                    onOpenLink = { },
                    showHelpIcon = defaultShippingTooltip?.isQuestionIconEnabled ?: false,
                    linkText = defaultShippingTooltip?.text.orEmpty(),
                    showSupportingText = defaultShippingTooltip?.isBottomLineEnabled ?: false
                )
            }
            // The button is disabled only while isLoading is true. The order of modifiers decides
            // its size: the 50dp height is fixed first, and the later 8dp top and bottom padding
            // sits inside it, which leaves about 34dp for the button. The 16dp horizontal padding
            // is applied before fillMaxWidth, so the button spans the full width minus 32dp.
            styledButton(
                label = "SAVE ADDRESS",
                onClick = onSaveAddress,
                modifier = Modifier
                    .height(50.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                enabled = isLoading != true
            )
            // The transparent 50dp divider works as bottom spacing, so the save button can scroll
            // clear of the screen's lower edge.
            HorizontalDivider(
                modifier = Modifier.height(50.dp),
                color = Color.Transparent
            )
        }
    }

}
