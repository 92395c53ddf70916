/*
 * Holds one snapshot of app-feature availability: errors, a loading flag and the feature set left
 * after filtering. The constructor is private, so only the companion's three factories build it.
 * create is the only factory that fills the feature set, and the other two leave it empty.
 */
package oneapp.usecases.appfeatures

import app.appfeatures.AppFeatureUseCase
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.dto.vehicle.VehicleFeatures
import oneapp.domain.internal.bases.source.Resource

// State of the requested app features configuration.
data class AppFeaturesState private constructor(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val appFeatures: Set<AppFeature> = emptySet(),
) : AppFeatureUseCase {
    companion object {
        // Narrows the configuration down by the vehicle's features and capabilities.
        fun create(
            errors: List<Resource.Error<*>>,
            configuration: Set<AppFeature>?,
            vehicleFeatures: List<VehicleFeatures.Feature>,
            vehicleCapabilities: List<VehicleFeatures.ExtendedCapability>,
        ): AppFeaturesState {
            // Vehicle features filter the configuration first, then capabilities filter what
            // remains. A null configuration starts as an empty set.
            val filtered = filterByCapabilities(
                filterByVehicleFeatures(configuration.orEmpty(), vehicleFeatures),
                vehicleCapabilities,
            )
            return AppFeaturesState(errors = errors, appFeatures = filtered)
        }

        fun createWithErrors(errors: List<Resource.Error<*>>) = AppFeaturesState(errors = errors)

        fun createLoading() = AppFeaturesState(isLoading = true)
    }
}
