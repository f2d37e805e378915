/*
 * Top-level Android helpers for a shopping app: Compose text and keyboard utilities, label and
 * product-name shaping from config models, saving images to MediaStore, accessibility checks,
 * styled snackbars, a linked privacy text and a ticking flow. The functions do not call each other
 * except that checkScreenReaderEnabled delegates to isScreenReaderOn, and they share no mutable
 * state, only the private constants used by getMatchingLabels and productNameNoColor.
 * keyboardAsState must run inside a composition, and tickerFlow never completes on its own, so its
 * collector's scope decides how long it runs.
 */
package com.seldetra.core.android.common

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.PrivacyConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.common.network.model.main.RCRaffleBoostItem

import java.io.File
import java.io.InputStream
import java.util.UUID

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Splits a name such as "Runner in Black" into its product part and its color part in
 * productNameNoColor.
 */
private const val COLOR_SEPARATOR = " in "

/**
 * Hex color strings given to the default labels that getMatchingLabels builds for global types the
 * product lacks.
 */
private const val DEFAULT_BG_COLOR = "FFCD003A"
private const val DEFAULT_TEXT_COLOR = "FFFFFFFF"

/**
 * Shows the prefix before the typed text while the cursor maps back to it: with prefix "+1 ",
 * original offset 2 becomes 5, transformed 5 becomes 2, and any transformed offset inside the
 * prefix (0 to 2) becomes 0.
 */
fun PrefixFilter(number: AnnotatedString, prefix: String): TransformedText {
    return TransformedText(
        AnnotatedString(text = prefix + number.text),
        object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + prefix.length
            override fun transformedToOriginal(offset: Int) =
                if (offset <= prefix.length - 1) 0 else offset - prefix.length
        }
    )
}

/**
 * Returns null only when both lines are null or blank; otherwise a null line becomes "", so ("Main
 * St", null) gives ["Main St", ""].
 */
fun addressLinesToStringArray(firstLine: String?, secondLine: String?): Array<String>? {
    return if (!firstLine.isNullOrBlank() || !secondLine.isNullOrBlank()) {
        arrayOf(firstLine ?: "", secondLine ?: "")
    } else {
        null
    }
}

fun checkScreenReaderEnabled(context: Context): Boolean {
    return context.isScreenReaderOn()
}

/**
 * Each call installs a new listener with its own lastClickTime. The time is stored after action
 * runs, so the ignore window starts when the action finishes, not when the click arrived.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun getBoostFromConfig(
    itemType: String?,
    boostConfig: List<RCRaffleBoostItem?>?
): RCRaffleBoostItem? {
    // A null itemType also matches null entries and items whose type is null, because it?.type is
    // then null.
    return boostConfig?.firstOrNull { it?.type == itemType }
}

/**
 * Keeps the product's own labels whose type is in globalLabels, adds a default label for every
 * other global type, then sorts by sortOrder.
 */
fun getMatchingLabels(
    globalLabels: List<String>?,
    currentProductLabels: List<RCProductLabels>?
): List<RCProductLabels> {
    if (globalLabels.isNullOrEmpty()) return emptyList()

    val finalLabels = mutableListOf<RCProductLabels>()

    if (!currentProductLabels.isNullOrEmpty()) {
        currentProductLabels.forEach { currentLabel ->
            if (globalLabels.contains(currentLabel.type)) finalLabels.add(currentLabel)
        }
    }

    // Labels that the product does not define get a default look
    globalLabels.forEach { typeFromGlobal ->
        if (finalLabels.isEmpty() || finalLabels.none { it.type == typeFromGlobal }) {

            // Builds the title from the type, for example "new_arrival" becomes "NEW ARRIVAL".
            val upperCaseLabelName = typeFromGlobal.split("_").joinToString(" ") {
                it.uppercase()
            }

            finalLabels.add(
                RCProductLabels(
                    bgColor = DEFAULT_BG_COLOR,
                    sortOrder = Int.MAX_VALUE,
                    textColor = DEFAULT_TEXT_COLOR,
                    title = upperCaseLabelName,
                    type = typeFromGlobal
                )
            )
        }
    }

    // Default labels and labels with a null sortOrder both sort as Int.MAX_VALUE, and sortedBy is
    // stable, so they stay last in the order they were added.
    return finalLabels.sortedBy { it.sortOrder ?: Int.MAX_VALUE }
}

/**
 * A fragment-result key: [prefix] with a random suffix, kept in the fragment's arguments under
 * [argKey], so it stays the same when the fragment is recreated.
 */
fun Fragment.argumentResultKey(argKey: String, prefix: String): String {
    // requireArguments throws IllegalStateException when the fragment was created without an
    // arguments bundle.
    val args = requireArguments()
    return args.getString(argKey) ?: (prefix + UUID.randomUUID()).also { args.putString(argKey, it) }
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * On Android Q and later the row is inserted with IS_PENDING set to 1, filled, then set to 0 so
 * other apps see only a complete file; relativePath is used only there. Any fileExt other than
 * "png" is stored as image/jpeg, and the whole file is read into memory before writing.
 */
@SuppressLint("InlinedApi")
fun File.insertImageToMediaStore(
    relativePath: String,
    contentResolver: ContentResolver,
    fileExt: String
): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
        val fileType = if (fileExt == "png") fileExt else "jpeg"
        put(MediaStore.Images.Media.MIME_TYPE, "image/$fileType")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
    }

    val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    // A failed insert throws instead of returning null, while a failed write deletes the row and
    // returns null.
    val uri = contentResolver.insert(contentUri, values)
        ?: throw RuntimeException("MediaStore failed for some reason")

    contentResolver.openOutputStream(uri)?.use { os ->
        try {
            os.write(readBytes())
            os.close()
        } catch (io: Exception) {
            io.printStackTrace()
            contentResolver.delete(uri, null, null)
            return null
        }
    }

    // Clearing leaves only IS_PENDING in the update, so the name, type and path already stored are
    // not sent again.
    values.clear()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        contentResolver.update(uri, values, null, null)
    }
    return uri
}

/**
 * True only when accessibility is on and at least one enabled service gives spoken feedback.
 */
fun Context.isScreenReaderOn(): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return am.isEnabled && am.getEnabledAccessibilityServiceList(
        AccessibilityServiceInfo.FEEDBACK_SPOKEN
    ).isNotEmpty()
}

/**
 * The state starts as Closed and changes only after the first layout pass; the listener is removed
 * when the composable leaves or LocalView changes.
 */
@Composable
fun keyboardAsState(): State<Keyboard> {
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect().apply { view.getWindowVisibleDisplayFrame(this) }
            val screenHeight = view.rootView.height
            // Example: root height 2000 and visible bottom 1200 give 800, above 2000 × 0.15 = 300,
            // so the state is Opened.
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as open once it covers more than 15% of the screen
            keyboardState.value =
                if (keypadHeight > screenHeight * 0.15) Keyboard.Opened else Keyboard.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener) }
    }

    return keyboardState
}

/**
 * A null colorName returns the name unchanged, and a null productName returns "".
 */
fun productNameNoColor(productName: String?, colorName: String?): String {
    return when {
        colorName == null && productName != null -> productName

        // colorName is non-null here, because a null colorName with a non-null name is handled by
        // the first branch.
        productName != null && productName.contains(COLOR_SEPARATOR, true) -> {
            val separatorIndex = productName.indexOf(COLOR_SEPARATOR)

            val colorPart = if (separatorIndex == -1) productName
            else productName.substring(
                startIndex = separatorIndex + COLOR_SEPARATOR.length,
                endIndex = productName.length
            )

            // ("Runner in Black", "Black") gives "Runner"; ("Runner in Black/White", "Black")
            // leaves "/White", so the full name is kept.
            if (colorPart.replace(colorName ?: "", "").isBlank()) {
                productName.substringBefore(COLOR_SEPARATOR)
            } else productName
        }

        else -> productName?.replace(colorName ?: "", "") ?: ""
    }
}

/**
 * Returns the whole asset as text, or null if opening or reading throws; use closes the reader and
 * the stream under it.
 */
fun readJSONFromAsset(fileName: String, context: Context): String? {
    var json: String? = null
    try {
        val inputStream: InputStream = context.assets.open(fileName)
        json = inputStream.bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return json
}

fun setupPrivacyPolicy(view: TextView, privacyConfig: PrivacyConfig, baseActivity: BaseActivity, color: Int) {
    val message = SpannableStringBuilder("By creating account, I agree to ${privacyConfig.privacyName}\n")
    message.append("Privacy Policy")
    // The span covers the 14 characters of "Privacy Policy" just appended, so changing that text
    // means changing the 14.
    message.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            baseActivity.navigation.openInMobileBrowser(baseActivity,
                Uri.parse(privacyConfig.privacyPolicyLink))
        }
    }, message.length - 14, message.length, 0)
    message.append(" and ")

    message.append("Term and Conditions")
    // 19 is the length of "Term and Conditions"; the two must match.
    message.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            baseActivity.navigation.openInMobileBrowser(baseActivity,
                Uri.parse(privacyConfig.termOfUseLink))
        }
    }, message.length - 19, message.length, 0)
    // ClickableSpan gets no taps unless the TextView has LinkMovementMethod.
    view.movementMethod = LinkMovementMethod.getInstance()
    message.setSpan(ForegroundColorSpan(color), 32, message.length, 0)
    view.setText(message, TextView.BufferType.SPANNABLE)
}

fun showErrorSnackBarMessage(message: String, rootView: View) {
    val snackBar = Snackbar.make(
        rootView, message,
        Snackbar.LENGTH_LONG
    )
    val snackView: View = snackBar.view
    val insets = ViewCompat.getRootWindowInsets(rootView)

    // When root insets are available, system-bar margins keep the snackbar clear of the status and
    // navigation bars. The cast throws if the snackbar view's layout params are not
    // MarginLayoutParams.
    insets?.let {
        val stableInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        snackView.layoutParams = (snackView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = stableInsets.top
            bottomMargin = stableInsets.bottom
        }
    }

    snackView.setBackgroundColor(Color.parseColor("#e5bb01"))
    snackView.isClickable = false
    val textView =
        snackView.findViewById<View>(R.id.snackbar_text) as TextView
    textView.setTextColor(Color.BLACK)
    snackBar.show()
}

fun showKeyboard(view: View) {
    // On API 30 and later the insets controller is used, and nothing happens if the view has none.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        view.windowInsetsController?.show(WindowInsets.Type.ime())
    } else {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Same layout as showErrorSnackBarMessage; only the background color differs.
 */
fun showSuccessfullySnackBarMessage(message: String, rootView: View) {
    val snackBar = Snackbar.make(
        rootView, message,
        Snackbar.LENGTH_LONG
    )
    val snackView: View = snackBar.view
    val insets = ViewCompat.getRootWindowInsets(rootView)

    insets?.let {
        val stableInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        snackView.layoutParams = (snackView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = stableInsets.top
            bottomMargin = stableInsets.bottom
        }
    }

    snackView.setBackgroundColor(Color.parseColor("#8eb740"))
    snackView.isClickable = false
    val textView =
        snackView.findViewById<View>(R.id.snackbar_text) as TextView
    textView.setTextColor(Color.BLACK)
    snackBar.show()
}

/**
 * A cold flow that emits after initialDelay and then every period milliseconds until the collector
 * is cancelled. emit suspends until the collector has handled the value, so a slow collector
 * lengthens the gap: with 500 and 1000, emissions come at about 500 ms, then 1500 ms plus handling
 * time.
 */
fun tickerFlow(period: Long, initialDelay: Long = 0) = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}
