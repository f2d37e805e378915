package app.checkout.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

/** The app's Compose theme: Material 3 colors following the system dark setting unless forced. */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content
    )
}

/** Font family of headlines, labels and buttons. */
val primaryFontFamily: FontFamily = FontFamily.SansSerif

/** Font family of body and caption texts. */
val secondaryFontFamily: FontFamily = FontFamily.Default

object AppFonts {
    val primary: FontFamily = primaryFontFamily
    val secondary: FontFamily = secondaryFontFamily
}
