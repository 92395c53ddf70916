/*
 * State type holding nullable LocationDetails, which DestinationTypeUseCase.observeType emits.
 */
package fenrivan

import locations.LocationDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface DestinationDetailsItem : UseCaseState {
  val locationDetails: LocationDetails?
}
