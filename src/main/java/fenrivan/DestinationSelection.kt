/*
 * State type pairing nullable LocationDetails with a nullable String id, which
 * DestinationSelectionUseCase streams.
 */
package fenrivan

import locations.LocationDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface DestinationSelection : UseCaseState {
  val locationDetails: LocationDetails?

  val id: String?
}
