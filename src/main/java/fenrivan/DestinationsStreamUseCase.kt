package fenrivan

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Declares an invoke whose forceRemote flag defaults to false and which returns a Flow of
 * DestinationAddress states.
 */
interface DestinationsStreamUseCase : UseCase {
  public operator fun invoke(forceRemote: Boolean = false): Flow<DestinationAddress>
}
