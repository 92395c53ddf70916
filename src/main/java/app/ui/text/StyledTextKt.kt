/*
 * Renders a string through Compose Text, applying the style's all-caps flag, tinting web
 * addresses, choosing between two colours and dimming the result when disabled.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import theme.typography.OATextStyle

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    style: OATextStyle,
    textAlign: TextAlign? = null,
    usePrimaryColor : Boolean = true,
    secondaryColor : Color = color,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    enabled: Boolean = true,
    linkColor: Color = color
) {
    // Apply uppercase if needed
    val displayText = if (style.isAllCaps) text.uppercase() else text

    // Web addresses in the text are drawn in linkColor; a disabled text is drawn at
    // DISABLED_ALPHA.
    val annotatedText = buildAnnotatedString {
        append(displayText)
        // Matching runs on displayText rather than text because uppercasing can change the length,
        // which would shift the span offsets.
        val matcher = android.util.Patterns.WEB_URL.matcher(displayText)
        while (matcher.find()) {
            addStyle(SpanStyle(color = linkColor), matcher.start(), matcher.end())
        }
    }
    // With the defaults, secondaryColor equals color, so usePrimaryColor only matters when a
    // different secondary colour is passed.
    val textColor = if (usePrimaryColor) color else secondaryColor
    // Disabling replaces the alpha rather than scaling it, so an opaque and a half-transparent
    // colour both end at 0.38 opacity, and the explicit colour and weight given here override
    // those in style.style.
    Text(
        text = annotatedText,
        modifier = modifier,
        color = if (enabled) textColor else textColor.copy(alpha = DISABLED_ALPHA),
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        style = style.style,
        maxLines = maxLines
    )
}

private const val DISABLED_ALPHA = 0.38f
