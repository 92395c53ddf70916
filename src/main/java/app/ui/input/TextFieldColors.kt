/*
 * Defines the fixed color sets a text field uses for its underline, helper text and label. The
 * class is sealed, so callers choose between DefaultColors and ErrorColors.
 */
package app.ui.input

import androidx.compose.ui.graphics.Color
import ui.theme.ColorPalette

sealed class TextFieldColors(
    val lineColor: Color,
    val helperTextColor: Color,
    val labelTextColor: Color
) {
    data object DefaultColors : TextFieldColors(
        lineColor = ColorPalette.outlineTone,
        helperTextColor = ColorPalette.outlineTone,
        labelTextColor = ColorPalette.outlineTone,
    ) {
        /**
         * Overrides the data object's generated name, so it prints as Default instead of
         * DefaultColors.
         */
        override fun toString(): String = "Default"
    }

    /**
     * Line and helper text take the error color, while the label keeps the DefaultColors tone.
     */
    data object ErrorColors : TextFieldColors(
        lineColor = ColorPalette.error,
        helperTextColor = ColorPalette.error,
        labelTextColor = ColorPalette.outlineTone,
    ) {
        override fun toString(): String = "Error"
    }
}
