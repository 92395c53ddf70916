/*
 * Caption text whose color is optional and null by default.
 */
package app.ui

import androidx.compose.ui.graphics.Color

data class Caption(val text: String, val color: Color? = null)
