/*
 * Use-case state for a vehicle link: sync and BLE connection flags plus an EvreZaManager
 * registration state; default means isIdle.
 */
package app.evreza.usecase

import app.evreza.EvreZaManager
import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleConnectionState : UseCaseState {
    val isSyncing: Boolean
    val isBleConnected: Boolean
    val connectionState: EvreZaManager.RegistrationState

    object VehicleConnectionDefaults {
        fun isDefaultState(marker: VehicleConnectionState): Boolean = marker.isIdle
    }
}
