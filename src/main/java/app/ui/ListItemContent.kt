/*
 * Describes, as a closed set of variants, what a list item can show: a separator, a small or large
 * icon with optional tint, a checkbox holding its state and a nullable change callback, or plain
 * text.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

sealed interface ListItemContent {

    object Separator : ListItemContent

    data class SmallIcon(
        @DrawableRes
        val id: Int,
        val tint: Color? = null,
    ) : ListItemContent

    data class LargeIcon(
        val id: Int,
        val tint: Color?,
    ) : ListItemContent

    data class Checkbox(
        val checked: Boolean,
        val onCheckedChange: ((Boolean) -> Unit)?,
    ) : ListItemContent

    data class Text(val text: String) : ListItemContent
}
