/*
 * Marker state type emitted by ChargingStationStreamUseCase; it adds no members to UseCaseState.
 */
package charging

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ChargingFlagUseCase : UseCaseState {
}
