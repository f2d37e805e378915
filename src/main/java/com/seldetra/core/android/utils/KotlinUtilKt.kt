/*
 * Top-level helpers for checkout and app screens. They open external links, pull URLs out of text,
 * read agreement text and tooltips from a BaseActivity's remote config, and wrap Compose help-icon
 * and checkbox widgets in a ComposeView for view-based layouts. They also cover null-guard
 * helpers, color darkness, map-marker bitmaps, a flat map-to-string format and version comparison.
 * The two compose factories keep their UI state inside the composition, so the caller only sees
 * changes through the callbacks it passes in.
 */
package com.seldetra.core.android.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Patterns
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.network.model.main.RCTooltip
import app.checkout.ui.HelpIconWithDialog
import app.checkout.compose.CheckboxWithLinkText
import app.checkout.compose.AppTheme

/**
 * Opens the Play Store details page for packageName with a plain ACTION_VIEW intent, started from
 * the given context.
 */
fun openApp(context: Context, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data =
        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
    context.startActivity(intent)
}

fun extractUrl(input: String): String? {
    // Splits on single spaces and returns the first whole word in which WEB_URL finds a match,
    // including any punctuation stuck to it; for example "see example.com now" gives
    // "example.com", and input with no match gives null.
    val words = input.split(" ")
    words.forEach {
        if (android.util.Patterns.WEB_URL.matcher(it).find()) {
            return it
        }
    }
    return null
}

fun getOrderAgreement(activity: BaseActivity): String {
    val termsOrder = activity.getRemoteConfig()?.data?.account?.termsOrder
    // The remote-config text wins whenever it is non-null; otherwise a built-in HTML snippet with
    // two links is returned.
    return termsOrder
        ?: "By placing your order, you agree to our <br><a href=\"https://www.store.example/terms-of-use\">Terms of Use</a> and <a href=\"https://www.store.example/privacy-policy.html\">Privacy Policy</a>."
}

fun getCVVTooltip(activity: BaseActivity): RCTooltip? {
    // Returns the first tooltip tagged "cvv"; isEnabled must be exactly true, so a null flag
    // counts as disabled.
    return activity.getRemoteConfig()?.data?.tooltips?.find { it.tag == "cvv" && it.isEnabled == true }
}

fun getSaveForLaterTooltip(activity: BaseActivity): RCTooltip? {
    return activity.getRemoteConfig()?.data?.tooltips?.find { it.tag == "save_for_later_use" && it.isEnabled == true }
}

fun createComposeIconWithTooltip(
    context: Context,
    questionText: String? = "",
): ComposeView {
    return ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.Default)
        setContent {
            AppTheme {
                // Popup visibility lives only in this composition: a click toggles it and a
                // dismiss always closes it.
                val popupVisible = remember { mutableStateOf(false) }
                HelpIconWithDialog(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .padding(end = 12.dp),
                    color = MaterialTheme.colorScheme.primary,
                    isPopupVisible = popupVisible.value,
                    supportingText = questionText ?: "",
                    density = LocalDensity.current,
                    onClick = { popupVisible.value = !popupVisible.value },
                    onDismissRequest = {
                        popupVisible.value = false
                    }
                )
            }
        }
    }
}

fun createComposeCheckbox(
    context: Context,
    onCheckedChange: ((Boolean) -> Unit),
    initialChecked: Boolean? = false,
    showQuestionIcon: Boolean? = false,
    showBottomTooltip: Boolean? = false,
    questionText: String? = "",
    text: String? = "",
) = ComposeView(context).apply {
    setViewCompositionStrategy(ViewCompositionStrategy.Default)
    setContent {
        // remember reads initialChecked only on first composition; later changes come from user
        // taps, which update this state before the caller's callback runs.
        val checked = remember { mutableStateOf((initialChecked ?: false)) }
        AppTheme {
            CheckboxWithLinkText(
                text = text ?: "",
                checked = checked.value,
                onCheckedChange = {
                    checked.value = it
                    onCheckedChange(it)
                },
                showHelpIcon = showQuestionIcon ?: false,
                linkText = questionText,
                showSupportingText = showBottomTooltip ?: false,
                onOpenLink = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            )
        }
    }
}

fun <T : Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    // The closure runs only when every element is non-null and gets them in argument order; with
    // no arguments at all it still runs with an empty list.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}

/**
 * The closure's Nothing return type means it must throw, so a normal return always yields the full
 * non-null list.
 */
fun <T : Any> guardLet(vararg elements: T?, closure: () -> Nothing): List<T> {
    return if (elements.all { it != null }) {
        elements.filterNotNull()
    } else {
        closure()
    }
}

fun isColorDark(color: Color): Boolean {
    // Weighted sum of the 0..1 channels; for example white gives darkness 0, black gives 1, and
    // mid gray 0.5 gives exactly 0.5, which counts as dark.
    val darkness = 1 - (0.299 * color.red + 0.587 * color.green + 0.114 * color.blue)
    return darkness >= 0.5
}

fun bitmapDescriptorFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor? {
    // Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for a map marker; an
    // unresolved drawable gives null.
    return context.getDrawable(vectorResId)?.run {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

fun getHyperLinks(s: String): List<String> {
    val links = mutableListOf<String>()
    val linkMatcher = Patterns.WEB_URL.matcher(s)
    while (linkMatcher.find()) {
        // Each match is cut from the start of the pattern's first group to the end of the whole
        // match.
        links.add(s.substring(linkMatcher.start(1), linkMatcher.end()))
    }
    return links
}

fun convertMap2String(map: Map<String, String>): String {
    val sb = StringBuilder("")
    val iterator = map.keys.iterator()
    while (iterator.hasNext()) {
        val key = iterator.next()
        // Writes "key=value, " per entry and then trims the final separator, so {a=1, b=2} becomes
        // "a=1, b=2" and an empty map becomes "".
        sb.append("$key=${map[key]}, ")
    }
    if (sb.length >= 2) {
        sb.delete(sb.length - 2, sb.length).append("")
    }
    return sb.toString()
}

fun convertString2Map(mapAsString: String): Map<String, String> {
    return mapAsString.split(", ")
        .associate {
            // Each piece is split on every "=" and only the first two parts are kept, so "a=b=c"
            // maps a to b.
            val (left, right) = it.split("=")
            left to right
        }
}

fun isCurrentVersionGreaterThanMinVersion(currentVersion: String, minVersion: String): Boolean {
    // Check that both versions contain a numeric version pattern
    val regex = Regex("\\d+(.\\d+)*")
    // The unescaped dot matches any character, so one digit anywhere in each string passes this
    // check; input with no digit at all returns true.
    if (!regex.containsMatchIn(currentVersion) || !regex.containsMatchIn(minVersion)) {
        // Return true if the versions are not valid
        return true
    }

    // Each dot-separated part is parsed with toInt, so only purely numeric parts are accepted
    // here.
    val currentParts = currentVersion.split(".").map { it.toInt() }
    val minParts = minVersion.split(".").map { it.toInt() }

    // Loop through the parts of versions, compare each part
    for (i in 0 until minOf(currentParts.size, minParts.size)) {
        if (currentParts[i] > minParts[i]) {
            return true
        } else if (currentParts[i] < minParts[i]) {
            return false
        }
    }

    // If all parts up to the length of the shortest version string are equal, the longer version is greater
    return currentParts.size > minParts.size
}
