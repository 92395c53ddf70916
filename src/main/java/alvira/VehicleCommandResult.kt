/*
 * Memberless state type that VehicleCommandUseCase's invoke emits through its Flow.
 */
package alvira

import oneapp.domain.internal.bases.usecase.UseCaseState

interface VehicleCommandResult : UseCaseState
