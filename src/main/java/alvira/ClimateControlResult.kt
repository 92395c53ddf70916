/*
 * Memberless state type that ClimateControlUseCase.sendClimateControl returns as a Flow.
 */
package alvira

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ClimateControlResult : UseCaseState
