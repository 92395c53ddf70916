/*
 * Pairs a Compose TextStyle with an all-caps flag and yields copies that carry a given text
 * direction.
 */
package theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection

data class OATextStyle(
    val style: TextStyle,
    val isAllCaps: Boolean
) {

    fun withContentDirection(): OATextStyle {
        return withTextDirection(TextDirection.Content)
    }

    fun withTextDirection(textDirection: TextDirection?): OATextStyle {
        // A null direction or one equal to the current direction returns this same instance, so no
        // copy is made.
        return if (style.textDirection != textDirection && textDirection != null) {
            copy(style = style.copy(textDirection = textDirection))
        } else {
            this
        }
    }
}
