/*
 * Gathers independent helpers: a Compose bottom-border modifier, lazy-grid items that span a full
 * row or a set number of cells, an integer floor modulo, a date-string day check and a toast
 * helper. Only getStateFlow keeps state: it links a SavedStateHandle entry to a MutableStateFlow
 * through a forever-observer that stays registered until the collection launched in the given
 * scope completes.
 */
package com.seldetra.core.android.utils

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun Modifier.bottomBorder(strokeWidth: Dp, color: Color) =
    composed(
        factory = {
            val density = LocalDensity.current
            val strokeWidthPx = density.run { strokeWidth.toPx() }

            remember(strokeWidthPx, color) {
                // Keyed on the pixel width and the color, so the same draw modifier is reused
                // across recompositions until either one changes.
                Modifier.drawBehind {
                    val width = size.width
                    // A stroke is centered on its y, so moving up by half the width keeps all of
                    // it inside the bounds: a height of 100px with a 4px stroke draws at y=98,
                    // covering 96 to 100.
                    val height = size.height - strokeWidthPx / 2

                    drawLine(
                        color = color,
                        start = Offset(x = 0f, y = height),
                        end = Offset(x = width, y = height),
                        strokeWidth = strokeWidthPx
                    )
                }
            }
        }
    )

/**
 * A zero divisor returns the receiver unchanged. The result takes the divisor's sign:
 * (-7).floorMod(3) gives floorDiv -3, so -7 - (-9) = 2.
 */
fun Int.floorMod(y: Int): Int = if (y == 0) this else this - floorDiv(y) * y

// Keeps the saved state entry and the returned flow in sync in both directions.
fun <T> SavedStateHandle.getStateFlow(
    scope: CoroutineScope,
    key: String,
    initialValue: T
): MutableStateFlow<T> {
    val savedStateHandler = this
    val liveData = savedStateHandler.getLiveData(key, initialValue)
    val flow = MutableStateFlow(value = initialValue)
    // Pushes saved-state changes into the flow, skipping values equal to the current one so they
    // are not echoed back.
    val observer = Observer<T> {
        if (it != flow.value) {
            flow.value = it
        }
    }
    liveData.observeForever(observer)

    flow.onCompletion {
        // NonCancellable lets observer removal run even though the collecting scope is being
        // cancelled; LiveData observers must be removed on the main thread.
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            liveData.removeObserver(observer)
        }
    }.onEach {
        // LiveData's value setter must run on the main thread, and the equality check stops a
        // write from bouncing back through the observer.
        withContext(Dispatchers.Main.immediate) {
            if (liveData.value != it) {
                liveData.value = it
            }
        }
    }.launchIn(scope)
    return flow
}

fun LazyGridScope.header(content: @Composable LazyGridItemScope.() -> Unit) {
    // Spanning maxLineSpan makes the item fill a whole grid row.
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}

fun String.isSameDayOfMonth(dateTimeOther: DateTime): Boolean {
    val formatter = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
    var valid = false
    try {
        // Any string that fails to parse leaves the result false rather than throwing.
        val parsed: DateTime = DateTime.parse(this, formatter)
        if (parsed.year() == dateTimeOther.year() &&
            parsed.monthOfYear() == dateTimeOther.monthOfYear() &&
            parsed.dayOfMonth() == dateTimeOther.dayOfMonth()
        ) {
            valid = true
        }
    } catch (e: Exception) {
        valid = false
    }
    return valid
}

/**
 * Inserts an empty zero-size item spanning count cells, which shifts the items that follow along
 * the row.
 */
fun LazyGridScope.offSetCells(count: Int) {
    item(
        span = {
            GridItemSpan(count)
        }
    ) {
        Box(modifier = Modifier.size(0.dp))
    }
}

fun Context.toast(messageId: Int) {
    Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show()
}
