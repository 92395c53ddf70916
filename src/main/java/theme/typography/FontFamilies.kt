/*
 * Builds three single-font Compose families once from the font provider's resource ids, with bold
 * using bookFontRes and medium using defaultFontRes, exposed through read-only getters.
 */
package theme.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.progress.SubaruFontProvider as FontProvider

object FontFamilies {

    private val regular = FontFamily(Font(FontProvider().regularFontRes))
    private val medium = FontFamily(Font(FontProvider().defaultFontRes))
    private val bold = FontFamily(Font(FontProvider().bookFontRes))

    val boldFontFamily get() = bold
    val regularFontFamily get() = regular
    val mediumFontFamily get() = medium
}
