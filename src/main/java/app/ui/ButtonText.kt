/*
 * Offers a text-only button that puts the app's StyledText inside a Material 3 TextButton. Clicks
 * and the enabled flag go to the button, while text styling, truncation and the disabled color go
 * to the text.
 */
package app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.ui.text.StyledText
import theme.typography.OATextStyle

@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    style: OATextStyle,
    textAlign: TextAlign? = null,
    enabled: Boolean = true,
    // Falls back to the regular text color when not given
    disabledColor: Color = color,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    decoration: TextDecoration? = null,
    onClick: () -> Unit
) {
    // Resolves to the imported material3 TextButton, not to this function, since no text, color or
    // style arguments are passed.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        StyledText(
            text,
            modifier,
            color,
            style,
            textAlign,
            enabled,
            disabledColor,
            overflow,
            maxLines,
            textDecoration = decoration
        )
    }
}
