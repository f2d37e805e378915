/*
 * Renders a marker's title above its snippet, and shows an empty string when either is null. Both
 * lines add 5dp of top padding to the same caller-supplied modifier, so any padding already in it
 * adds up.
 */
package com.seldetra.core.android.store.storeLocatorMain

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.Marker
import g1.q_2
import app.checkout.compose.S4_2
import app.checkout.compose.Y5_2

// Info window content showing the marker's title and snippet.
internal class StoreMarkerContent(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(marker: Marker) {
        Column {
            // The title call passes Y5_2.c(18), where the snippet passes Y5_2.c(12).
            S4_2.g(
                modifier.padding(
                    start = 0.dp,
                    top = 5.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                marker.title ?: "",
                Y5_2.c(18),
                q_2.b
            )
            // Compared with the title call, this uses S4_2.l and adds the trailing arguments 0 and
            // 0L.
            S4_2.l(
                modifier.padding(
                    start = 0.dp,
                    top = 5.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                marker.snippet ?: "",
                Y5_2.c(12),
                q_2.b,
                0,
                0L
            )
        }
    }
}
