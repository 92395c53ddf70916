/*
 * State type holding a nullable Locations value, which the destination stream and refresh use
 * cases emit.
 */
package fenrivan

import locations.Locations
import oneapp.domain.internal.bases.usecase.UseCaseState

interface DestinationAddress : UseCaseState {
  val address: Locations?
}
