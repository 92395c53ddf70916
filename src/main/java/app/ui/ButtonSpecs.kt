/*
 * Bundles a button's label, enabled state, visual type and click callback.
 */
package app.ui

import oneapp.design.compose.widgets.button.ButtonType

data class ButtonSpecs(
    val title: String,
    val isEnabled: Boolean,
    val type: ButtonType,
    val onClick: () -> Unit
)
