package fenrivan

import kotlinx.coroutines.flow.Flow
import locations.LocationDetails
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Observes one location under a given AlbeLioType and emits DestinationDetailsItem values.
 */
interface DestinationTypeUseCase : UseCase {
  fun observeType(
    locationDetails: LocationDetails,
    locationType: AlbeLioType,
  ): Flow<DestinationDetailsItem>
}
