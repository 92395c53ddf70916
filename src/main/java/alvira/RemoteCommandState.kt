/*
 * Memberless state type that RemoteCommandVehicleStateUseCase's invoke streams as a Flow.
 */
package alvira

import oneapp.domain.internal.bases.usecase.UseCaseState

interface RemoteCommandState : UseCaseState
