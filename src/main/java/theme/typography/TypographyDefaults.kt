/*
 * Supplies a default OATextStyle for each typography slot, built from the shared FontFamilies with
 * fixed sp sizes and line heights. Each value is open, so a subclass can replace any one of them,
 * and the class is abstract, so a concrete subclass is needed to reach them. Every style uses
 * proportional line-height alignment with no trimming and leaves all caps off; only hyperLinkBody
 * adds a decoration.
 */
package theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

abstract class TypographyDefaults {

    /**
     * Same 18 sp size and 24 sp line height as title1, but with the medium family instead of the
     * regular one.
     */
    open val title1Regular = OATextStyle(
        style = TextStyle(
            fontSize = 18.sp,
            fontFamily = FontFamilies.mediumFontFamily,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Proportional alignment splits the 6 sp of extra leading (24 minus 18) above and below the
     * glyphs by the font's ascent and descent; Trim.None keeps it on the first and last lines.
     */
    open val title1 = OATextStyle(
        style = TextStyle(
            fontSize = 18.sp,
            fontFamily = FontFamilies.regularFontFamily,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Bold family at 24 sp on a 30 sp line.
     */
    open val title2 = OATextStyle(
        style = TextStyle(
            fontSize = 24.sp,
            fontFamily = FontFamilies.boldFontFamily,
            lineHeight = 30.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Regular family at 30 sp on a 38 sp line.
     */
    open val title3 = OATextStyle(
        style = TextStyle(
            fontSize = 30.sp,
            fontFamily = FontFamilies.regularFontFamily,
            lineHeight = 38.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Largest style: 64 sp text on a 72 sp line, leaving 8 sp of leading.
     */
    open val title4 = OATextStyle(
        style = TextStyle(
            fontSize = 64.sp,
            fontFamily = FontFamilies.regularFontFamily,
            lineHeight = 72.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Regular family at 16 sp on a 24 sp line.
     */
    open val callout = OATextStyle(
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamilies.regularFontFamily,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Holds the same values as callout but is a separate instance, so a subclass can override one
     * without the other.
     */
    open val textLink = OATextStyle(
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamilies.regularFontFamily,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Differs from callout only in using the bold family.
     */
    open val body = OATextStyle(
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamilies.boldFontFamily,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Bold family at 14 sp on an 18 sp line.
     */
    open val caption = OATextStyle(
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = FontFamilies.boldFontFamily,
            lineHeight = 18.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * Smallest style: 12 sp text on a 16 sp line.
     */
    open val footnote = OATextStyle(
        style = TextStyle(
            fontSize = 12.sp,
            fontFamily = FontFamilies.regularFontFamily,
            lineHeight = 16.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )

    /**
     * The only style with a text decoration, underlining medium-family text at 16 sp on a 24 sp
     * line.
     */
    open val hyperLinkBody = OATextStyle(
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamilies.mediumFontFamily,
            textDecoration = TextDecoration.Underline,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                alignment = LineHeightStyle.Alignment.Proportional,
                trim = LineHeightStyle.Trim.None,
            ),
        ),
        isAllCaps = false,
    )
}
