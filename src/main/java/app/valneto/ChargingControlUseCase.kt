package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * setChargingPower returns no value, and observePrivorio emits max current state per serial number.
 */
interface ChargingControlUseCase : UseCase {
    fun setChargingPower(chargingPower: Float, fromUser: Boolean)

    fun observePrivorio(serialNumber: String): Flow<MaxCurrentUseCase>
}
