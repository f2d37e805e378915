/*
 * Builds the lazy-list rows of the checkout shipping screen. The class implements
 * Function1<LazyListScope, Unit>, so an instance can be passed where a lazy-list content lambda is
 * expected. Rows come in a fixed order: the shipping options section, the address notice, two rows
 * that depend on uiConfig's app name, then rows chosen by shippingTypeState. shippingMethods is
 * split by isStorePickupMethod: pickup rows take the store-pickup entries and shipping rows take
 * the rest, and every method row shares countryState.
 */
package app.checkout.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.checkout.ShippingType
import com.seldetra.core.android.common.config.UIConfig

class CheckoutShippingList(
    private val uiConfig: UIConfig?,
    private val shippingMethods: List<ShippingMethodItem>?,
    private val pickupMethods: List<ShippingMethodItem>,
    private val title: String,
    private val subtitle: String,
    private val footnote: String,
    private val onEditClick: (String) -> Unit,
    private val onDeleteClick: (String) -> Unit,
    private val onAddressClick: (String) -> Unit,
    private val selectedState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val selectedMethod: ShippingMethodItem,
    private val shippingTypeState: MutableState<ShippingType>,
    private val onAddAddress: () -> Unit,
    private val addresses: List<String>,
    private val countryState: MutableState<String>
) : Function1<LazyListScope, Unit> {

    override fun invoke(
        lazyColumn: LazyListScope
    ) {
        lazyColumn.item {
            ShippingContentSection(
                content = pickupMethods,
                heading = title,
                query = subtitle,
                hint = footnote,
                onSelect = onEditClick,
                onChange = onDeleteClick,
                onConfirm = onAddressClick,
                expanded = selectedState
            )
        }

        lazyColumn.item {
            AddressNoticeItem(state = expandedState)
        }

        // With a null uiConfig the comparison is null against a string, which is unequal, so the
        // info row still shows.
        if (uiConfig?.appInternalName != "Plndr") {
            lazyColumn.item {
                SelectedShippingMethodInfo(method = selectedMethod)
            }
        }

        // Only "Seldetra" lets the user switch type. Other apps keep whatever shippingTypeState
        // already holds.
        if (uiConfig?.appInternalName == "Seldetra") {
            lazyColumn.item {
                ShippingTypeSelector(shippingTypeState = shippingTypeState)
            }
        }

        when (shippingTypeState.value) {
            ShippingType.PICKUP -> {
                lazyColumn.item {
                    StoreLocatorButton(onClick = onAddAddress)
                }
                // A null shippingMethods list becomes empty and so shows the no-pickup message.
                val storePickupOptions = shippingMethods?.filter { it.isStorePickupMethod }.orEmpty()
                if (storePickupOptions.isEmpty()) {
                    lazyColumn.item {
                        NoPickupMethodsMessage()
                    }
                } else if (storePickupOptions.firstOrNull()?.errorMessage?.isNotEmpty() == true) {
                    lazyColumn.item {
                        PickupMethodErrorMessage()
                    }
                } else {
                    lazyColumn.items(storePickupOptions) { method ->
                        StoreShippingMethodContent(
                            shippingOption = method,
                            addresses = addresses,
                            selectionState = countryState
                        )
                    }
                }
            }

            ShippingType.SHIPPING -> {
                // Unlike the pickup branch, an empty result adds no row at all, so nothing appears
                // below the selector.
                val nonPickup = shippingMethods?.filter { !it.isStorePickupMethod }.orEmpty()
                if (nonPickup.isNotEmpty()) {
                    lazyColumn.items(nonPickup) { method ->
                        ShippingMethodListContent(
                            shippingMethod = method,
                            selectionState = countryState
                        )
                    }
                }
            }
        }
    }
}
