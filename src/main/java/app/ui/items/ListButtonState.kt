/*
 * Bindable state of a list button: an enabled flag, trailing item type, label, icon and subtitle
 * as observables, and a click handler. actionHandler may be null when there is no end action.
 */
package app.ui.items

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.endaction.EndActionConfig
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt

interface ListButtonState {
    val isEnabled: ObservableBoolean
    val trailingItemType: ObservableFieldKt<OABaseListButton.TrailingItemType>
    val actionHandler: EndActionConfig?
    val label: ObservableFieldKt<String>
    val icon: ObservableInt
    val subtitle: ObservableFieldKt<String?>
    fun onClick()
}
