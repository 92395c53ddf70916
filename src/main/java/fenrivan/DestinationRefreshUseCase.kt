/*
 * Declares streamDestinations, which takes a forceRemote flag and emits DestinationAddress states,
 * and a no-argument refresh.
 */
package fenrivan

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface DestinationRefreshUseCase : UseCase {
  fun streamDestinations(forceRemote: Boolean): Flow<DestinationAddress>

  fun refresh()
}
