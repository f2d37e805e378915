package theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Brand and name lines of the catalog product cells, cut with an ellipsis at maxLines. */
@Composable
fun LabelText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) = Text(text = text, modifier = modifier, fontSize = fontSize, color = color, textAlign = textAlign,
    maxLines = maxLines, minLines = minLines, overflow = TextOverflow.Ellipsis)

/** A bold notice in place of the price, such as "SEE CART FOR PRICE". */
@Composable
fun NoticeText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) = Text(text = text, modifier = modifier, fontSize = fontSize, color = color, textAlign = textAlign,
    fontWeight = FontWeight.Bold)

/** A price of a catalog cell; the old price is drawn struck through. */
@Composable
fun PriceText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null
) = Text(text = text, modifier = modifier, fontSize = fontSize, color = color, textDecoration = textDecoration,
    fontWeight = FontWeight.Bold)
