/*
 * Exposes an observable spinner model of string options for a dropdown row to bind.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.utils.bases.binding.ObservableFieldKt

internal interface DropdownStringState {
    val dropdownOptions: ObservableFieldKt<SpinnerData<String>>
}
