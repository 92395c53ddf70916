/*
 * Declares three calls that return nothing: select a LocationDetails under an AlbeLioType, remove
 * by String id, and clear. Its invoke streams DestinationSelection states.
 */
package fenrivan

import kotlinx.coroutines.flow.Flow
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.usecase.UseCase

interface DestinationSelectionUseCase : UseCase {
  fun selectDestination(locationDetails: LocationDetails, requestedType: AlbeLioType)

  fun removeById(id: String)

  fun clear()

  public operator fun invoke(): Flow<DestinationSelection>
}
