package fenrivan

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Declares a use case whose invoke streams DestinationList states as a Flow.
 */
interface DestinationsFlowUseCase : UseCase {
  public operator fun invoke(): Flow<DestinationList>
}
