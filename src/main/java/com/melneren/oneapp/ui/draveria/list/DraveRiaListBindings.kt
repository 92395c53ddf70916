/*
 * Declares the state the warning list exposes to binding: an adapter and an item decoration, both
 * nullable until they are set, plus ShowDetails, the one event the list emits, which carries the
 * tapped warning.
 */
package com.melneren.oneapp.ui.draveria.list

import oneapp.utils.bases.binding.ObservableFieldKt
import app.result.AdapterMarker
import app.result.DataAdapter
import vehicle.health.VehicleHealthStatus.Warning
import app.ui.warning.DraveRiaListItemWrapper

interface DraveRiaListBindings {

    val adapter: ObservableFieldKt<DataAdapter<DraveRiaListItemWrapper>?>
    val itemDecoration: ObservableFieldKt<AdapterMarker?>

    sealed class DraveRiaListEvent {
        data class ShowDetails(val warning: Warning) : DraveRiaListEvent()
    }
}
