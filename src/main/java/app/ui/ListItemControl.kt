/*
 * Lists, as a sealed set, the controls a list item can carry: objects with no data, such as
 * Spacer, Loader and Arrow, and data variants for a tinted icon, a radio, a toggle, and a toggle
 * paired with a loading flag. Each interactive variant holds its state plus a nullable callback.
 */
package app.ui

import androidx.compose.ui.graphics.Color

sealed interface ListItemControl {

    object Placeholder : ListItemControl

    object Header2 : ListItemControl

    object Spacer : ListItemControl

    object Loader : ListItemControl

    object Arrow : ListItemControl

    data class Icon(
        val id: Int,
        val tint: Color?,
    ) : ListItemControl

    data class Radio(
        val selected: Boolean,
        val onClick: (() -> Unit)?,
    ) : ListItemControl

    data class Toggle(
        val checked: Boolean,
        val onCheckedChange: ((Boolean) -> Unit)?,
    ) : ListItemControl

    data class EndLoaderToggle(
        val loading: Boolean,
        val checked: Boolean,
        val onCheckedChange: ((Boolean) -> Unit)?,
    ) : ListItemControl
}
