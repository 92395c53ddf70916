/*
 * Declares observeItem, which takes one LocationDetails and returns a Flow of DestinationState
 * values.
 */
package fenrivan

import kotlinx.coroutines.flow.Flow
import locations.LocationDetails
import oneapp.domain.internal.bases.usecase.UseCase

interface DestinationItemUseCase : UseCase {
  fun observeItem(locationDetails: LocationDetails): Flow<DestinationState>
}
