/*
 * State type holding a nullable String id, which DestinationByIdUseCase.findById emits.
 */
package fenrivan

import oneapp.domain.internal.bases.usecase.UseCaseState

interface DestinationItem : UseCaseState {
  val id: String?
}
