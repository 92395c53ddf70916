/*
 * Holds observable title, subtitle and icon resource ids and accepts the vehicle VIN.
 */
package oneapp.app.ui.evreza.setup.base

import androidx.databinding.ObservableInt

interface EvreZaSetupState : EvreZaScreenEvents {
    val titleResId: ObservableInt
    val subtitleResId: ObservableInt
    val iconResId: ObservableInt

    fun setVehicleVin(vehicleVin: String)
}
