package app.ui.input

import ui.theme.ColorPalette

sealed class TextFieldColors(
    val lineColor: Long,
    val helperTextColor: Long,
    val labelTextColor: Long
) {
    data object DefaultColors : TextFieldColors(
        lineColor = ColorPalette.m(),
        helperTextColor = ColorPalette.m(),
        labelTextColor = ColorPalette.m(),
    ) {
        /**
         * Replaces the data object's default name with a short fixed label.
         */
        override fun toString(): String = "Default"
    }

    /**
     * Line and helper text take n(), while the label keeps m() as in DefaultColors.
     */
    data object ErrorColors : TextFieldColors(
        lineColor = ColorPalette.n(),
        helperTextColor = ColorPalette.n(),
        labelTextColor = ColorPalette.m(),
    ) {
        override fun toString(): String = "Error"
    }
}
