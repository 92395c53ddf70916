/*
 * Marker state type with no members, emitted by VehicleWatchUseCase.
 */
package remote.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleWatchResult : UseCaseState
