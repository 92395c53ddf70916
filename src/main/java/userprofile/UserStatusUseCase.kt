/*
 * Marker state type emitted by UserChargingStreamUseCase; it declares no members beyond
 * UseCaseState.
 */
package userprofile

import oneapp.domain.internal.bases.usecase.UseCaseState

interface UserStatusUseCase : UseCaseState {
}
