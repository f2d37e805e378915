/*
 * Shows the loyalty card over the store locator and lets the user drag it. The class holds the
 * shared offset and visibility state plus read-only State values, and invoke reads them during
 * composition. Reading them there means any change recomposes the card. The card is hidden while a
 * filter selection is active. Missing balance, barcode and status values are replaced with fixed
 * defaults.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardUI
import com.seldetra.core.android.profile.model.LoyaltyCardStatus

internal class StoreLocatorLoyaltyCardContent(
    private val dragOffset: MutableState<Float>,
    private val isLoyaltyCardVisible: MutableState<Boolean>,
    private val onOpenLoyaltyCartDetail: () -> Unit,
    private val uiConfig: UIConfig,
    private val isFilterSelection: State<Boolean?>,
    private val balanceText: State<String?>,
    private val barcodeText: State<String?>,
    private val barcodeImage: State<Bitmap?>,
    private val loyaltyCardStatus: State<LoyaltyCardStatus?>,
) {
    /**
     * Takes the AnimatedVisibilityScope from its caller, and the body reads each State's value so
     * it recomposes when those values change.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Drag gestures on the card update the drag offset and the card visibility.
        val onDragChange: PointerInputEventHandler =
            remember {
                // Without keys, remember builds this handler once and reuses it on later
                // recompositions.
                dragOffset.onDragChange(isLoyaltyCardVisible)
            }
        // The Unit key keeps the pointer-input coroutine running across recompositions. Because
        // the Box is always emitted, it still takes drags while the card inside is hidden.
        Box(
            modifier = Modifier.pointerInput(Unit, onDragChange),
        ) {
            // Only true hides the card; both false and null show it.
            if (isFilterSelection.value != true) {
                // A null balance or barcode becomes an empty string, and a null status is shown as
                // IN_ACTIVATING.
                LoyaltyCardUI(
                    modifier = Modifier.padding(8.dp),
                    onClick = onOpenLoyaltyCartDetail,
                    appLogoSmall = uiConfig.appLogoSmall,
                    appLogoLarge = uiConfig.appLogoLarge,
                    balance = balanceText.value ?: "",
                    barcode = barcodeText.value ?: "",
                    barcodeImage = barcodeImage.value,
                    status = loyaltyCardStatus.value
                        ?: LoyaltyCardStatus.IN_ACTIVATING,
                    isVisible = true,
                )
            }
        }
    }
}
