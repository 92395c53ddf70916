/*
 * Declares a use case that pairs invoke, which streams VehicleStatusHolder states, with a refresh
 * call that takes no arguments and returns nothing.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleStatusRefreshUseCase : UseCase {
  public operator fun invoke(): Flow<VehicleStatusHolder>

  fun refresh()
}
