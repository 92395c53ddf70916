/*
 * Memberless state type that DestinationItemUseCase.observeItem returns as a Flow.
 */
package fenrivan

import oneapp.domain.internal.bases.usecase.UseCaseState

interface DestinationState : UseCaseState
