/*
 * State for one vehicle: a readiness flag plus lock, block and online queries.
 */
package app.garage.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleStatusUseCase : UseCaseState {
    val isReady6: Boolean
    fun isLocked(): Boolean
    fun isBlocked(): Boolean
    fun isOnline(): Boolean
}
