package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import theme.typography.OATextStyle

/**
 * secondaryColor defaults to color, so usePrimaryColor = false only changes the colour when a
 * secondaryColor is also passed.
 */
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
    textDecoration: TextDecoration? = null
) {
    // Apply uppercase if needed
    val displayText = if (style.isAllCaps) text.uppercase() else text

    // Non-null fontWeight, textDecoration and textAlign override the matching values in
    // style.style.
    Text(
        text = displayText,
        modifier = modifier,
        color = if (usePrimaryColor) color else secondaryColor,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        style = style.style,
        maxLines = maxLines
    )
}
