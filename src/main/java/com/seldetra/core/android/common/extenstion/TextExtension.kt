/*
 * Provides small text and UI helpers: turning color strings into Compose colors, underlining a
 * TextView, handling clicks without a ripple, and encoding SKUs with letters only.
 */
package com.seldetra.core.android.common.extenstion

import android.graphics.Paint
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/*
* All extension functions related to text/string etc
* */

fun String.getColor() = Color(android.graphics.Color.parseColor(this))

fun TextView.underline() {
    // OR-ing keeps any flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * composed lets remember run inside composition, so each use site keeps its own interaction
 * source.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}

/**
 * Every replacement is uppercase letters only, so the order is irrelevant; for example, A/B.1
 * becomes AFORWARDSLASHBPERIOD1.
 */
fun String.toEncodedTurnToSKU(): String = this.replace("/", "FORWARDSLASH")
    .replace("#", "HASH")
    .replace("\\", "BACKSLASH")
    .replace(">", "GREATERTHAN")
    .replace("<", "LESSTHAN")
    .replace("&", "AMPERSIGN")
    .replace("=", "EQUALS")
    .replace("%", "PERCENT")
    .replace("!", "EXCLAMATION")
    .replace(".", "PERIOD")
    .replace("+", "PLUS")
