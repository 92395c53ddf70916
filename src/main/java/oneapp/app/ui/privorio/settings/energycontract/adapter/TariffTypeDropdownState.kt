/*
 * Exposes the tariff type dropdown as an observable spinner model typed by TariffType rather than
 * strings.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import oneapp.design.widgets.dropdown.SpinnerData
import oneapp.domain.dto.privorio.TariffType
import oneapp.utils.bases.binding.ObservableFieldKt

internal interface TariffTypeDropdownState {
    val tariffTypeOptions: ObservableFieldKt<SpinnerData<TariffType>>
}
