/*
 * Wraps Material 3 Text so each composable fixes a font weight and either primaryFontFamily or
 * secondaryFontFamily, and leaves size, color, alignment and line limits to the caller. StyledText
 * and PaddedText go through TextBlock, so a change to TextBlock's weight, family or overflow also
 * changes them. HtmlText and HtmlTextBlock build a TextStyle and hand it to SimpleHtmlCompose
 * instead of Text. The only outside value read is the theme's primary color in PaddedText, taken
 * at composition.
 */
package app.checkout.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose
import app.checkout.compose.primaryFontFamily
import app.checkout.compose.secondaryFontFamily

/**
 * Centers a 16sp TextBlock in a Box that takes the caller's modifier, so it inherits TextBlock's
 * Normal weight, secondary family and Ellipsis overflow; with the default maxLines of
 * Int.MAX_VALUE there is no line limit.
 */
@Composable
fun StyledText(
    modifier: Modifier,
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    color: Color
) {
    // The Box centers the text only when the caller's modifier makes the box larger than the text.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        TextBlock(
            text = text,
            fontSize = 16.sp,
            color = color,
            textAlign = TextAlign.Center,
            maxLines = maxLines
        )
    }
}

/**
 * Draws a rounded, full-width strip at least 30dp tall with the label inset 10dp from the start;
 * the default label color is black at 40% alpha.
 */
@Composable
fun LabelText(
    modifier: Modifier,
    label: String,
    // Not used when drawing the label.
    foregroundColor: Color,
    backgroundColor: Color,
    labelColor: Color = Color.Black.copy(alpha = 0.4f),
    style: TextStyle
) {
    // The caller's modifier comes first and the size rules follow, so the background is painted
    // over the full width and at least 30dp, with 8dp corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 30.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
    ) {
        // CenterStart keeps the label vertically centered when a caller's modifier makes the strip
        // taller than 30dp.
        Text(
            text = label,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 10.dp),
            color = labelColor,
            style = style
        )
    }
}

@Composable
fun PaddedText(
    modifier: Modifier,
    text: String,
    fontSize: TextUnit,
    padding: Dp,
    shape: Shape
) {
    // One theme color serves as both the border and the text color, so the two always match and
    // follow the theme when it changes.
    val borderColor = MaterialTheme.colorScheme.primary
    Box(
        modifier = modifier.border(1.dp, borderColor, shape),
        contentAlignment = Alignment.Center
    ) {
        // The padding sits on the text inside the bordered Box, so it is the gap between the
        // border and the text; maxLines = 1 with TextBlock's Ellipsis overflow cuts longer text to
        // one line ending in an ellipsis.
        TextBlock(
            modifier = Modifier.padding(padding),
            text = text,
            fontSize = fontSize,
            color = borderColor,
            maxLines = 1
        )
    }
}

/**
 * ExtraBold text in the primary family; unlike most of its neighbours it defaults to Clip
 * overflow, so cut-off text ends without an ellipsis.
 */
@Composable
fun ConfigurableText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    lineHeight: TextUnit = fontSize,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // lineHeight defaults to fontSize, so a 14.sp call gets 14sp lines, tighter than the font's
    // natural spacing.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = primaryFontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Bold text in the primary family that also takes a whole TextStyle; the explicit weight, family,
 * size and color override the matching fields of style.
 */
@Composable
fun FontStyledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    textDecoration: TextDecoration? = null,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    lineHeight: TextUnit = fontSize
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = primaryFontFamily,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

/**
 * Bold primary-family text rendered through SimpleHtmlCompose, which receives onLinkClick as its
 * link callback; by default a click does nothing.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    textAlign: TextAlign? = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: (String) -> Unit = {}
) {
    // The elvis maps a null textAlign to Unspecified, so passing null behaves like leaving the
    // default.
    val style = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = primaryFontFamily,
        textAlign = textAlign ?: TextAlign.Unspecified
    )
    // The third argument is a SpanStyle that keeps the text color and adds an underline.
    SimpleHtmlCompose(
        modifier,
        text,
        SpanStyle(color = color, textDecoration = TextDecoration.Underline),
        maxLines = maxLines,
        style = style,
        onLinkClicked = onLinkClick
    )
}

/**
 * SemiBold text in the primary family, with style available for anything the explicit parameters
 * leave out.
 */
@Composable
fun TextWithSpanStyle(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    minLines: Int = 1,
    lineHeight: TextUnit = fontSize
) {
    // A null textDecoration sets no decoration of its own, so any decoration in style still
    // applies.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = primaryFontFamily,
        textDecoration = null,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

/**
 * Italic, Normal-weight text in the primary family; every parameter but overflow must be supplied,
 * and overflow defaults to Ellipsis.
 */
@Composable
fun CenteredText(
    modifier: Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    maxLines: Int,
    lineHeight: TextUnit,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // With textAlign null, alignment comes from the text style in effect rather than from this
    // call.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = FontStyle.Italic,
        fontWeight = FontWeight.Normal,
        fontFamily = primaryFontFamily,
        textAlign = null,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Medium-weight text in the primary family with no overflow setting, so text past maxLines is
 * clipped by Text's default.
 */
@Composable
fun HeadlineText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = fontSize
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = primaryFontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines
    )
}

/**
 * Normal-weight primary-family text with no alignment parameter; alignment always comes from the
 * ambient text style.
 */
@Composable
fun SubtitleText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = fontSize
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = primaryFontFamily,
        textAlign = null,
        lineHeight = lineHeight,
        maxLines = maxLines
    )
}

/**
 * Bold text in the secondary family; lineHeight defaults to a fixed 16.sp instead of following
 * fontSize, so a 24.sp call that leaves lineHeight unset gets lines shorter than the glyphs.
 */
@Composable
fun TitleText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 16.sp,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = secondaryFontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines
    )
}

/**
 * Light-weight text in the secondary family, with lineHeight following fontSize unless set.
 */
@Composable
fun CaptionText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = fontSize,
    textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Light,
        fontFamily = secondaryFontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines
    )
}

/**
 * Medium-weight secondary-family text defaulting to 20sp with Ellipsis overflow; letterSpacing
 * left as Unspecified keeps the font's own spacing.
 */
@Composable
fun BodyText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 20.sp,
    color: Color,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = fontSize,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Medium,
        fontFamily = secondaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Normal-weight secondary-family text with Ellipsis overflow; StyledText and PaddedText render
 * through it, so changes here reach them too.
 */
@Composable
fun TextBlock(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    lineHeight: TextUnit = fontSize,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        fontFamily = secondaryFontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Normal-weight secondary-family counterpart of HtmlText; it omits the SpanStyle argument, so
 * SimpleHtmlCompose uses that parameter's default.
 */
@Composable
fun HtmlTextBlock(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    textAlign: TextAlign? = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: (String) -> Unit = {}
) {
    SimpleHtmlCompose(
        modifier,
        text,
        maxLines = maxLines,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = secondaryFontFamily,
            textAlign = textAlign ?: TextAlign.Unspecified
        ),
        onLinkClicked = onLinkClick
    )
}

/** A whole number of sp, as the kit's texts take their sizes. */
fun spSize(value: Int): TextUnit = value.sp
