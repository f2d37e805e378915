/*
 * Collects standalone extension helpers for Compose layout and drawing, resource and theme checks,
 * date and number math, and saved state. The most involved, getStateFlow, keeps a SavedStateHandle
 * LiveData entry and a MutableStateFlow in sync in both directions, with an equality check on each
 * side so an update is not echoed back and forth.
 */
package com.seldetra.core.android.utils.composeUtils

import android.content.Context
import android.content.res.Configuration
import android.util.Patterns
import android.widget.Toast
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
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
import java.util.Locale

fun Context.toast(stringID: Int) {
    Toast.makeText(this, getString(stringID), Toast.LENGTH_SHORT).show()
}

@Composable
fun Dp.dpToPx() =
    with(LocalDensity.current) {
        // The labeled receiver is needed because inside with() the implicit receiver is the
        // Density.
        this@dpToPx.toPx()
    }

@Composable
fun Int.pxToDp() =
    with(LocalDensity.current) {
        this@pxToDp.toDp()
    }

// Full-width item spanning the whole grid line
fun LazyGridScope.header(content: @Composable LazyGridItemScope.() -> Unit) {
    // maxLineSpan makes the header fill the whole row whatever the column count.
    item(span = { GridItemSpan(this.maxLineSpan) }, content = content)
}

// Empty item taking up the given number of cells
fun LazyGridScope.offSetCells(count: Int) {
    // The empty content just reserves count cells, pushing the next item along.
    item(span = { GridItemSpan(count) }) {
    }
}

fun Modifier.bottomBorder(strokeWidth: Dp, color: Color) = composed {
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }

    Modifier.drawBehind {
        val width = size.width
        // The line is centred half a stroke above the bottom so the whole stroke stays inside the
        // bounds; for height 100px and a 4px stroke, y is 98 and the stroke covers 96 to 100.
        val height = size.height - strokeWidthPx / 2

        drawLine(
            color = color,
            start = Offset(x = 0f, y = height),
            end = Offset(x = width, y = height),
            strokeWidth = strokeWidthPx
        )
    }
}

fun Context.isDarkTheme(): Boolean {
    val uiMode = resources.configuration.uiMode
    // The mask isolates the night bits from the other flags packed into uiMode.
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

fun String.isSameDayOfMonth(dateTimeOther: DateTime): Boolean {
    var sameDay = false
    val fmt = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
    // Any parse failure is swallowed, leaving the result false.
    try {
        val parsedDate = DateTime.parse(this, fmt)
        if (parsedDate.year() == dateTimeOther.year() && parsedDate.monthOfYear() == dateTimeOther.monthOfYear() &&
            parsedDate.dayOfMonth() == dateTimeOther.dayOfMonth()
        ) {
            sameDay = true
        }
    } catch (e: Exception) {
    }
    return sameDay
}

public fun Int.floorMod(y: Int): Int {
    // A zero divisor returns the receiver unchanged instead of throwing.
    if (y == 0) return this
    val div = this.floorDiv(y)
    // The result takes the divisor's sign; for -7 and 3, floorDiv gives -3 and -7 - 3 * -3 = 2.
    return this - y * div
}

fun String.isValidUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}

fun <T> SavedStateHandle.getStateFlow(scope: CoroutineScope, key: String, initialValue: T): MutableStateFlow<T> {
    // The key is seeded with initialValue only when the handle has no entry for it yet.
    val savedStateHandleLiveData: MutableLiveData<T> = getLiveData(key, initialValue)

    val savedStateHandleFlow = MutableStateFlow(initialValue)
    val observer = Observer<T> { newValue ->
        if (newValue != savedStateHandleFlow.value) {
            savedStateHandleFlow.tryEmit(newValue)
        }
    }

    // observeForever must run on the main thread, so this function has to be called there.
    savedStateHandleLiveData.observeForever(observer)
    savedStateHandleFlow.onCompletion {
        // NonCancellable lets the observer be removed even though the scope is being cancelled
        // when this runs.
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            savedStateHandleLiveData.removeObserver(observer)
        }
    }.onEach { newValue ->
        withContext(Dispatchers.Main.immediate) {
            // LiveData values must be set on the main thread, hence the switch to Main.immediate.
            if (savedStateHandleLiveData.value != newValue) {
                savedStateHandleLiveData.value = newValue
            }
        }
    }.launchIn(scope)

    return savedStateHandleFlow
}
