/*
 * Returns a flow of SimpleUseCase states for a vehicleVin and canShow flag.
 */
package evnonor

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface VehicleVisibilityUseCase : UseCase {

    fun observeVisibility(vehicleVin: String, canShow: Boolean): Flow<SimpleUseCase>
}
