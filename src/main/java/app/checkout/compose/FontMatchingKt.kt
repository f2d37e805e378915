/*
 * Holds an Int hash mixer and a helper that, for a Typeface fallback, uses mask bits to decide
 * whether to synthesize weight and style, then builds the adjusted typeface.
 */
package app.checkout.compose

import N1.B_2
import N1.t_2
import android.graphics.Typeface
import android.os.Build

// Scrambles the hash code with the MurmurHash3 mixing constants.
fun mixHash(hash: Any?): Int {
    // A null hash maps to 0, and 0 stays 0 through both multiplies and the rotate. Multiplication
    // wraps on Int overflow.
    var h = (hash?.hashCode() ?: 0) * -0x3361d2af
    h = h.rotateLeft(15)
    h *= 0x1b873593
    return h
}

// Fakes bold and/or italic on the typeface when the font does not provide the requested weight or style.
fun resolveFallbackTypeface(
    fallbackValueMask: Int,
    fallbackValue: Any?,
    requestWeight: B_2,
    targetWeight: t_2,
    requestStyle: Int
): Any? {
    if (!(fallbackValue is Typeface)) return fallbackValue
    var shouldSynthesizeWeight = false
    // Bit 1 of the mask gates weight synthesis and bit 2 gates style synthesis. With mask 0,
    // neither runs and fallbackValue comes back unchanged.
    if ((fallbackValueMask and 1) != 0 && requestWeight.b != targetWeight) {
        val threshold = t_2.v
        shouldSynthesizeWeight = targetWeight.a(threshold) >= 0 && requestWeight.b.d < threshold.d
    }
    var shouldSynthesizeStyle = false
    if ((fallbackValueMask and 2) != 0 && requestStyle != requestWeight.c) {
        shouldSynthesizeStyle = true
    }
    if (!shouldSynthesizeStyle && !shouldSynthesizeWeight) return fallbackValue
    if (Build.VERSION.SDK_INT >= 28) {
        val weight = if (shouldSynthesizeWeight) targetWeight.d else requestWeight.b.d
        val italic = if (shouldSynthesizeStyle) requestStyle == 1 else requestWeight.c == 1
        return A2.f_2.a(fallbackValue, weight, italic)
    }
    // Below API 28, Typeface.create takes only style flags, so weight synthesis becomes plain BOLD
    // whatever targetWeight is. Needing both weight and italic gives BOLD_ITALIC, weight alone
    // gives BOLD.
    val shouldSynthesizeItalic = shouldSynthesizeStyle && requestStyle == 1
    val style = if (shouldSynthesizeWeight && shouldSynthesizeItalic) Typeface.BOLD_ITALIC
    else if (shouldSynthesizeWeight) Typeface.BOLD
    else if (shouldSynthesizeItalic) Typeface.ITALIC
    else Typeface.NORMAL
    return Typeface.create(fallbackValue as Typeface, style)
}
