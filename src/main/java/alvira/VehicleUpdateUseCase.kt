/*
 * Declares refreshData, which takes a forceUpdate flag and streams ClimateStatusHolder states, and
 * a no-argument clearCache.
 */
package alvira

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleUpdateUseCase : UseCase {
  fun refreshData(forceUpdate: Boolean): Flow<ClimateStatusHolder>

  fun clearCache()
}
