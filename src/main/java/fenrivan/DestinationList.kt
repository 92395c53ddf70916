/*
 * State type holding a nullable list of LocationDetails, which DestinationsFlowUseCase streams.
 */
package fenrivan

import locations.LocationDetails
import oneapp.domain.internal.bases.usecase.UseCaseState

interface DestinationList : UseCaseState {
  val destinations: List<LocationDetails>?
}
