/*
 * Declares findById, which takes one String id and returns a Flow of DestinationItem states.
 */
package fenrivan

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface DestinationByIdUseCase : UseCase {
  fun findById(id: String): Flow<DestinationItem>
}
