package com.seldetra.core.android.common.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Text in the regular weight of the product page. */
@Composable
fun TextRegular(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null
) = Text(text = text, modifier = modifier, fontSize = fontSize, letterSpacing = letterSpacing,
    fontFamily = fontFamily, fontWeight = FontWeight.Normal)

/** Text in the bold weight of the product page. */
@Composable
fun TextBold(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null
) = Text(text = text, modifier = modifier, fontSize = fontSize, letterSpacing = letterSpacing,
    fontFamily = fontFamily, fontWeight = FontWeight.Bold)

/** Text in the light weight of the product page. */
@Composable
fun TextLight(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null
) = Text(text = text, modifier = modifier, fontSize = fontSize, letterSpacing = letterSpacing,
    fontFamily = fontFamily, fontWeight = FontWeight.Light)
