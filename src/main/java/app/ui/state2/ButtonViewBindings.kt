/*
 * Observable state a layout binds for a primary and secondary button pair: a loading flag,
 * nullable texts, button types and a badge count.
 */
package app.ui.state2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.utils.bases.binding.ObservableFieldKt

interface ButtonViewBindings {
    val isLoading: ObservableBoolean
    val primaryText: ObservableField<BindingTextSource?>
    val secondaryText: ObservableField<BindingTextSource?>
    val primaryButtonType: ObservableFieldKt<OAButtonContainer.ButtonType>
    val secondaryButtonType: ObservableFieldKt<OAButtonContainer.ButtonType>
    val badgeCount: ObservableInt

    /**
     * Each button has its own handler, so a view wires primary and secondary clicks separately.
     */
    fun onPrimaryClick()
    fun onSecondaryClick()
}
