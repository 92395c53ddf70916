/*
 * Exposes the observable slot holding the vehicle-picker adapter, independent of the concrete view
 * model.
 */
package com.melneren.oneapp.ui.dataprivacyportal.vehicles

import app.privacy.vehicle.SelectVehicleItemWrapper
import app.result.DataAdapter
import oneapp.utils.bases.binding.ObservableFieldKt

interface VehicleAdapterHolder {
    val adapterState: ObservableFieldKt<DataAdapter<SelectVehicleItemWrapper>>
}
