/*
 * Turns HTML strings into displayable Compose text and routes link taps to a caller-supplied
 * callback. HtmlTextExtended picks one of two paths: content containing "img src" goes to a
 * platform TextView through Html.fromHtml with CoilImageGetter, and everything else goes through
 * processHtmlElements, which cuts headings, p and strong blocks into styled paragraphs and hands
 * the text between them to AnnotatedString.fromHtml. The Jsoup helpers prepareHtmlForAndroid and
 * addBulletsToHtml rewrite raw HTML strings and return the body's inner HTML. The Spanned
 * extensions bridge platform spans to Compose: withLinksTo redirects URLSpan clicks, and
 * toAnnotatedString copies span styling into an AnnotatedString.
 */
package com.seldetra.core.android.utils.composeUtils

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R
import com.seldetra.core.android.utils.CoilImageGetter
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

/**
 * Applied by toAnnotatedString over SunbitApplyLinkSpan ranges; its color value is the same one
 * styleElement writes into a font tag, so both rendering paths show these links alike.
 */
val sunbitApplyLinkStyle = SpanStyle(
    color = Color(0xFF575757),
    fontWeight = FontWeight.Bold
)

fun removeStyleTagsFromHtml(htmlText: String): String {
    // (?s) lets the dot cross newlines and the lazy .*? ends at the nearest closing tag, so
    // "a<style>x</style>b<style>y</style>c" becomes "abc"; only a bare lowercase <style> with no
    // attributes matches.
    val styleTagRegex = Regex("(?s)<style>.*?</style>")
    return htmlText.replace(styleTagRegex, "")
}

@Composable
fun SimpleHtmlCompose(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline
    ),
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    onLinkClicked: (String) -> Unit = {}
) {

    // Link ranges are drawn with textStyle, and a tap hands the link's URL string to
    // onLinkClicked.
    val annotatedString = AnnotatedString.fromHtml(
        htmlString = text,
        linkStyles = TextLinkStyles(style = textStyle),
        linkInteractionListener = LinkInteractionListener { link ->
            onLinkClicked((link as LinkAnnotation.Url).url)
        }
    )
    Text(
        modifier = modifier,
        text = annotatedString,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun HtmlTextExtended(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 16.sp,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = TextAlign.Left,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClicked: (String) -> Unit = {},
    fontWeight: FontWeight? = FontWeight.Normal,
    fontFamily: FontFamily? = FontFamily.Default,
) {

    val fontSizePrefix = "font-size:"
    // Reads the first "font-size:" up to the next "px": "font-size:18px" gives 18.sp, while
    // "font-size: 18px" or "14.5px" fail toIntOrNull and fall back to fontSize; the startIndex
    // check keeps a missing prefix from searching "px" from the start.
    val parsedFontSize = text.indexOf(fontSizePrefix).let { fontSizeIndex ->
        val startIndex = if (fontSizeIndex == -1) -1 else fontSizeIndex + fontSizePrefix.length
        val endIndex = text.indexOf("px", startIndex)
        if (startIndex != -1 && endIndex != -1) {
            val substring = text.substring(startIndex, endIndex)
            substring.toIntOrNull()?.sp ?: fontSize
        } else {
            fontSize
        }
    }
    // Check if content has images
    val hasImages = text.contains("img src")
    val hasPTags = text.contains("<p>")
    if (hasImages) {
        // Render content with images in a TextView
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    // The TextView's color comes from the resource, not from the color parameter,
                    // which only the Compose path uses; update reruns on recomposition and
                    // replaces the text, with withLinksTo redirecting link taps to onLinkClicked.
                    setTextColor(context.getColor(R.color.black))
                    // Without a LinkMovementMethod the TextView does not dispatch taps to
                    // URLSpan.onClick, so the replaced spans would never call onLinkClicked.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = modifier,
            update = { textView ->
                textView.text =
                    Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT, CoilImageGetter(textView), null)
                        .withLinksTo(onLinkClicked)
            }
        )
    } else {
        // Newlines become explicit breaks because fromHtml collapses whitespace; bare <p> and
        // every </p> are stripped, so such paragraphs reach processHtmlElements as plain text
        // rather than p matches.
        val processedText = processHtmlElements(
            text = text
                .replace("\n", "<br />")
                .replace("<p>", "")
                .replace("</p>", ""),
            color = color,
            onLinkClicked = onLinkClicked
        )

        val hasUrlAnnotation = processedText.getStringAnnotations(
            start = 0,
            end = processedText.length - 1
        ).any { it.tag == "url" }
        val textLayoutState = remember {
            mutableStateOf<TextLayoutResult?>(null)
        }
        val urls = remember(processedText) {
            processedText.getStringAnnotations(
                tag = "url",
                start = 0,
                end = processedText.lastIndex
            )
        }
        // A null alignment falls back to Start for both the Text argument and the style.
        val textAlignStyle = textAlign ?: TextAlign.Start
        // The explicit fontSize argument below overrides this style's size, but lineHeight stays
        // tied to the fontSize parameter: with 16.sp and "font-size:24px" in the HTML, glyphs are
        // 24sp on 16sp line height.
        val textStyle = TextStyle.Default.copy(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight ?: FontWeight.Normal,
            fontFamily = fontFamily ?: FontFamily.Default,
            textAlign = textAlignStyle,
            lineHeight = fontSize,
        )
        // For simple text content, use the existing text composable
        Text(
            modifier = modifier,
            text = processedText,
            color = color,
            fontSize = parsedFontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlignStyle,
            maxLines = maxLines,
            onTextLayout = remember {
                { layoutResult: TextLayoutResult ->
                    textLayoutState.value = layoutResult
                    Unit
                }
            },
            style = textStyle
        )
    }
}

fun prepareHtmlForAndroid(html: String): String {
    val doc: Document = Jsoup.parse(html)
    val allElements = doc.allElements
    // allElements includes html, head and body as well as the content elements.
    for (element in allElements) {
        // Must run before the class attribute is removed below, because styleElement decides by
        // class.
        styleElement(element)
        if (element.tagName() == "style" || element.tagName() == "script") {
            // empty() keeps the tag but drops its children, so style rules and script bodies never
            // reach the text output.
            element.empty() // Remove style and script tags content
        } else {
            // Remove class and id attributes
            element.removeAttr("class")
            element.removeAttr("id")
            element.removeAttr("width")
            element.removeAttr("height")
        }
    }
    // Only the body's inner markup is returned, without the html and body wrappers Jsoup adds.
    return doc.body().html()
}

// Wraps the content of sunbit apply links in the link's color, bold and underline
private fun styleElement(element: Element) {
    if (element.hasClass("sunbit-apply-link")) {
        // Rebuilds the children from markup, wrapping the existing inner HTML in font, bold and
        // underline tags.
        element.html("<font color=\"#575757\"><b><u>${element.html()}</u></b></font>")
    }
}

fun processHtmlElements(
    text: String,
    color: Color = Color.Unspecified,
    onLinkClicked: (String) -> Unit = {}
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // Group 1 is the tag, group 2 a style attribute only when it directly follows the tag name,
    // group 3 the content; the \1 backreference requires a matching close tag, and the lazy
    // content stops at its first occurrence, so nested same-name tags end early.
    val elementRegex = Regex("""<(h[1-5]|p|strong)\s*(?:style="([^"]*)")?[^>]*>(.*?)</\1>""", 
                           RegexOption.DOT_MATCHES_ALL)
    
    // End offset of the previous match; the text between matches is parsed with only link styling.
    var lastIndex = 0
    
    // Used only as the link style for the fromHtml calls, so links take the color parameter plus
    // an underline.
    val baseSpanStyle = SpanStyle(
        color = color,
        fontStyle = FontStyle.Normal,
        textDecoration = TextDecoration.Underline,
    )

    elementRegex.findAll(text).forEach { match ->
        val elementType = match.groupValues[1]
        val elementStyles = match.groupValues[2]
        val content = match.groupValues[3]
        val matchStart = match.range.first
        // range.last is inclusive, so one is added to get the exclusive end that substring and
        // lastIndex expect.
        val matchEnd = match.range.last + 1
        
        // Add text before this element
        val beforeText = text.substring(lastIndex, matchStart)
        builder.append(
            AnnotatedString.fromHtml(
                beforeText,
                linkStyles = TextLinkStyles(style = baseSpanStyle),
                linkInteractionListener = LinkInteractionListener { link ->
                    onLinkClicked((link as LinkAnnotation.Url).url)
                }
            )
        )
        
        // Create paragraph style based on element type and inline styles
        var spanStyle = SpanStyle()
        var paragraphStyle = ParagraphStyle()
        
        // Headings map h1 to 24sp on 26sp lines down to 16sp on 18sp for h5, all bold; p gets no
        // span style and only its alignment below.
        when {
            elementType.startsWith("h") -> {
                val (fontSize, lineHeight) = when (elementType) {
                    "h1" -> 24.sp to 26.sp
                    "h2" -> 22.sp to 24.sp
                    "h3" -> 20.sp to 22.sp
                    "h4" -> 18.sp to 20.sp
                    else -> 16.sp to 18.sp
                }
                spanStyle = spanStyle.copy(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold
                )
                paragraphStyle = paragraphStyle.copy(lineHeight = lineHeight)
            }
            
            elementType == "strong" -> {
                spanStyle = spanStyle.copy(fontWeight = FontWeight.Bold)
            }
        }
        
        // Extract text-align from inline styles if present
        if (elementStyles.isNotEmpty()) {
            // An empty group 2 means no style attribute was captured, leaving the paragraph at
            // default alignment.
            extractTextAlign(elementStyles)?.let { align ->
                paragraphStyle = paragraphStyle.copy(textAlign = align)
            }
        }
        
        // Process paragraph: apply span and paragraph styles, then parse HTML
        builder.pushStyle(spanStyle)
        // A ParagraphStyle makes the block its own paragraph in Compose, giving the line breaks
        // around it that the HTML block tag implied.
        builder.pushStyle(paragraphStyle)
        
        // Parse HTML content within the paragraph for bold, underline, etc.
        val parsedContent = AnnotatedString.fromHtml(
            content,
            linkStyles = TextLinkStyles(style = baseSpanStyle),
            linkInteractionListener = LinkInteractionListener { link ->
                onLinkClicked((link as LinkAnnotation.Url).url)
            }
        )
        builder.append(parsedContent)
        // pop removes the most recently pushed style, so the paragraph style goes first and then
        // the span style, matching the push order in reverse.
        builder.pop()
        builder.pop()
        
        lastIndex = matchEnd
    }
    
    // Add remaining text after all elements
    val remainingText = text.substring(lastIndex)
    // Everything after the last match, or the whole text when nothing matched, still passes
    // through fromHtml so inline tags and links outside blocks are kept.
    builder.append(
        AnnotatedString.fromHtml(
            remainingText,
            linkStyles = TextLinkStyles(style = baseSpanStyle),
            linkInteractionListener = LinkInteractionListener { link ->
                onLinkClicked((link as LinkAnnotation.Url).url)
            }
        )
    )
    
    return builder.toAnnotatedString()
}

fun addBulletsToHtml(html: String): String {
    val document: Document = Jsoup.parse(html)
    // "ul li" is a descendant selector, so items of an ol nested inside a ul also get a bullet.
    val listItems = document.select("ul li")
    
    // The entities are parsed by Jsoup into non-breaking spaces around a bullet character at the
    // start of each item.
    listItems.forEach { li ->
        li.prepend("&nbsp;&bull;&nbsp;&nbsp;&nbsp;&nbsp;")
    }
    
    return document.body().html()
}

fun extractTextAlign(style: String): TextAlign? {
    // \w+ stops at the first non-word character, so "text-align: center;" yields "center"; only
    // the first declaration is read.
    val pattern = Regex("""text-align:\s*(\w+)""")
    val match = pattern.find(style)
    // Values are lowercased before matching; anything else, such as "start", returns null and
    // callers keep their default.
    return when (match?.groupValues?.get(1)?.lowercase()) {
        "left" -> TextAlign.Left
        "center" -> TextAlign.Center
        "right" -> TextAlign.Right
        "justify" -> TextAlign.Justify
        else -> null
    }
}

/** A copy of this text whose links, when tapped, go to [onLinkClicked] with their URL. */
fun Spanned.withLinksTo(onLinkClicked: (String) -> Unit): Spanned = SpannableStringBuilder(this).apply {
    // Working on a SpannableStringBuilder copy leaves the receiver's spans untouched.
    getSpans(0, length, URLSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        // The old span is removed first so only the replacement, at the same range and flags,
        // remains to handle the tap.
        removeSpan(span)
        setSpan(object : URLSpan(span.url) {
            override fun onClick(widget: View) {
                onLinkClicked(url)
            }
        }, start, end, flags)
    }
}

/**
 * Extension function to convert Spanned to AnnotatedString with URL support
 */
fun Spanned.toAnnotatedString(
    // Define the span style for clickable URLs
    urlSpanStyle: SpanStyle = SpanStyle(
        color = Color.Blue, // Default URL color
        textDecoration = TextDecoration.Underline
    ),
    // Optional: Map specific colors
    colorMapping: Map<Color, Color> = emptyMap()
): AnnotatedString = buildAnnotatedString {

    // Append the text content
    append(this.toString())

    // 1. Handle URLSpan - Extract URLs and create clickable links
    getSpans(0, length, URLSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        // Offsets carry over unchanged because the plain text was appended verbatim; each URL
        // range gets the style plus a "url" string annotation holding its address.
        val end = getSpanEnd(span)

        // Add the URL style
        addStyle(urlSpanStyle, start, end)

        // Add annotation to store the URL
        addStringAnnotation(
            tag = "url",
            annotation = span.url,
            start = start,
            end = end
        )
    }

    // 2. Handle ForegroundColorSpan
    getSpans(0, length, ForegroundColorSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // Get the color from the span
        val spanColor = Color(span.foregroundColor)

        // Apply color (with optional mapping)
        val mappedColor = colorMapping[spanColor] ?: spanColor

        // colorMapping is an exact Color lookup; unmapped colors are applied as they are.
        addStyle(
            style = SpanStyle(color =  mappedColor),
            start = start,
            end = end
        )
    }

    // 3. Handle StyleSpan (bold, italic, bold-italic)
    getSpans(0, length, StyleSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // Only bold, italic and bold-italic add a style; any other StyleSpan value adds nothing.
        when (span.style) {
            Typeface.BOLD -> {
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = start,
                    end = end
                )
            }
            Typeface.ITALIC -> {
                addStyle(
                    style = SpanStyle(fontStyle = FontStyle.Italic),
                    start = start,
                    end = end
                )
            }
            Typeface.BOLD_ITALIC -> {
                addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start = start,
                    end = end
                )
            }
        }
    }

    // 4. Handle UnderlineSpan (separate from URL underline)
    getSpans(0, length, UnderlineSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = start,
            end = end
        )
    }

    // 5. Handle StrikethroughSpan
    getSpans(0, length, StrikethroughSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.LineThrough),
            start = start,
            end = end
        )
    }

    // 6. Handle SunbitApplyLinkSpan
    getSpans(0, length, SunbitApplyLinkSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // Ranges of SunbitApplyLinkSpan get the file's top-level link style.
        addStyle(
            style = sunbitApplyLinkStyle,
            start = start,
            end = end
        )
    }
}
