/*
 * Status state with nullable availability, a description and an optional identifier.
 */
package evnonor

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by [VehicleStatusUseCase].
 */
interface RemoteStatusSnapshot : UseCaseState {
    val isAvailable: Boolean?

    val description: String

    val identifier: String?
}
